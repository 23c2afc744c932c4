/*
 * Holds three strings, Artitle, Entitle and catId, behind plain accessors. catId is a String
 * rather than a number, so callers that need numeric order must parse it themselves.
 */
package Model;

public class Catogry {

    private String Artitle ;
    private String Entitle ;
    private String catId ;

    public String getArtitle() {
        return Artitle;
    }

    public void setArtitle(String artitle) {
        Artitle = artitle;
    }

    public String getEntitle() {
        return Entitle;
    }

    public void setEntitle(String entitle) {
        Entitle = entitle;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

}
