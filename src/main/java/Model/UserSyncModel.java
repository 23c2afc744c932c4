/*
 * Bundles a user id, an app id and two raw lists of actions and playlists, all set by one
 * constructor.
 */
package Model;

import java.util.ArrayList;

public class UserSyncModel {

    String UserId;
    int AppId;
    /**
     * Raw ArrayList types, so any element type can be stored, and getTracks returns the same list
     * under an unchecked ArrayList<Object> view.
     */
    ArrayList Actions;
    /**
     * Only the constructor assigns PlayLists, and the class has no getter or setter for it.
     */
    ArrayList PlayLists;

    public UserSyncModel(ArrayList actions, ArrayList playLists, String userId,int appId){
        Actions = actions;
        PlayLists = playLists;
        UserId = userId;
        AppId = appId;
    }

    /**
     * Returns the Actions list, not the playlists, despite the method name.
     */
    public ArrayList<Object> getTracks() {
        return Actions;
    }

    public void setTracks(ArrayList<Object> tracks) {
        Actions = tracks;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getAppId() {
        return AppId;
    }

    public void setAppId(int appId) {
        AppId = appId;
    }
}
