/*
 * Describes one section group: an int GroupUID, a role, lists of text variants and images,
 * visibility and active flags, and a view order. Sections point to a group through their own
 * GroupUID, though nothing here matches the two. group uses the same field and accessor names.
 */
package DravaNia;

import java.util.List;

public class SectionGroups {
    private int GroupUID;
    private GroupRole GroupRole;
    private List<GroupCultures> GroupCultures;
    private List<GroupSectionimage> GroupSectionimage;

    /**
     * These accessors sit above the ViewOrder field; Java lets methods use fields that are
     * declared later in the class.
     */
    public int getViewOrder() {
        return ViewOrder;
    }

    public void setViewOrder(int viewOrder) {
        ViewOrder = viewOrder;
    }

    /**
     * Both flags default to false, so a group whose flags were never set reads as neither visible
     * nor active.
     */
    private boolean IsVisible;
    private boolean IsActive;
    private int ViewOrder;

    public int getGroupUID() {
        return GroupUID;
    }

    public void setGroupUID(int GroupUID) {
        this.GroupUID = GroupUID;
    }

    public List<GroupSectionimage> getGroupSectionimage() {
        return GroupSectionimage;
    }

    public void setGroupSectionimage(List<GroupSectionimage> GroupSectionimage) {
        this.GroupSectionimage = GroupSectionimage;
    }

    public List<GroupCultures> getGroupCultures() {
        return GroupCultures;
    }

    public void setGroupCultures(List<GroupCultures> GroupCultures) {
        this.GroupCultures = GroupCultures;
    }

    public GroupRole getGroupRole() {
        return GroupRole;
    }

    public void setGroupRole(GroupRole GroupRole) {
        this.GroupRole = GroupRole;
    }

    public boolean isVisible() {
        return IsVisible;
    }

    public void setIsVisible(boolean IsVisible) {
        this.IsVisible = IsVisible;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
    }
}
