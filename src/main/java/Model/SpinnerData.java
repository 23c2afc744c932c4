/*
 * Plain bean for one country row, with a numeric id, English and Arabic names and a flag string,
 * each read and written through its own getter and setter.
 */
package Model;

/**
 * One country in the booking form's spinner.
 */
public class SpinnerData {

    /**
     * Reads as 0 until set, since int fields default to zero.
     */
    private int CountryId;
    private String CountryNameEn;
    private String CountryNameAr;
    private String CountryFlag;

    public int getCountryId() {
        return CountryId;
    }

    public void setCountryId(int countryId) {
        CountryId = countryId;
    }

    public String getCountryNameEn() {
        return CountryNameEn;
    }

    public void setCountryNameEn(String countryNameEn) {
        CountryNameEn = countryNameEn;
    }

    public String getCountryNameAr() {
        return CountryNameAr;
    }

    public void setCountryNameAr(String countryNameAr) {
        CountryNameAr = countryNameAr;
    }

    public String getCountryFlag() {
        return CountryFlag;
    }

    public void setCountryFlag(String countryFlag) {
        CountryFlag = countryFlag;
    }

}
