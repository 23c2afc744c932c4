/*
 * Holds an artist name and its prefix as strings. The accessors only store and return them, and
 * both are null when unset.
 */
package Model;

public class Artistnames {
    String ArtistName;
    String Prefix;

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public String getArtistName() {
        return ArtistName;
    }

    public void setArtistName(String artistName) {
        ArtistName = artistName;
    }
}
