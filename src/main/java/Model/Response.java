/*
 * Holds the string fields of a response: a user id, two message texts and charge and subscription
 * values. Every field starts null and is set only through setters.
 */
package Model;

public class Response {

    private String userId;
    private String msgar;
    private String msgen;
    /**
     * Kept as a String rather than a boolean, so callers compare its text to decide whether a
     * charge applies.
     */
    private String Ischarged;
    private String SubscriptionId;

    public String getSubscriptionId() {
        return SubscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        SubscriptionId = subscriptionId;
    }

    public String getIscharged() {
        return Ischarged;
    }

    public void setIscharged(String ischarged) {
        Ischarged = ischarged;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMsgar() {
        return msgar;
    }

    public void setMsgar(String msgar) {
        this.msgar = msgar;
    }

    public String getMsgen() {
        return msgen;
    }

    public void setMsgen(String msgen) {
        this.msgen = msgen;
    }
}
