/*
 * Holds the GetArtists answer: a list of artists, each with an id, an image, a track count, a
 * follow value, category ids and names. The classes have getters only and no setters or
 * constructors that fill them.
 */
package Model;

import java.util.ArrayList;

/**
 * The GetArtists answer: {"Artists":[...]}.
 */
public class ArtistsList {

    /**
     * Package-private and named after the JSON key; getArtists hands back this same list, which is
     * null until something sets it.
     */
    ArrayList<Artists> Artists;

    public ArrayList<Model.ArtistsList.Artists> getArtists() {
        return Artists;
    }

    public static class Artists {

        private int ArtistID;
        private String ArtistImage;
        /**
         * The track count is kept as text, unlike the int id and follow value.
         */
        private String Trackcount;
        private int Follow;
        private ArrayList<Integer> ClassifyIds;
        /**
         * Lower case, unlike the other field names.
         */
        private ArrayList<ARTIST_NAMES> artistnames;

        public int getArtistID() {
            return ArtistID;
        }

        public String getArtistImage() {
            return ArtistImage;
        }

        public String getTrackcount() {
            return Trackcount;
        }

        public int getFollow() {
            return Follow;
        }

        public ArrayList<Integer> getClassifyIds() {
            return ClassifyIds;
        }

        public ArrayList<ARTIST_NAMES> getArtistnames() {
            return artistnames;
        }
    }

}
