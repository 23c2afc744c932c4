/*
 * Holds one text variant of an operator as four strings: a culture id, the operator id, a prefix
 * and a title; Operators keeps a list of these.
 */
package SelraNor;

public class OperatorCultures {
    private String CultureID;
    /**
     * OperatorID is a string, like Operators.OperatorUID, and nothing here checks that the two
     * match.
     */
    private String OperatorID;
    private String Prefix;
    private String Title;

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String operatorID) {
        this.OperatorID = operatorID;
    }

    public String getCultureID() {
        return CultureID;
    }

    public void setCultureID(String CultureID) {
        this.CultureID = CultureID;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String Prefix) {
        this.Prefix = Prefix;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
