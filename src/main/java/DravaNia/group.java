/*
 * Uses the same field and accessor names as SectionGroups: images, view order, text variants, an
 * int GroupUID, a role and two flags. SideMenuStructure holds one of these. Nothing converts
 * between the two types, so moving data from a SectionGroups into a group means copying it field
 * by field.
 */
package DravaNia;

import java.util.List;

public class group {
    private List<GroupSectionimage> GroupSectionimage;
    private int ViewOrder;
    private List<GroupCultures> GroupCultures;
    private int GroupUID;
    private GroupRole GroupRole;
    /**
     * Both flags default to false, so a new group, such as the one SideMenuStructure creates,
     * reads as neither visible nor active.
     */
    private boolean IsVisible;
    private boolean IsActive;

    public DravaNia.GroupRole getGroupRole() {
        return GroupRole;
    }

    public void setGroupRole(DravaNia.GroupRole groupRole) {
        GroupRole = groupRole;
    }

    public List<GroupSectionimage> getGroupSectionimage() {
        return GroupSectionimage;
    }

    public void setGroupSectionimage(List<GroupSectionimage> groupSectionimage) {
        GroupSectionimage = groupSectionimage;
    }

    public List<GroupCultures> getGroupCultures() {
        return GroupCultures;
    }

    public void setGroupCultures(List<GroupCultures> groupCultures) {
        GroupCultures = groupCultures;
    }

    public int getGroupUID() {
        return GroupUID;
    }

    public void setGroupUID(int groupUID) {
        GroupUID = groupUID;
    }

    public int getViewOrder() {
        return ViewOrder;
    }

    public void setViewOrder(int viewOrder) {
        ViewOrder = viewOrder;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }

    public boolean isVisible() {
        return IsVisible;
    }

    public void setIsVisible(boolean isVisible) {
        IsVisible = isVisible;
    }
}
