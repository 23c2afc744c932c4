/*
 * Holds one row of TABLE_ABOUT: three nullable strings, Image, BreefAr and BreefEn, with no id
 * field. table_aboutDao creates it through the three-argument constructor and refreshes it through
 * the setters.
 */
package GreenDAO;

/**
 * Entity mapped to table "TABLE_ABOUT".
 */
public class table_about {

    private String Image;
    private String BreefAr;
    private String BreefEn;

    public table_about() {
    }

    public table_about(String Image, String BreefAr, String BreefEn) {
        this.Image = Image;
        this.BreefAr = BreefAr;
        this.BreefEn = BreefEn;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getBreefAr() {
        return BreefAr;
    }

    public void setBreefAr(String BreefAr) {
        this.BreefAr = BreefAr;
    }

    public String getBreefEn() {
        return BreefEn;
    }

    public void setBreefEn(String BreefEn) {
        this.BreefEn = BreefEn;
    }

}
