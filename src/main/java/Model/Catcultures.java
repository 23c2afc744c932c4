/*
 * Holds a prefix and a title as private strings, set and read through plain accessors without
 * checks.
 */
package Model;

public class Catcultures {

    private String Prefix;
    private String Title;

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

}
