package activities;

/**
 * A bookmarked article, opened from the favourite feeds; it works as Feed_Page does.
 */
public class Favorite_Feed_Page extends Feed_Page {
}
