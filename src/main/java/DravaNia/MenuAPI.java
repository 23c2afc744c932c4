/*
 * Pairs a list of SectionGroups with a list of Sections. The setters keep the given list
 * references, so later edits to those lists show through the getters.
 */
package DravaNia;

import java.util.List;

public class MenuAPI {
    private List<SectionGroups> SectionGroups;
    private List<Sections> Sections;

    public List<Sections> getSections() {
        return Sections;
    }

    public void setSections(List<Sections> sections) {
        Sections = sections;
    }

    public List<SectionGroups> getSectionGroups() {
        return SectionGroups;
    }

    public void setSectionGroups(List<SectionGroups> sectionGroups) {
        this.SectionGroups = sectionGroups;
    }
}
