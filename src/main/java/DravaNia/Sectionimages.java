/*
 * Holds one section image: an int media id, a media path, a role name and an int role id. The role
 * is kept both as text and as a number, and the two are set separately, so nothing here keeps them
 * in step.
 */
package DravaNia;

public class Sectionimages {
    private int MediaID;
    private String SectionMediaRole;
    private String MediaPath;
    private int SectionMediaRoleID;

    public int getSectionMediaRoleID() {
        return SectionMediaRoleID;
    }

    public void setSectionMediaRoleID(int sectionMediaRoleID) {
        SectionMediaRoleID = sectionMediaRoleID;
    }

    public String getMediaPath() {
        return MediaPath;
    }

    public void setMediaPath(String MediaPath) {
        this.MediaPath = MediaPath;
    }

    public int getMediaID() {
        return MediaID;
    }

    public void setMediaID(int MediaID) {
        this.MediaID = MediaID;
    }

    public String getSectionMediaRole() {
        return SectionMediaRole;
    }

    public void setSectionMediaRole(String SectionMediaRole) {
        this.SectionMediaRole = SectionMediaRole;
    }
}
