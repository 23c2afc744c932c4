/*
 * Mutable record of a playlist action: an int playlist id, two name strings, several int counters
 * and flags, and a list of Integer track ids. Every field is set only through its setter, and no
 * method ties one field to another.
 */
package Model;

import java.util.List;

public class Playlist_Actions {

    private int PlyId;
    private String PlynameAr;
    private String PlynameEn;
    private int Fav;
    private int UList;
    /**
     * Starts explicitly at 0, which equals Java's default for the other int fields, so a new
     * instance reads 0 for every counter.
     */
    private int Is_Delete = 0;
    private int Lis;
    /**
     * Null until setTracks is called, and the getter returns the stored list itself, so changes
     * made through it show up here.
     */
    private List<Integer> Tracks;

    public int getFav() {
        return Fav;
    }

    public void setFav(int fav) {
        Fav = fav;
    }

    public int getUList() {
        return UList;
    }

    public void setUList(int UList) {
        this.UList = UList;
    }

    public int getPlyId() {
        return PlyId;
    }

    public void setPlyId(int plyId) {
        PlyId = plyId;
    }

    public String getPlynameAr() {
        return PlynameAr;
    }

    public void setPlynameAr(String plynameAr) {
        PlynameAr = plynameAr;
    }

    public String getPlynameEn() {
        return PlynameEn;
    }

    public void setPlynameEn(String plynameEn) {
        PlynameEn = plynameEn;
    }

    public int getIs_Delete() {
        return Is_Delete;
    }

    public void setIs_Delete(int is_Delete) {
        Is_Delete = is_Delete;
    }

    public int getLis() {
        return Lis;
    }

    public void setLis(int lis) {
        Lis = lis;
    }

    public List<Integer> getTracks () {
        return Tracks;
    }

    public void setTracks(List<Integer> tracks) {
        Tracks = tracks;
    }
}
