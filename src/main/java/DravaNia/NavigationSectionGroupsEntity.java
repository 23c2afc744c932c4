/*
 * Holds one section group id as a string, whereas SectionGroups and group store their GroupUID as
 * an int.
 */
package DravaNia;

import java.io.Serializable;

public class NavigationSectionGroupsEntity implements Serializable {
    private String SectionGroupID;

    public String getSectionGroupID() {
        return SectionGroupID;
    }

    public void setSectionGroupID(String SectionGroupID) {
        this.SectionGroupID = SectionGroupID;
    }
}
