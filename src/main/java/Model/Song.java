/*
 * Mutable song record in which every id, name, type, path and status is a String and only the
 * duration is an int. Values come either from the nine-argument constructor or from setters after
 * the empty constructor, and nothing here validates or converts them.
 */
package Model;

public class Song {

    /**
     * Ids are kept as text, so comparing two songs by id needs equals() and not ==.
     */
    String Song_id,SongNameEn,SongNameAr,SongAlbum_ID,Artist_ID,SongType,SongPath,SongStatus;
    int SongDuration;

    /**
     * Leaves every String field null and SongDuration at 0.
     */
    public Song(){

    }

    /**
     * The argument order differs from the field order: songDuration comes fifth, between
     * songAlbum_ID and artist_ID, so a call like new Song("7", en, ar, "3", 240, "9", type, path,
     * status) sets duration to 240 and artist id to "9".
     */
    public Song(String song_id, String songNameEn, String songNameAr, String songAlbum_ID, int songDuration, String artist_ID, String songType, String songPath, String songStatus){
        Song_id = song_id;
        SongNameEn = songNameEn;
        SongNameAr = songNameAr;
        SongAlbum_ID = songAlbum_ID;
        SongDuration = songDuration;
        Artist_ID = artist_ID;
        SongType = songType;
        SongPath = songPath;
        SongStatus = songStatus;
    }

    public String getSong_id() {
        return Song_id;
    }

    public void setSong_id(String song_id) {
        Song_id = song_id;
    }

    public String getSongNameEn() {
        return SongNameEn;
    }

    public void setSongNameEn(String songNameEn) {
        SongNameEn = songNameEn;
    }

    public String getSongNameAr() {
        return SongNameAr;
    }

    public void setSongNameAr(String songNameAr) {
        SongNameAr = songNameAr;
    }

    public String getSongAlbum_ID() {
        return SongAlbum_ID;
    }

    public void setSongAlbum_ID(String songAlbum_ID) {
        SongAlbum_ID = songAlbum_ID;
    }

    public int getSongDuration() {
        return SongDuration;
    }

    public void setSongDuration(int songDuration) {
        SongDuration = songDuration;
    }

    public String getArtist_ID() {
        return Artist_ID;
    }

    public void setArtist_ID(String artist_ID) {
        Artist_ID = artist_ID;
    }

    public String getSongType() {
        return SongType;
    }

    public void setSongType(String songType) {
        SongType = songType;
    }

    public String getSongPath() {
        return SongPath;
    }

    public void setSongPath(String songPath) {
        SongPath = songPath;
    }

    public String getSongStatus() {
        return SongStatus;
    }

    public void setSongStatus(String songStatus) {
        SongStatus = songStatus;
    }
}
