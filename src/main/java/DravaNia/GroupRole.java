/*
 * Pairs a group role's int id with its title string; SectionGroups and group each hold one
 * instance.
 */
package DravaNia;

public class GroupRole {
    private int RoleID;
    private String RoleTitle;

    public int getRoleID() {
        return RoleID;
    }

    public void setRoleID(int roleID) {
        RoleID = roleID;
    }

    public String getRoleTitle() {
        return RoleTitle;
    }

    public void setRoleTitle(String roleTitle) {
        RoleTitle = roleTitle;
    }
}
