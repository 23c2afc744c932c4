/*
 * Flat record of one operator entry with a song code, held as six strings: short number, operator
 * id, two country titles, a logo image and the song code. Unlike Operators it holds no culture
 * lists, so each country title sits in its own field. Nothing is validated when a value is set.
 */
package SelraNor;

/**
 * These fields have package access, so any class in SelraNor can read or write them directly
 * without going through the setters.
 */
public class OperatorWithSongCode {
    String ShortNumber;
    String OperatorId;
    String ArabicCountrryTitle;
    String LogoImage;
    String EnglishCountryTitle;
    String SongCode;

    public String getShortNumber() {
        return ShortNumber;
    }

    public void setShortNumber(String shortNumber) {
        ShortNumber = shortNumber;
    }

    public String getOperatorId() {
        return OperatorId;
    }

    /**
     * The parameter hides the field, so this. is needed; without it the assignment would change
     * only the parameter.
     */
    public void setOperatorId(String OperatorId) {
        this.OperatorId = OperatorId;
    }

    public String getArabicCountrryTitle() {
        return ArabicCountrryTitle;
    }

    public void setArabicCountrryTitle(String ArabicCountrryTitle) {
        this.ArabicCountrryTitle = ArabicCountrryTitle;
    }

    public String getLogoImage() {
        return LogoImage;
    }

    public void setLogoImage(String logoImage) {
        LogoImage = logoImage;
    }

    public String getEnglishCountryTitle() {
        return EnglishCountryTitle;
    }

    public void setEnglishCountryTitle(String englishCountryTitle) {
        EnglishCountryTitle = englishCountryTitle;
    }

    public String getSongCode() {
        return SongCode;
    }

    public void setSongCode(String SongCode) {
        this.SongCode = SongCode;
    }

}
