package support;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * The device's media store as an app that targets SDK 25 sees it (legacy storage): rows are
 * registered with the path of their file, one row a file, so a second insert for a file gives
 * no uri until its row is deleted.
 */
public class LegacyMediaStore extends ContentProvider {

    private long rows;
    private final java.util.Set<String> files = new java.util.HashSet<>();
    /** The file of the row inserted last. */
    public static String lastFile;

    public static void install() {
        Robolectric.setupContentProvider(LegacyMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        lastFile = values.getAsString("_data");
        return lastFile != null && files.add(lastFile) ? ContentUris.withAppendedId(uri, ++rows) : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return selectionArgs != null && files.remove(selectionArgs[0]) ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
