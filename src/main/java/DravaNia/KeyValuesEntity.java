/*
 * Holds one key-value entry of a section as two strings, the Value and its ValueTitle, both null
 * until set and stored without checks.
 */
package DravaNia;

import java.io.Serializable;

public class KeyValuesEntity implements Serializable {
    private String Value;
    private String ValueTitle;

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getValueTitle() {
        return ValueTitle;
    }

    public void setValueTitle(String valueTitle) {
        ValueTitle = valueTitle;
    }
}
