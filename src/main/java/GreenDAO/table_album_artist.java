/*
 * Holds one row of TABLE_ALBUM_ARTIST: a nullable AlbumId and ArtistId pair with no id of its own.
 * table_album_artistDao reads it through the two-argument constructor and the setters.
 */
package GreenDAO;

/**
 * Entity mapped to table "TABLE_ALBUM_ARTIST".
 */
public class table_album_artist {

    private Integer AlbumId;
    private Integer ArtistId;

    public table_album_artist() {
    }

    public table_album_artist(Integer AlbumId, Integer ArtistId) {
        this.AlbumId = AlbumId;
        this.ArtistId = ArtistId;
    }

    public Integer getAlbumId() {
        return AlbumId;
    }

    public void setAlbumId(Integer AlbumId) {
        this.AlbumId = AlbumId;
    }

    public Integer getArtistId() {
        return ArtistId;
    }

    public void setArtistId(Integer ArtistId) {
        this.ArtistId = ArtistId;
    }

}
