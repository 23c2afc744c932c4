/*
 * Pairs a section type's int id with its title string; Sections and section each carry one, which
 * is null until set.
 */
package DravaNia;

public class SectionType {
    private int SectionTypeID;
    private String SectionTypeTitle;

    public String getSectionTypeTitle() {
        return SectionTypeTitle;
    }

    public void setSectionTypeTitle(String sectionTypeTitle) {
        SectionTypeTitle = sectionTypeTitle;
    }

    public int getSectionTypeID() {
        return SectionTypeID;
    }

    public void setSectionTypeID(int sectionTypeID) {
        SectionTypeID = sectionTypeID;
    }
}
