/*
 * Holds one country text variant for an operator as four strings: an id, a title, a flag name and
 * a prefix; Operators keeps a list of these.
 */
package SelraNor;

public class CountryCultures {
    private String CountryID;
    private String CountryTitle;
    private String FlagName;
    private String Prefix;

    public String getFlagName() {
        return FlagName;
    }

    public void setFlagName(String flagName) {
        FlagName = flagName;
    }

    public String getCountryID() {
        return CountryID;
    }

    public void setCountryID(String countryID) {
        CountryID = countryID;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public String getCountryTitle() {
        return CountryTitle;
    }

    public void setCountryTitle(String countryTitle) {
        CountryTitle = countryTitle;
    }

    @Override
    public String toString() {
        // Returns the four fields as a one-line dump labelled ClassPojo, in the order flag, id,
        // prefix and title, with null for any unset field.
        return "ClassPojo [FlagName = "+FlagName+", CountryID = "+CountryID+", Prefix = "+Prefix+", CountryTitle = "+CountryTitle+"]";
    }
}
