/*
 * Holds one image entry of a section group as three strings: a media id, a media path and a role
 * id. Sectionimages keeps comparable ids as ints, so numbers taken from here need parsing.
 */
package DravaNia;

public class GroupSectionimage {
    private String GroupMediaID;
    private String MediaPath;
    private String GroupMediaRoleID;

    public String getGroupMediaID() {
        return GroupMediaID;
    }

    public void setGroupMediaID(String GroupMediaID) {
        this.GroupMediaID = GroupMediaID;
    }

    public String getMediaPath() {
        return MediaPath;
    }

    public void setMediaPath(String MediaPath) {
        this.MediaPath = MediaPath;
    }

    public String getGroupMediaRoleID() {
        return GroupMediaRoleID;
    }

    public void setGroupMediaRoleID(String GroupMediaRoleID) {
        this.GroupMediaRoleID = GroupMediaRoleID;
    }

    @Override
    public String toString() {
        // The text starts with the fixed label ClassPojo rather than the class name, and unset
        // fields print as null.
        return "ClassPojo [GroupMediaID = " + GroupMediaID + ", MediaPath = " + MediaPath + ", GroupMediaRoleID = "
                + GroupMediaRoleID + "]";
    }
}
