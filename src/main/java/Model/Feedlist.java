/*
 * Holds the GetFeeds answer's package-visible Feeds list, null until filled.
 */
package Model;

import java.util.ArrayList;

/**
 * The GetFeeds answer: {"Feeds":[...]}.
 */
public class Feedlist {

    ArrayList<Feeds> Feeds;

    public ArrayList<Model.Feeds> getFeeds() {
        return Feeds;
    }

}
