/*
 * Carries one feedback submission whose fields, named as the JSON keys, are set once in the
 * constructor; with no getters, the shown code never reads them back.
 */
package Model;

/**
 * The body that SubmitSubsFeedback posts.
 */
public class Feedback {

    private int AppId;
    private String Item;
    private String Message;
    private String UserId;
    private int CatId;
    private int SubId;
    private String DeviceId;

    /**
     * Takes the values in field order; catId and subId are ints while the user and device ids are
     * strings.
     */
    public Feedback(int appId, String item, String message, String userId, int catId, int subId, String deviceId) {
        AppId = appId;
        Item = item;
        Message = message;
        UserId = userId;
        CatId = catId;
        SubId = subId;
        DeviceId = deviceId;
    }

}
