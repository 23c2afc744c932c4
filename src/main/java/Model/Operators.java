/*
 * Describes one operator: country and operator IDs, a logo image, a service title and SMS sender,
 * two pricing message strings, a default flag and a list of OperatorCultures entries. Every value
 * is a String, or a list passed by reference, with no parsing or checks.
 */
package Model;

import java.util.ArrayList;

public class Operators {
    private String CountryID;
    private String OperatorID;
    private ArrayList<OperatorCultures> OperatorCultures;

    public String getLogoImage() {
        return LogoImage;
    }

    public void setLogoImage(String logoImage) {
        LogoImage = logoImage;
    }

    /**
     * Public, unlike the other fields, so it can be written directly as well as through
     * setLogoImage. Both routes change the same value.
     */
    public String LogoImage;

    public String getSPServiceSMSSender() {
        return SPServiceSMSSender;
    }

    public void setSPServiceSMSSender(String spServiceSMSSender) {
        SPServiceSMSSender = spServiceSMSSender;
    }

    private String SPServiceSMSSender;

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

    public ArrayList<OperatorCultures> getOperatorCultures() {
        return OperatorCultures;
    }

    public void setOperatorCultures(ArrayList<OperatorCultures> operatorCultures) {
        OperatorCultures = operatorCultures;
    }

    public String getPricingmsgAr() {
        return PricingmsgAr;
    }

    public void setPricingmsgAr(String pricingmsgAr) {
        PricingmsgAr = pricingmsgAr;
    }

    private String PricingmsgAr;

    public String getCountryID() {
        return CountryID;
    }

    public void setCountryID(String countryID) {
        CountryID = countryID;
    }

    public String getPricingmsger() {
        return Pricingmsger;
    }

    public void setPricingmsger(String pricingmsger) {
        Pricingmsger = pricingmsger;
    }

    private String Pricingmsger;

    public String getIsdefault() {
        return Isdefault;
    }

    public void setIsdefault(String isdefault) {
        Isdefault = isdefault;
    }

    /**
     * A String rather than a boolean, so deciding which operator is the default depends on how
     * callers compare its text.
     */
    private String Isdefault;

    public String getSPServiceTitle() {
        return SPServiceTitle;
    }

    public void setSPServiceTitle(String spServiceTitle) {
        SPServiceTitle = spServiceTitle;
    }

    private String SPServiceTitle;


}
