/*
 * Describes one country with a string UID, a flags string and a list of CountryCultures_item
 * entries, each pairing a title with a prefix. The list is stored and returned by reference, so
 * edits made through the getter change this object.
 */
package Model;

import java.util.ArrayList;

public class Countries_item {
    String CountryUID;

    public String getCountryUID() {
        return CountryUID;
    }

    public void setCountryUID(String countryUID) {
        CountryUID = countryUID;
    }

    public ArrayList<CountryCultures_item> getCountryCultures() {
        return CountryCultures;
    }

    public void setCountryCultures(ArrayList<CountryCultures_item> countryCultures) {
        CountryCultures = countryCultures;
    }

    ArrayList<CountryCultures_item> CountryCultures;

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    String flags;
}
