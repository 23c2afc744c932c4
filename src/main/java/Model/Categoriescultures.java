package Model;

/**
 * A feed category's name in one language.
 */
public class Categoriescultures {

    private String CategoryID;
    private String Prefix;
    private String Title;

    public String getCategoryID() {
        return CategoryID;
    }

    public String getPrefix() {
        return Prefix;
    }

    public String getTitle() {
        return Title;
    }

}
