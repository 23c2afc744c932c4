/*
 * Read-only view of one user in the online-users answer; it has the same fields as ChatUser but no
 * setters, so its values come from the parsed answer.
 */
package Model;

/**
 * One online user in the GetOnlineUsers answer.
 */
public class users {

    private String DisplayName;
    private String flag;
    private String ImgURL;
    private String Lastseen;
    private String UserID;

    public String getDisplayName() {
        return DisplayName;
    }

    public String getFlag() {
        return flag;
    }

    public String getImgURL() {
        return ImgURL;
    }

    public String getLastseen() {
        return Lastseen;
    }

    public String getUserID() {
        return UserID;
    }

}
