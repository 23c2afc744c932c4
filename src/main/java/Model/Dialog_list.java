/*
 * Holds a title and an int icon, plus either a call number or an operator icon, depending on which
 * constructor built it.
 */
package Model;

public class Dialog_list {
    String Title;
    int Icon;

    public String getCallNumber() {
        return CallNumber;
    }

    String CallNumber;

    /**
     * Sets the call number and leaves Operator_icon at 0.
     */
    public Dialog_list(String title, int icon, String callNumber) {
        Title = title;
        Icon = icon;
        CallNumber=callNumber;
    }
    /**
     * Leaves CallNumber null, so getCallNumber on an object built here returns null. Both
     * constructors take three arguments, and Java picks this one when the third argument is an
     * int.
     */
    public Dialog_list(String title, int icon, int operator_icon) {
        Title = title;
        Icon = icon;
        Operator_icon=operator_icon;
    }
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getIcon() {
        return Icon;
    }

    public void setIcon(int icon) {
        Icon = icon;
    }

    int Operator_icon;

    public int getOperator_icon() {
        return Operator_icon;
    }

    public void setOperator_icon(int operator_icon) {
        Operator_icon = operator_icon;
    }
}
