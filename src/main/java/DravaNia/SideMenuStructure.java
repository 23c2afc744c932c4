/*
 * Pairs one group with a list of section objects. Both fields start non-null, as an empty
 * ArrayList and a new group, so the getters return usable values until a setter passes null. The
 * setters replace the references without copying.
 */
package DravaNia;

import java.util.ArrayList;
import java.util.List;

public class SideMenuStructure {
    private List<section> Sections = new ArrayList<>();
    private group group =new DravaNia.group();



    public List<section> getSections() {
        return Sections;
    }

    public void setSections(List<section> sections) {
        Sections = sections;
    }

    public DravaNia.group getGroup() {
        return group;
    }

    public void setGroup(DravaNia.group group) {
        this.group = group;
    }
}
