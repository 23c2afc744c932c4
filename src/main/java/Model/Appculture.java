/*
 * Pairs a title string with a prefix string, stored and returned unchanged through plain
 * accessors.
 */
package Model;

public class Appculture {
    String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    String Prefix;
}
