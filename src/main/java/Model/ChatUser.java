package Model;

/**
 * One online chat user as the online list shows it. DisplayName and flag are read directly.
 */
public class ChatUser {

    public String DisplayName;
    public String flag;
    private String ImgURL;
    private String Lastseen;
    private String UserID;

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getImgURL() {
        return ImgURL;
    }

    public void setImgURL(String imgURL) {
        ImgURL = imgURL;
    }

    public void setLastseen(String lastseen) {
        Lastseen = lastseen;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

}
