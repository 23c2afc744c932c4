/*
 * AsyncTask that streams one URL into a cache file named by an MD5 of that URL, so the file sits
 * where a cache keyed the same way would look for it. doInBackground writes to a .download sibling
 * and renames it only after a full copy, returning the file or null. onPostExecute runs on the UI
 * thread: it shows a toast, and on success it sets IsDownloaded to 1 in both the stored row and
 * the song object it was given.
 */
package Utils;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.danikula.videocache.file.Md5FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a track into the media cache file the song rows and the player look for, then marks
 * the song as downloaded. Run with the track's URL; the callers' row position is not needed.
 */
public class downloadtrack extends AsyncTask<String, Void, File> {

    protected final Table_songs song;
    protected final Context context;

    public downloadtrack(Table_songs song, Context context, int position) {
        this.song = song;
        this.context = context;
    }

    /**
     * The cache file of a track URL.
     */
    public static File cacheFile(String url) {
        // The path depends only on the URL, so the same URL always gives the same file.
        return new File(Environment.getExternalStorageDirectory() + "/Android/data/" + Constant.Package_Name
                + "/cache/video-cache/" + new Md5FileNameGenerator().generate(url));
    }

    @Override
    protected File doInBackground(String... urls) {
        File file = cacheFile(urls[0]);
        // Writing into a side file keeps a half-finished download from ever appearing under the
        // final name.
        File partial = new File(file.getPath() + ".download");
        try {
            // If the folder cannot be made, the FileOutputStream throws and the task returns null.
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            InputStream in = null;
            OutputStream out = null;
            try {
                in = connection.getInputStream();
                out = new FileOutputStream(partial);
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // Closes the output before the input and disconnects whether or not the copy
                // finished; an IOException from a close is handled by the outer catch.
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
                connection.disconnect();
            }
            // A failed rename yields null, which onPostExecute reports with the same toast as a
            // failed download.
            return partial.renameTo(file) ? file : null;
        } catch (IOException e) {
            // Removes whatever part was written so that a retry starts from an empty file.
            partial.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            Toast.makeText(context, "تعذر تحميل الأغنية", Toast.LENGTH_LONG).show();
            return;
        }
        DatabaseManager db = new DatabaseManager(context);
        // Looks up the stored row by the song id and updates it only if it exists, while the
        // in-memory song is marked either way.
        Table_songs stored = db.getTrackById(song.getSongId().intValue());
        if (stored != null) {
            stored.setIsDownloaded(1);
            db.UpdateSingleTrack(stored);
        }
        song.setIsDownloaded(1);
        Toast.makeText(context, "تم تحميل الأغنية", Toast.LENGTH_LONG).show();
    }
}
