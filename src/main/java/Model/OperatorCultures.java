/*
 * Holds a culture ID, a prefix and a title, all private Strings. Operators keeps a list of these,
 * and each accessor stores or returns its value unchanged.
 */
package Model;

public class OperatorCultures {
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

    private String Prefix;

    public String getCultureID() {
        return CultureID;
    }

    public void setCultureID(String cultureID) {
        CultureID = cultureID;
    }

    private String CultureID;
    private String Title;
}
