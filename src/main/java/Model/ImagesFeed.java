/*
 * Pairs a role ID string with a path string.
 */
package Model;

public class ImagesFeed {
    private String RoleID;
    private String Path;

    public String getRoleID() {
        return RoleID;
    }

    public void setRoleID(String RoleID) {
        this.RoleID = RoleID;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String Path) {
        this.Path = Path;
    }

    /**
     * For RoleID 2 and Path a.jpg, this gives ClassPojo [RoleID = 2, Path = a.jpg]. Null fields
     * print as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [RoleID = " + RoleID + ", Path = " + Path + "]";
    }
}
