/*
 * Carries one text variant of a section as title, brief and prefix strings; Sections and section
 * hold lists of these.
 */
package DravaNia;

public class Sectioncultures {
    private String SectionTitle;
    private String SectionBrief;
    private String Prefix;

    public String getSectionTitle() {
        return SectionTitle;
    }

    public void setSectionTitle(String SectionTitle) {
        this.SectionTitle = SectionTitle;
    }

    public String getSectionBrief() {
        return SectionBrief;
    }

    public void setSectionBrief(String SectionBrief) {
        this.SectionBrief = SectionBrief;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String Prefix) {
        this.Prefix = Prefix;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of the three fields behind the fixed label ClassPojo, and a null
        // field appears as null.
        return "ClassPojo [SectionTitle = " + SectionTitle + ", SectionBrief = " + SectionBrief + ", Prefix = " + Prefix
                + "]";
    }
}
