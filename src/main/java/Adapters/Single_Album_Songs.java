/*
 * Backs a list of album tracks. Rows whose album id is nonzero get a track layout showing name,
 * duration and album title, with an options strip for favourite, share, add-to-playlist, download
 * and ringtone. Rows whose album id is zero become a native content ad slot. Row handlers read and
 * write tracks and playlists through DatabaseManager and share one isOpen flag, and the download
 * and ringtone paths share the song_position index, which must be set before putRingTone reads it.
 * A track counts as downloaded when its MD5-named file sits in the app's video-cache folder on
 * external storage. Adding to a playlist goes through showPlayListDialog, whose positive button
 * opens showInputDialog; that creates a playlist locally, asks the server for its id, and reopens
 * the playlist dialog.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;
import GreenDAO.table_Playlists;
import GreenDAO.table_PlaylistsTracks;

import Retrofit.Retrofit_API;

import Utils.Constant;
import Utils.SetRingtone;
import Utils.downloadtrack;

import activities.Player_Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.evranix.badawi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.android.AndroidLog;
import retrofit.client.Response;

public class Single_Album_Songs extends BaseAdapter {


    /**
     * The app id and ad-unit id are passed to MobileAds.initialize and AdLoader.Builder each time
     * an ad row is built.
     */
    private static final String ADMOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    /**
     * It is static, so each constructor call replaces it with prefs from its own context.
     * showInputDialog reads its deviceid value and sends it to the server.
     */
    public static SharedPreferences device_id_prefs;
    /**
     * It is static and is overwritten from the UserPref "Tid" value, defaulting to "0", each time
     * a playlist is created in showInputDialog.
     */
    public static String user_id = "";
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    private ArrayList<Table_songs> Items = new ArrayList<>();
    /**
     * The value is 0 while an options strip is closed and 1 while one is open. There is one flag
     * for the whole adapter, so every row reads and writes the same value.
     */
    public int isOpen = 0;
    View view;
    /**
     * Holds the first line of the server reply while the create-playlist callback turns it into a
     * playlist uid.
     */
    String output = "";
    /**
     * Index of the row whose download or ringtone button was tapped last. putRingTone reads the
     * track at this index, so it must be set before that call.
     */
    int song_position = 0;
    DatabaseManager db;
    Table_songs data;
    private Context mContext;

    /**
     * Items is kept by reference rather than copied, so the caller's later changes show in
     * getCount and getView. The permission paths in checkpermission cast mContext to Activity.
     */
    public Single_Album_Songs(Context mContext, ArrayList<Table_songs> Items) {
        this.mContext = mContext;
        this.Items = Items;
        db = new DatabaseManager(mContext);
        data = new Table_songs();

        device_id_prefs = mContext.getSharedPreferences("DeviceId", Context.MODE_PRIVATE);

    }

    @Override
    public int getCount() {
        return Items.size();
    }

    @Override
    public Object getItem(int position) {
        return Items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ITEM_VIEW_TYPE_IGNORE keeps the list from recycling these rows, so getView normally receives
     * a null convertView and inflates each row with listeners bound to its own position.
     */
    @Override
    public int getItemViewType(int position) {
        return AdapterView.ITEM_VIEW_TYPE_IGNORE;
    }

    /**
     * Reports one type per row, with a floor of 1, because the list requires at least one view
     * type even when Items is empty.
     */
    @Override
    public int getViewTypeCount() {
        return Math.max(getCount(), 1);
    }

    /**
     * A row is built only when convertView is null; a non-null convertView is returned unchanged
     * and is not rebound to the new position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            // An album id of zero marks an ad slot in the list; any other value is a real track
            // row.
            if (Items.get(position).getSongAlbumId().intValue() != 0) {


                convertView = layoutInflater.inflate(R.layout.playlist_tracks_row, null);
                view = convertView;
                final TextView songname = (TextView) convertView.findViewById(R.id.textView_songname);
                TextView songtime = (TextView) convertView.findViewById(R.id.textView_Song_time);
                final TextView albumname = (TextView) convertView.findViewById(R.id.textView_Albumname);
                LinearLayout song_options = (LinearLayout) convertView.findViewById(R.id.song_options);
                final ImageView song_options_img = (ImageView) convertView.findViewById(R.id.song_options_img);
                final LinearLayout song_optionsLayout = (LinearLayout) convertView.findViewById(R.id.song_optionsLayout);
                ImageView sharinglayout = (ImageView) convertView.findViewById(R.id.share_song);
                ImageView addToPlaylistButton = (ImageView) convertView.findViewById(R.id.add_to_playlist);
                final ImageView like = (ImageView) convertView.findViewById(R.id.like_song);
                final ImageView downloadButton = (ImageView) convertView.findViewById(R.id.download_song);
                final ImageView ringtoneButton = (ImageView) convertView.findViewById(R.id.set_ringtone);
                final CircleImageView albumimage = (CircleImageView) convertView.findViewById(R.id.album_image);
                albumimage.setVisibility(View.GONE);
                // The language string from CommonPrefs picks the song name: any value containing
                // "ar" chooses Arabic. A missing key gives "", which chooses English.
                String language = mContext.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getString("Language", "");
                String name;
                if (language.contains("ar")) {
                    name = Items.get(position).getSongNameAr();

                } else {
                    name = Items.get(position).getSongNameEn();
                }
                // The album title is looked up by the track's album id and is always the Arabic
                // name, whatever the language setting.
                String album = db.getAlbumById(Items.get(position).getSongAlbumId()).getAlbumNameAr();
                songname.setText(name);
                songtime.setText(Items.get(position).getSongDuration());
                albumname.setText(album);

                // Tapping toggles the strip's visibility and icon from the shared isOpen flag. If
                // another row left it at 1, the first tap here hides an already hidden strip.
                song_options.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (isOpen == 0) {
                            song_optionsLayout.setVisibility(View.VISIBLE);
                            isOpen = 1;
                            song_options_img.setImageResource(R.drawable.options_active);


                        } else {
                            song_optionsLayout.setVisibility(View.INVISIBLE);
                            isOpen = 0;
                            song_options_img.setImageResource(R.drawable.tracks_options);
                        }
                    }
                });

                like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Favourite status is toggled on the stored copy of the track. The track
                        // is re-read by id, isFav is flipped, isUpdated is set to 1 to mark it as
                        // changed, and it is written back before the icon changes.
                        if (db.check_is_Song_bookmarked(Items.get(position).getSongId() + "")) {
                            Table_songs d = db.getTrackById(Items.get(position).getSongId().intValue());
                            d.setIsFav(0);
                            d.setIsUpdated(1);
                            db.UpdateSingleTrack(d);
                            Toast.makeText(mContext, mContext.getString(R.string.Fav_deleted), Toast.LENGTH_SHORT).show();
                            like.setImageResource(R.drawable.like);
                            // Only the removal branch closes the options strip; adding a favourite
                            // leaves it open.
                            song_optionsLayout.setVisibility(View.INVISIBLE);
                            isOpen = 0;
                            song_options_img.setImageResource(R.drawable.tracks_options);
                        } else {
                            Table_songs d = db.getTrackById(Items.get(position).getSongId().intValue());
                            d.setIsFav(1);
                            d.setIsUpdated(1);
                            db.UpdateSingleTrack(d);
                            Toast.makeText(mContext, mContext.getString(R.string.Fav_Added), Toast.LENGTH_SHORT).show();
                            like.setImageResource(R.drawable.like_active);

                        }


                    }
                });

                sharinglayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The options strip is closed before the share chooser opens, so the row
                        // is back in its idle state on return.
                        song_optionsLayout.setVisibility(View.INVISIBLE);
                        isOpen = 0;
                        song_options_img.setImageResource(R.drawable.tracks_options);


                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        // The share text joins Listen, the Arabic song name, From, the album title
                        // shown in this row, share, and the sharing link of the first app-config
                        // entry.
                        intent.putExtra(Intent.EXTRA_TEXT,
                                mContext.getResources().getString(R.string.Listen) + " "
                                        + Items.get(position).getSongNameAr() + " "
                                        + mContext.getResources().getString(R.string.From) + " "
                                        + albumname.getText().toString() + " "
                                        + mContext.getResources().getString(R.string.share) + "  " + Constant.GetAppConfig(mContext).getAppConfig().get(0).getSharinglink());
                        intent.setType("text/plain");
                        mContext.startActivity(intent);
                    }
                });

                addToPlaylistButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The strip closes first, then the playlist picker opens for this row's
                        // position.
                        song_optionsLayout.setVisibility(View.INVISIBLE);
                        isOpen = 0;
                        song_options_img.setImageResource(R.drawable.tracks_options);

                        showPlayListDialog(position);
                    }
                });

                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        song_position = position;

                        // The cache file name is the MD5-based name of the song path. isInFolder
                        // and putRingTone use the same name, so a track downloaded once is found
                        // again on the next tap.
                        Md5FileNameGenerator md5FileNameGenerator = new Md5FileNameGenerator();
                        String newName = md5FileNameGenerator.generate(Items.get(position).getSongPath());
                        if (!isInFolder(newName)) {

                            // The download runs on the thread-pool executor, so it can run
                            // alongside other AsyncTasks instead of queueing behind them on the
                            // serial default.
                            new downloadtrack(Items.get(position), mContext, song_position)
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Items.get(position).getSongPath());

                        } else {

                            // If the file is already cached, only a toast is shown and no download
                            // starts.
                            Toast.makeText(mContext, "تم تحميل الاغنيه سابقا", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                ringtoneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        song_position = position;


                        // isVideo is a string compared with "true"; video rows get a toast and
                        // cannot become a ringtone.
                        if (Items.get(position).getIsVideo().equals("true")) {

                            Toast.makeText(mContext, "لايمكن وضع الفيديو ك نغمه رنين ", Toast.LENGTH_LONG).show();

                        } else {

                            Md5FileNameGenerator md5FileNameGenerator = new Md5FileNameGenerator();
                            String newName = md5FileNameGenerator.generate(Items.get(position).getSongPath());
                            // If the track is not cached yet, SetRingtone is started with its
                            // path. If it is cached, checkpermission checks write-settings access,
                            // and putRingTone then uses the cached file at song_position.
                            if (!isInFolder(newName)) {

                                new SetRingtone(Items.get(position),mContext,song_position)
                                        .execute(Items.get(position).getSongPath());
                            }else {
                                checkpermission();
                            }
                        }
                    }
                });

            } else {

                // Ad row: a native content ad is requested each time this row is inflated, and
                // MobileAds is initialised again each time.
                convertView = layoutInflater.inflate(R.layout.ad_for_tracks, null);
                final View adView = convertView;
                MobileAds.initialize(mContext, ADMOB_APP_ID);
                AdLoader.Builder builder = new AdLoader.Builder(mContext, ADMOB_AD_UNIT_ID);
                // The telephony device id is added as a test device in the ad request below.
                TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

                builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        // The inflated ad_for_tracks layout is cast to NativeContentAdView, so
                        // that view must be the layout's root.
                        NativeContentAdView adContainer = (NativeContentAdView) adView;
                        populateContentAdView(ad, adContainer);
                    }
                });

                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int error_code) {
                        super.onAdFailedToLoad(error_code);

                        // If loading fails, the ad row is hidden instead of being left empty.
                        adView.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }
                }).build().loadAd(new AdRequest.Builder()
                        .addTestDevice(manager.getDeviceId())
                        .build());

            }
        }

        return convertView;
    }

    /**
     * From API 23, write-settings access is checked with Settings.System.canWrite; below that, it
     * goes through the ordinary permission check. With access, putRingTone runs at once. Without
     * it, the user is sent to grant access, and putRingTone is not called from here.
     */
    public void checkpermission() {

        boolean canWrite = false;
        if (Build.VERSION.SDK_INT >= 23) {
            canWrite = Settings.System.canWrite(mContext);
        } else {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_SETTINGS)
                    == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                canWrite = true;
            }
        }

        if (canWrite) {
            putRingTone();

        } else {

            // Both branches cast mContext to Activity, so this adapter must be created with an
            // Activity context. Request code WRITE_PERMISSION_REQUEST is used for both paths.
            if (Build.VERSION.SDK_INT >= 23) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + ((Activity) mContext).getPackageName()));
                ((Activity) mContext).startActivityForResult(intent, Player_Activity.WRITE_PERMISSION_REQUEST);
            } else {
                ActivityCompat.requestPermissions(((Activity) mContext),
                        new String[]{Manifest.permission.WRITE_SETTINGS},
                        Player_Activity.WRITE_PERMISSION_REQUEST);
            }

        }

    }

    /**
     * Registers the cached file of the track at song_position in the media store as a ringtone and
     * sets it as the default ringtone. It requires song_position to be set and the cache file to
     * be present.
     */
    public void putRingTone() {

        Md5FileNameGenerator md5FileNameGenerator = new Md5FileNameGenerator();
        String newName = md5FileNameGenerator.generate(Items.get(song_position).getSongPath());
        // The path is built the same way as in isInFolder: the external storage root, the app's
        // Android/data folder, then cache/video-cache and the MD5 name.
        String folPath = Environment.getExternalStorageDirectory() + "/Android/data/" + Constant.Package_Name + "/cache/video-cache/" + newName;

        File file = new File(folPath);

        // The size is stored in whole mebibytes using two integer divisions. For example,
        // 5,300,000 bytes gives 5175, then 5; a file under 1 MiB gives 0.
        long mebibytes = file.length() / 1024;
        mebibytes = mebibytes / 1024;
        // Converts the long to an int by way of its decimal text.
        int size = Integer.parseInt(String.valueOf(mebibytes));

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // The title is the Arabic song name with ".mp3" appended; the MIME type is fixed to
        // audio/mp3.
        values.put(MediaStore.MediaColumns.TITLE, Items.get(song_position).getSongNameAr() + ".mp3");
        values.put(MediaStore.MediaColumns.SIZE, size);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.ARTIST, "سامر نبيل");
        // A fixed duration of 9000 is stored, whatever the track's real length.
        values.put(MediaStore.Audio.Media.DURATION, 9000);
        // The row is flagged as a ringtone only, not as a notification, alarm or music track.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // The media store keeps one row a file: an earlier row for this file goes first, or the
        // insert gives no uri.
        mContext.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        Uri newUri = mContext.getContentResolver().insert(uri, values);
        // newUri may be null if the insert fails; it is passed as-is to set the default ringtone.
        RingtoneManager.setActualDefaultRingtoneUri(mContext, RingtoneManager.TYPE_RINGTONE, newUri);

        Toast.makeText(mContext, "تم وضع الاغنية كنغمة رنين", Toast.LENGTH_LONG).show();
    }

    /**
     * A track counts as cached only when its file exists and is non-empty, so a zero-byte file
     * counts as missing. The non-short-circuit & still calls length(), which returns 0 for a
     * missing file.
     */
    public boolean isInFolder(String newName) {

        boolean isInFolder = false;


        String folPath = Environment.getExternalStorageDirectory() + "/Android/data/" + Constant.Package_Name + "/cache/video-cache/" + newName;
        File f = new File(folPath);
        if (f.exists() & f.length() > 0) {

            isInFolder = true;


        } else {


            isInFolder = false;

        }
        return isInFolder;
    }

    /**
     * Lists playlists from getListPlaylistsByIsSystem(0, 0). Picking one links the track at pos to
     * it, marks the playlist as updated, then dismisses and reopens the dialog so the list
     * reflects the change.
     */
    public void showPlayListDialog(final int pos) {

        final ArrayList<table_Playlists> items = db.getListPlaylistsByIsSystem(0, 0);

        //custom adapter for the dialog
        PlaylistItemAdabterDialog adapter = new PlaylistItemAdabterDialog(mContext, items, 0);

        new MaterialDialog.Builder(mContext)
                .title(R.string.Playlist)
                .negativeText(R.string.CANCEL)
                .positiveText(R.string.add_new_playlist)
                .adapter(adapter, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        // If TrackPLaylist_Inserted reports that the song and playlist pair
                        // already exists, only a toast is shown and nothing is written.
                        if (db.TrackPLaylist_Inserted(Items.get(pos).getSongId().intValue(), items.get(which).getId())) {
                            Toast.makeText(mContext, mContext.getString(R.string.Aready_add_new_playlist), Toast.LENGTH_SHORT).show();

                        } else {
                            table_PlaylistsTracks deviceList = new table_PlaylistsTracks();
                            deviceList.setSongId(String.valueOf(Items.get(pos).getSongId()));
                            deviceList.setPlaylistId(String.valueOf(items.get(which).getId()));

                            db.insertSingleTrackInPlaylist(deviceList);
                            table_Playlists p = items.get(which);
                            // isUpdated is set to 1 on the playlist so the stored copy is marked
                            // as changed after gaining a track.
                            p.setIsUpdated(1);
                            db.UpdataSinglePlaylist(p);
                            dialog.dismiss();
                            showPlayListDialog(pos);
                        }

                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Log.d("dialog", "add");
                        // The positive button leads to creating a new playlist for the same track
                        // position.
                        showInputDialog(pos);
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows the addplaylist layout in an AlertDialog. Confirming with a non-empty name creates a
     * playlist locally, links the track at pos to it, requests a server uid in the background, and
     * reopens showPlayListDialog.
     */
    public void showInputDialog(final int pos) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.mContext);
        // Get the layout inflater
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate the custom layout for the alert dialog
        View layout = inflater.inflate(R.layout.addplaylist, null);
        dialogBuilder.setView(layout);


        final EditText et = (EditText) layout.findViewById(R.id.addPlaylist_editText);
        Button confirmButton = (Button) layout.findViewById(R.id.confirm_addPlaylist);
        Button cancelButton = (Button) layout.findViewById(R.id.cancel_addPlayList);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // With an empty name, the confirm tap does nothing and the dialog stays open.
                if (!et.getText().toString().equals("")) {




                    // Each playlist created here has its own p, which its callback updates.
                    final table_Playlists p = new table_Playlists();
                    p.setPlaylistAr(et.getText().toString());
                    p.setPlaylistEn(et.getText().toString());
                    p.setIsSystem(0);
                    p.setIsUpdated(1);
                    p.setPlaylistUid(String.valueOf(0));
                    p.setSystemListen(0);
                    p.setUserListen(0);
                    p.setIsFavorite(0);
                    p.setIs_Deleted(0);
                    p.setRating(0);
                    p.setSquareImage("2131165664");
                    // addNewPlayList returns the local row id. That id links the track below and
                    // is set on p in the callback so the uid update hits the same row.
                    final long PlyId = db.addNewPlayList(p);


                    RestAdapter restAdapter = new RestAdapter.Builder().setLog(new AndroidLog("Create playlist"))
                            .setEndpoint("https://api.songs.example/service.asmx")
                            .build();


                    user_id = mContext.getSharedPreferences("UserPref", Context.MODE_PRIVATE)
                            .getString("Tid", "0");
                    // The request sends the app id, the user id, the typed name and the stored
                    // deviceid (default "0"). The callback runs later, after the track link and
                    // the dialog reopen below have already happened.
                    restAdapter.create(Retrofit_API.class).getPlaylistUID(Constant.APP_ID, user_id, et.getText().toString(), device_id_prefs.getString("deviceid", "0"), new Callback<Response>() {
                        @Override
                        public void success(Response s, Response response) {


                            try {
                                BufferedReader reader = new BufferedReader(new InputStreamReader(s.getBody().in()));

                                // Only the first line of the response body is read.
                                output = reader.readLine();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Strips the {"d":null} wrapper and the PlaylistId: prefix, leaving
                            // the server id; any reply containing Error becomes "0". For example,
                            // PlaylistId:57{"d":null} becomes 57.
                            output = output.replace("{\"d\":null}", "");
                            output = output.replace("PlaylistId:", "");
                            if (output.contains("Error")) {
                                output = "0";
                            }
                            p.setPlaylistUid(output);
                            p.setId(PlyId);
                            // With its local id set, p is written back through UpdatePlaylist so
                            // the uid lands on the row created above.
                            db.UpdatePlaylist(p);


                        }

                        // On failure nothing is written, so the playlist keeps the uid "0" it was
                        // created with.
                        @Override
                        public void failure(RetrofitError retrofitError) {


                        }
                    });


                    // The track is linked to the new playlist at once, using the local id, without
                    // waiting for the server reply.
                    table_PlaylistsTracks deviceList = new table_PlaylistsTracks();

                    deviceList.setSongId(String.valueOf(Items.get(pos).getSongId()));
                    deviceList.setPlaylistId(String.valueOf(PlyId));
                    db.insertSingleTrackInPlaylist(deviceList);

                    dialog.dismiss();
                    // Reopening the playlist dialog shows the new playlist alongside the others.
                    showPlayListDialog(pos);
                }


            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Populates a {@link NativeContentAdView} object with data from a given
     * {@link NativeContentAd}.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        // Some assets are guaranteed to be in every NativeContentAd.
        adView.setHeadlineView(adView.findViewById(R.id.headline));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());

        nativeContentAd.getImages().size();

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    class ViewHolder {
        LinearLayout container;

        public ViewHolder(View convertView) {
            container = (LinearLayout) convertView.findViewById(R.id.container);
        }
    }
}
