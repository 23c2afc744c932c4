package GreenDAO;

/**
 * A song row as DatabaseManager.getTrackById returns it: a copy of the loaded Table_songs, so it
 * can be assigned to either type and updated by its key.
 */
public class Tracks extends Table_songs {

    public Tracks(Table_songs s) {
        super(s.getSongId(), s.getSongNameEn(), s.getSongNameAr(), s.getSongDuration(), s.getSongSize(), s.getSongPath(), s.getSongRingPath(), s.getSongAlbumId(), s.getIsDownloaded(), s.getIsFav(), s.getRating(), s.getUserListen(), s.getSystemListen(), s.getLikes(), s.getIsUpdated(), s.getUploadedBy(), s.getIsPublished(), s.getIsVideo());
    }

}
