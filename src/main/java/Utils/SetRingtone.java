/*
 * Extends the track download so that, after the base onPostExecute has handled the file and marked
 * the song, the file is registered in MediaStore as a ringtone and made the default. The base
 * class does the download and the database update; this class adds only the step after it, and it
 * is run with the track URL in the same way.
 */
package Utils;

import GreenDAO.Table_songs;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import java.io.File;

/**
 * Downloads a track into the media cache as downloadtrack does, then sets it as the phone's
 * ringtone, asking first for the right to change system settings where that is needed.
 */
public class SetRingtone extends downloadtrack {

    public SetRingtone(Table_songs song, Context context, int position) {
        super(song, context, position);
    }

    @Override
    protected void onPostExecute(File file) {
        // Runs first so the song is marked downloaded and the base toast appears even when the
        // ringtone cannot be set.
        super.onPostExecute(file);
        if (file == null) {
            return;
        }
        // From Android 6.0 on, setting the default ringtone needs the write-settings grant;
        // without it this opens the system screen for this package and stops, so the ringtone is
        // set only on a later run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            // NEW_TASK is needed because the context need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, song.getSongNameAr() + ".mp3");
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        // The content URI is chosen from the file's path, and the URI of the inserted row becomes
        // the default ringtone.
        Uri uri = context.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), values);
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
        Toast.makeText(context, "تم وضع الاغنية كنغمة رنين", Toast.LENGTH_LONG).show();
    }
}
