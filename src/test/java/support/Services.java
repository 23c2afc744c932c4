package support;

import GreenDAO.Table_songs;

import Utils.downloadtrack;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import musicservice.MusicService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The system's part for the music service: it hands the app's pending starts and stops of the
 * service to it, and gives the device's media player the tracks' media.
 */
public final class Services {

    public static final int TRACK_MILLIS = 180000;
    private static ServiceController<MusicService> music;
    /** The other services the app started, for a test to run. */
    public static final List<Intent> others = new ArrayList<>();

    private Services() {
    }

    /** Media info for each track's stream and its cache file, and no running service yet. */
    public static void prepare(List<Table_songs> songs) {
        music = null;
        others.clear();
        for (Table_songs song : songs) {
            ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(TRACK_MILLIS, 100);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getSongPath()), media);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(downloadtrack.cacheFile(song.getSongPath()).getPath()), media);
        }
    }

    /** Delivers the pending stops, then the pending starts, and lets the player run a moment. */
    public static MusicService deliver() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = Shadows.shadowOf(Device.app()).getNextStoppedService()) != null) {
            if (isMusic(intent) && music != null) {
                music.destroy();
                music = null;
            }
        }
        while ((intent = Shadows.shadowOf(Device.app()).getNextStartedService()) != null) {
            if (isMusic(intent)) {
                if (music == null) {
                    music = Robolectric.buildService(MusicService.class, intent).create();
                }
                music.withIntent(intent).startCommand(0, 0);
            } else {
                others.add(intent);
            }
        }
        run(Duration.ofMillis(300));
        return music == null ? null : music.get();
    }

    public static void run(Duration time) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static boolean isMusic(Intent intent) {
        return intent.getAction() != null && intent.getAction().startsWith("com.evranix.badawi.action.")
                || intent.getComponent() != null && intent.getComponent().getClassName().equals(MusicService.class.getName());
    }
}
