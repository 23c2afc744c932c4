package Model;

/**
 * The body that SyncData posts: {"data":"<the user's changes as a JSON string>"}.
 */
public class SendData {

    private String data;

    public SendData(String data) {
        this.data = data;
    }

}
