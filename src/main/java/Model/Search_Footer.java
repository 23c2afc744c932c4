/*
 * Holds one name string, either given to the constructor or set later.
 */
package Model;

public class Search_Footer {

    String Name;

    public Search_Footer(String name){
        Name = name;
    }

    /**
     * Leaves Name null until setName is called.
     */
    public Search_Footer(){

    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
