package GreenDAO;

/**
 * An album row as DatabaseManager.getAlbumById returns it: a copy of the loaded table_albums.
 */
public class Albums extends table_albums {

    public Albums(table_albums a) {
        super(a.getSongAlbumId(), a.getAlbumNameEn(), a.getAlbumNameAr(), a.getAlbumCategory(), a.getAlbumImagePath(), a.getRating(), a.getFollow());
    }

}
