/*
 * Carries one text variant of a section group as three strings: a brief, a prefix and a title.
 * Each is stored unchecked and is null until set, and SectionGroups and group keep lists of these.
 */
package DravaNia;

public class GroupCultures {
    private String Brief;
    private String Prefix;
    private String Title;

    public String getBrief() {
        return Brief;
    }

    public void setBrief(String Brief) {
        this.Brief = Brief;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String Prefix) {
        this.Prefix = Prefix;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
