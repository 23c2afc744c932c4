/*
 * Describes one operator: a short number, a string OperatorUID, a logo image, and lists of
 * operator and country text variants. Each field is declared next to its accessors, and every
 * setter keeps the given reference, so the ArrayLists are shared with the caller. OperatorsList
 * holds a list of these.
 */
package SelraNor;

import java.util.ArrayList;

public class Operators {
    private String ShortNumber;

    public String getShortNumber() {
        return ShortNumber;
    }

    public void setShortNumber(String shortNumber) {
        ShortNumber = shortNumber;
    }

    /**
     * The list fields are typed as ArrayList, so callers must pass that class or a subclass of it
     * rather than any List.
     */
    private ArrayList<OperatorCultures> OperatorCultures;

    public ArrayList<OperatorCultures> getOperatorCultures() {
        return OperatorCultures;
    }

    public void setOperatorCultures(ArrayList<OperatorCultures> operatorCultures) {
        OperatorCultures = operatorCultures;
    }

    private ArrayList<CountryCultures> CountryCultures;

    public ArrayList<CountryCultures> getCountryCultures() {
        return CountryCultures;
    }

    public void setCountryCultures(ArrayList<CountryCultures> countryCultures) {
        CountryCultures = countryCultures;
    }

    private String OperatorUID;

    public String getOperatorUID() {
        return OperatorUID;
    }

    public void setOperatorUID(String OperatorUID) {
        this.OperatorUID = OperatorUID;
    }

    private String LogoImage;

    public String getLogoImage() {
        return LogoImage;
    }

    public void setLogoImage(String LogoImage) {
        this.LogoImage = LogoImage;
    }
}
