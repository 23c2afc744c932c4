/*
 * Holds three strings for one artist entry: an ID, a prefix and a name. Each is stored and
 * returned unchanged by its plain getter and setter, with no checks, so an unset field reads as
 * null.
 */
package Model;

public class ARTIST_NAMES
    {
        private String ArtistID;
        private String Prefix;
        private String ArtistName;

        public String getArtistName() {
            return ArtistName;
        }

        public void setArtistName(String artistName) {
            ArtistName = artistName;
        }

        public String getArtistID() {
            return ArtistID;
        }

        public void setArtistID(String artistID) {
            ArtistID = artistID;
        }

        public String getPrefix() {
            return Prefix;
        }

        public void setPrefix(String prefix) {
            Prefix = prefix;
        }
    }
