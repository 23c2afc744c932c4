/*
 * Binds a list of songs to the rows of a RecyclerView. Each row shows the song's name in the
 * language saved in preferences, album details from the local database, its favourite state and,
 * on the playing row, an equalizer. A per-row options panel offers like, share, add to playlist,
 * download and set as ringtone. The playlist actions go through a chooser dialog and a create
 * dialog that also asks a web service for a server id. Tapping a row hands the whole list to
 * PlayerConstants, starts playback and records the song id and position. Three broadcast
 * receivers, registered through SongListReceivers, update that id, position and the animation flag
 * and then redraw.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;
import GreenDAO.table_Playlists;
import GreenDAO.table_PlaylistsTracks;

import Retrofit.Retrofit_API;

import Utils.Constant;
import Utils.Controls;
import Utils.PlayerConstants;
import Utils.SetRingtone;
import Utils.downloadtrack;

import activities.MainActivity;
import activities.Player_Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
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
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import es.claucookie.miniequalizerlibrary.EqualizerView;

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

public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.ItemHolder> {

    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private static final String ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    /**
     * Row index drawn as the playing song, or -1 for none. It is static, so every adapter instance
     * shares it; row clicks and the id broadcast both overwrite it.
     */
    public static int adapter_position = -1;
    /**
     * Whether the equalizer on the playing row animates (true) or shows still bars (false);
     * startanim and stopanim flip it, and a row click sets it back to true.
     */
    public static boolean anim = true;
    public static SharedPreferences device_id_prefs;
    private static ArrayList<Table_songs> temps;
    /** Registered while a list on screen shows this adapter. */
    private final SongListReceivers receivers;
    public static String user_id = "";
    View view;
    Context context;
    Controls controls;
    /**
     * Song id of the playing track; a row shows the equalizer only when both its position equals
     * adapter_position and its song id equals this, so a position left over from another list
     * lights nothing unless the ids also agree.
     */
    long id = 0;
    LinearLayout relative_song_item;
    DatabaseManager db;
    /**
     * Open flag (0 or 1) for the options panel; it is one field for the whole adapter, not per
     * row, and every action that closes a panel resets it to 0.
     */
    public int isOpen = 0;
    /**
     * Last line read from the create-playlist web reply, kept as a field so the anonymous callback
     * can reassign it.
     */
    String output = "";
    /**
     * Index of the row whose download or ringtone button was last tapped; putRingTone reads it
     * later, so it must be set before checkpermission runs.
     */
    int song_position = 0;
    Table_songs data;
    private ArrayList<Table_songs> Items;

    /**
     * Items and temps both refer to the list passed in.
     */
    public RecycleViewAdapter(Context ctx, ArrayList<Table_songs> list) {
        this.context = ctx;
        Items = list;
        temps = list;
        controls = new Controls(ctx);
        db = new DatabaseManager(ctx);
        // Field initialisers run before this constructor body, so broadcastReceiver, stopanim and
        // startanim already hold their receivers when handed over here.
        receivers = new SongListReceivers(ctx, broadcastReceiver, stopanim, startanim);
        data = new Table_songs();
        // Static and overwritten by each new adapter; showInputDialog reads the stored device id
        // from it when asking the server for a playlist id.
        device_id_prefs = ctx.getSharedPreferences("DeviceId", Context.MODE_PRIVATE);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Receiver registration follows attachment, so broadcasts only redraw this adapter while
        // some RecyclerView is showing it.
        receivers.attach(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        receivers.detach(recyclerView);
    }

    /**
     * Linear scan for the first row whose song id matches; -1 when none does, and since bound
     * positions are never negative, no row then shows the equalizer.
     */
    int getItemPositionByAdapterId(long id) {
        for (int i = 0; i < Items.size(); i++) {
            if (Items.get(i).getSongId() == id)
                return i;
        }
        return -1;
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null parent, so the row is not attached here; RecyclerView adds it
        // itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_tracks_row, null);
        return new ItemHolder(layoutView);

    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int i) {
        // The language value is matched with contains, so any stored value holding "ar" picks the
        // Arabic name; the empty default falls through to the English name.
        final SharedPreferences preferences = context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        String Language = preferences.getString("Language", "");
        String songName;
        if (Language.contains("ar"))
            songName = Items.get(i).getSongNameAr();
        else songName = Items.get(i).getSongNameEn();
        // When no album is found for the song, none of the name, album, duration or image views
        // are written in this call, so a recycled holder keeps whatever it showed before.
        if (db.getAlbumById(Items.get(i).getSongAlbumId()) != null) {
            String albumname = db.getAlbumById(Items.get(i).getSongAlbumId()).getAlbumNameAr();
            holder.songname.setText(songName);
            holder.albumname.setText(albumname);
            holder.songtime.setText(Items.get(i).getSongDuration());
            Picasso.with(context).load(db.getAlbumById(Items.get(i).getSongAlbumId().intValue()).getAlbumImagePath()).into(holder.album_image);
        }

        holder.song_options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening starts a five-second timer; tapping again before then closes the panel
                // at once.
                if (isOpen == 0) {
                    holder.song_optionsLayout.setVisibility(View.VISIBLE);
                    isOpen = 1;
                    holder.song_options_img.setImageResource(R.drawable.options_active);
                    if (holder.song_optionsLayout.getVisibility() == View.VISIBLE) {
                        // Hide the options again after five seconds
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The posted runnable is never cancelled, so five seconds after an
                                // open it closes the panel and resets isOpen even if the user has
                                // toggled it in between.
                                holder.song_optionsLayout.setVisibility(View.INVISIBLE);
                                isOpen = 0;
                                holder.song_options_img.setImageResource(R.drawable.tracks_options);
                            }
                        }, 5000);
                    }
                } else {
                    holder.song_optionsLayout.setVisibility(View.INVISIBLE);
                    isOpen = 0;
                    holder.song_options_img.setImageResource(R.drawable.tracks_options);
                }
            }
        });
        // Bookmark lookup takes the song id as a string; the heart image is set on every bind
        // because holders are reused between rows.
        if (db.check_is_Song_bookmarked(Items.get(i).getSongId() + "")) {
            holder.like.setImageResource(R.drawable.like_active);
        } else
            holder.like.setImageResource(R.drawable.like);

        // Reset to hidden first so a recycled holder that once showed the playing row does not
        // keep the equalizer.
        holder.equalizer.setVisibility(View.GONE);
        if (adapter_position == i && id == Items.get(i).getSongId()) {
            // Stores the index of the row currently drawn as playing in the shared
            // Constant.lastpostion.
            Constant.lastpostion = i;
            holder.equalizer.setVisibility(View.VISIBLE);
            if (anim) {
                holder.equalizer.animateBars();
            } else {
                holder.equalizer.stopBars();
            }
        }


        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the favourite flag on the full database record rather than on the list
                // item, and sets IsUpdated to 1 on the saved row; removing also closes the options
                // panel, while adding leaves it open.
                if (db.check_is_Song_bookmarked(Items.get(i).getSongId() + "")) {//delete from fav
                    Table_songs temp = db.getTrackById(Items.get(i).getSongId().intValue());
                    temp.setIsFav(0);
                    temp.setIsUpdated(1);
                    db.UpdateSingleTrack(temp);
                    Toast.makeText(context, context.getString(R.string.Fav_deleted), Toast.LENGTH_SHORT).show();
                    holder.like.setImageResource(R.drawable.like);
                    holder.song_optionsLayout.setVisibility(View.INVISIBLE);
                    isOpen = 0;
                    holder.song_options_img.setImageResource(R.drawable.tracks_options);
                } else {//add to fav

                    Table_songs temp = db.getTrackById(Items.get(i).getSongId().intValue());
                    temp.setIsFav(1);
                    temp.setIsUpdated(1);
                    db.UpdateSingleTrack(temp);
                    Toast.makeText(context, context.getString(R.string.Fav_Added), Toast.LENGTH_SHORT).show();
                    holder.like.setImageResource(R.drawable.like_active);
                }

            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.song_optionsLayout.setVisibility(View.INVISIBLE);
                isOpen = 0;
                holder.song_options_img.setImageResource(R.drawable.tracks_options);
                // The shared text always uses the Arabic song name, takes the album name from the
                // row's text view, and ends with the sharing link of the first app-config entry.
                String shareurl = context.getResources().getString(R.string.Listen) + " " + Items.get(i).getSongNameAr() + " "
                        + context.getResources().getString(R.string.From) + " " + holder.albumname.getText().toString() + " "
                        + context.getResources().getString(R.string.share) + "  " + Constant.GetAppConfig(context).getAppConfig().get(0).getSharinglink();

                Intent sharingIntent = new Intent();
                sharingIntent.setAction(android.content.Intent.ACTION_SEND);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareurl);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                context.startActivity(sharingIntent);
            }
        });

        holder.addtoplaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.song_optionsLayout.setVisibility(View.INVISIBLE);
                isOpen = 0;
                holder.song_options_img.setImageResource(R.drawable.tracks_options);
                // Passes the row index so the dialogs can read the song from Items.
                showPlayListDialog(i);
            }
        });
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                song_position = i;
                // Cached files are named by the MD5 of the song path, the same scheme isInFolder
                // and putRingTone use, so the download starts only when that file is missing or
                // empty.
                if (!isInFolder(new Md5FileNameGenerator().generate(Items.get(i).getSongPath()))) {
                    new downloadtrack(Items.get(i), context, song_position).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Items.get(i).getSongPath());

                } else Toast.makeText(context, "تم تحميل الاغنيه سابقا", Toast.LENGTH_LONG).show();
            }
        });

        holder.ringtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                song_position = i;
                // The video flag is a string; only the exact value "true" blocks the ringtone.
                if (Items.get(i).getIsVideo().equals("true")) {
                    Toast.makeText(context, "لايمكن وضع الفيديو ك نغمه رنين ", Toast.LENGTH_LONG).show();
                } else {
                    // With no cached copy, the SetRingtone task is started on the song path; with
                    // a cached copy, the system-settings permission is checked and putRingTone may
                    // run right away.
                    if (!isInFolder(new Md5FileNameGenerator().generate(Items.get(i).getSongPath()))) {
                        new SetRingtone(Items.get(i), context, song_position).execute(Items.get(i).getSongPath());
                    } else checkpermission();

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // All rows use the same playlist_tracks_row layout, so one view type is enough.
        return 0;
    }

    @Override
    public void onViewRecycled(ItemHolder holder) {
    }


    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView songname;
        final TextView songtime;
        final TextView albumname;
        ImageView song_options_img;
        LinearLayout relative_song_item;
        final LinearLayout song_options;
        final LinearLayout song_optionsLayout;
        ImageView share, addtoplaylist, like, download, ringtone;
        CircleImageView album_image;
        EqualizerView equalizer;

        public ItemHolder(View itemView) {
            super(itemView);
            // The whole row is clickable; the inner buttons have their own listeners set in
            // onBindViewHolder.
            itemView.setOnClickListener(this);
            this.songname = (TextView) itemView.findViewById(R.id.textView_songname);
            this.songtime = (TextView) itemView.findViewById(R.id.textView_Song_time);
            this.albumname = (TextView) itemView.findViewById(R.id.textView_Albumname);
            this.song_options_img = (ImageView) itemView.findViewById(R.id.song_options_img);
            this.relative_song_item = (LinearLayout) itemView.findViewById(R.id.relative_song_item);
            this.song_options = (LinearLayout) itemView.findViewById(R.id.song_options);
            this.song_optionsLayout = (LinearLayout) itemView.findViewById(R.id.song_optionsLayout);
            this.share = (ImageView) itemView.findViewById(R.id.share_song);
            this.addtoplaylist = (ImageView) itemView.findViewById(R.id.add_to_playlist);
            this.like = (ImageView) itemView.findViewById(R.id.like_song);
            this.download = (ImageView) itemView.findViewById(R.id.download_song);
            this.ringtone = (ImageView) itemView.findViewById(R.id.set_ringtone);
            this.album_image = (CircleImageView) itemView.findViewById(R.id.album_image);
            this.equalizer = (EqualizerView) itemView.findViewById(R.id.equalizer_view);

        }


        @Override
        public void onClick(View v) {

            // getAdapterPosition returns -1 when the holder has no current position, for example
            // during a pending layout; the guard below then skips the click.
            adapter_position = getAdapterPosition();
            if (adapter_position != -1) {
                // The player gets this adapter's own list, so adapter_position indexes the same
                // song in both.
                PlayerConstants.list_Of_Tracks = Items;
                anim = true;
                if (PlayerConstants.list_Of_Tracks.get(adapter_position).getIsVideo().equals("true")) {

                    // Any running playback service is stopped first; a video then opens
                    // Player_Activity with its index and the source label, while audio only
                    // updates the ad-click counter.
                    Intent intent2 = new Intent(Constant.Package_Name + ".action.STOP");
                    intent2.setPackage(Constant.Package_Name);
                    context.stopService(intent2);
                    Intent playintent = new Intent(context, Player_Activity.class);
                    playintent.putExtra("Song_number", adapter_position);
                    playintent.putExtra("activities", "playlist_Fragment");
                    context.startActivity(playintent);


                } else {
                    Intent intent2 = new Intent(Constant.Package_Name + ".action.STOP");
                    intent2.setPackage(Constant.Package_Name);
                    context.stopService(intent2);
                    // The counter runs from 0 up to the configured number and then resets; with a
                    // value of 3 it goes 0, 1, 2, 3, then back to 0, a reset on every fourth audio
                    // tap.
                    int adfreq = Integer.parseInt(Constant.GetAppConfig(context).getAppConfig().get(0).getAdsclicksno());
                    if (Constant.AdFreq == adfreq) {
                        Constant.AdFreq = 0;


                    } else Constant.AdFreq++;
                }

                // ChangeSongControl runs for both videos and audio, after the service stop above.
                controls.ChangeSongControl(context, adapter_position);
                id = PlayerConstants.list_Of_Tracks.get(adapter_position).getSongId();
                // A full redraw moves the equalizer from the previous playing row to this one.
                notifyDataSetChanged();
            }

        }
    }

    /**
     * Lists the user's non-system playlists. Picking one links the song unless it is already
     * linked, marks that playlist as updated and reopens the dialog so the choice can be repeated.
     * The positive button switches to the create-playlist dialog.
     */
    public void showPlayListDialog(final int pos) {
        final ArrayList<table_Playlists> items = db.getListPlaylistsByIsSystem(0, 0);
        final PlaylistItemAdabterDialog adabterDialog = new PlaylistItemAdabterDialog(context, items, 0);
        new MaterialDialog.Builder(context)
                .title(R.string.Playlist)
                .negativeText(R.string.CANCEL)
                .positiveText(R.string.add_new_playlist)
                .adapter(adabterDialog, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                        // A true result means the song is already in that playlist, so only a
                        // notice is shown and nothing is written.
                        if (db.TrackPLaylist_Inserted(Items.get(pos).getSongId().intValue(),
                                items.get(which).getId())) {
                            Toast.makeText(context, context.getString(R.string.Aready_add_new_playlist), Toast.LENGTH_SHORT).show();
                        } else {
                            table_PlaylistsTracks current_PlaylistsTracks = new table_PlaylistsTracks();
                            current_PlaylistsTracks.setSongId(String.valueOf(Items.get(pos).getSongId()));
                            current_PlaylistsTracks.setPlaylistId(String.valueOf(items.get(which).getId()));
                            db.insertSingleTrackInPlaylist(current_PlaylistsTracks);

                            table_Playlists plylist = items.get(which);
                            plylist.setIsUpdated(1);
                            db.UpdataSinglePlaylist(plylist);

                            dialog.dismiss();
                            // Reopening rebuilds the dialog from a fresh database read; only
                            // cancel or the create button ends the loop.
                            showPlayListDialog(pos);
                        }
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Log.d("dialog", "add");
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
     * Asks for a name and saves a new playlist locally with the song as its first track. It then
     * requests a server id for it in the background and returns to the playlist chooser.
     */
    public void showInputDialog(final int pos) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView = inflater.inflate(R.layout.addplaylist, null);
        final TextView textView = (TextView) promptView.findViewById(R.id.text_counter);
        alertDialogBuilder.setView(promptView);
        final EditText editText = (EditText) promptView.findViewById(R.id.addPlaylist_editText);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the typed length against 20, for example "abc" gives "3/20"; this code
                // only displays the limit.
                textView.setText(s.length() + "/" + 20);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        final Button Confirm = (Button) promptView.findViewById(R.id.confirm_addPlaylist);
        final Button cancel = (Button) promptView.findViewById(R.id.cancel_addPlayList);//cancel
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name does nothing and leaves the dialog open.
                if (!editText.getText().toString().equals("")) {
                    // The playlist built here; its network callback writes the server UID back
                    // to this object and its own row.
                    final table_Playlists p = new table_Playlists();
                    p.setPlaylistAr(editText.getText().toString());
                    p.setPlaylistEn(editText.getText().toString());
                    p.setIsSystem(0);
                    p.setIsUpdated(1);
                    // The server id starts as "0" and is replaced only if the web call succeeds.
                    p.setPlaylistUid(0 + "");
                    p.setSystemListen(0);
                    p.setUserListen(0);
                    p.setIsFavorite(0);
                    p.setIs_Deleted(0);
                    p.setRating(0);
                    p.setSquareImage("2131165664");
                    // The local row is written before the network call, so its id can link the
                    // track now and tell the callback which row to update.
                    final long PlyId = db.addNewPlayList(p);
                    RestAdapter restAdapter = new RestAdapter.Builder()
                            .setLog(new AndroidLog("Create playlist"))
                            .setEndpoint("https://api.playlists.example/service.asmx")
                            .build();
                    final Retrofit_API apiService = restAdapter.create(Retrofit_API.class);
                    // User id comes from the "Tid" preference, "0" when absent.
                    user_id = context.getSharedPreferences("UserPref", Context.MODE_PRIVATE).getString("Tid", "0");
                    // The callback is asynchronous and may run after this dialog has closed; it
                    // captures p and PlyId to update the right row.
                    apiService.getPlaylistUID(Constant.APP_ID, user_id, editText.getText().toString(), device_id_prefs.getString("deviceid", "0"), new Callback<Response>() {

                        @Override
                        public void success(Response response, Response response2) {
                            BufferedReader reader;
                            try {
                                reader = new BufferedReader(new InputStreamReader(response.getBody().in()));
                                output = reader.readLine();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Strips the JSON wrapper and the prefix; for example a reply
                            // "PlaylistId:57{"d":null}" becomes "57", and any reply containing
                            // "Error" is stored as "0".
                            output = output.replace("{\"d\":null}", "");
                            output = output.replace("PlaylistId:", "");
                            if (output.contains("Error")) {
                                output = "0";
                            }
                            p.setPlaylistUid(output);
                            // Setting the local id makes UpdatePlaylist overwrite the row inserted
                            // above instead of adding another.
                            p.setId(PlyId);
                            db.UpdatePlaylist(p);

                        }

                        // On failure nothing is written, so the playlist keeps "0" as its server
                        // id.
                        @Override
                        public void failure(RetrofitError error) {
                        }
                    });
                    // The song is linked to the new playlist at once, without waiting for the
                    // server reply.
                    table_PlaylistsTracks current_PlaylistsTracks = new table_PlaylistsTracks();
                    current_PlaylistsTracks.setSongId(String.valueOf(Items.get(pos).getSongId()));
                    current_PlaylistsTracks.setPlaylistId(String.valueOf(PlyId));
                    db.insertSingleTrackInPlaylist(current_PlaylistsTracks);
                    alertDialog.dismiss();
                    // The chooser is shown again so the new playlist appears in it.
                    showPlayListDialog(pos);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        return;
    }

    /**
     * Sets the playing id from the "id" extra (0 if absent), finds its row in this list and
     * redraws this list and the recently played list on MainActivity.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //Update the song id and its position
            id = intent.getLongExtra("id", 0);
            adapter_position = getItemPositionByAdapterId(id);
            notifyDataSetChanged();
            MainActivity.recentlyPlayed.getAdapter().notifyDataSetChanged();
        }
    };

    /**
     * Keeps adapter_position unchanged but freezes the bars, so the playing row still shows the
     * equalizer, stopped.
     */
    private BroadcastReceiver stopanim = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //Update the song id
            id = intent.getLongExtra("id", 0);
            anim = false;
            notifyDataSetChanged();
        }
    };


    /**
     * Sets the id and restarts bar animation on the matching row after a redraw.
     */
    private BroadcastReceiver startanim = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //Update the song id
            id = intent.getLongExtra("id", 0);
            anim = true;
            notifyDataSetChanged();
        }
    };

    /**
     * The context must be an Activity because of the casts. Request code WRITE_PERMISSION_REQUEST
     * is used for both the settings screen and the permission request. putRingTone runs only when
     * the grant is already present.
     */
    public void checkpermission() {

        // From Android M the write-settings grant is read with Settings.System.canWrite; below M
        // it is checked as an ordinary permission.
        boolean settingsCanWrite = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.System.canWrite(context) : ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED;

        // If do not have then open the Can modify system settings panel.
        if (!settingsCanWrite && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Opens the system screen for this app; the outcome comes back to the activity's
            // onActivityResult under the shared request code, not to this method.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + ((Activity) context).getPackageName()));
            ((Activity) context).startActivityForResult(intent, Player_Activity.WRITE_PERMISSION_REQUEST);

        } else if (!settingsCanWrite && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_SETTINGS}, Player_Activity.WRITE_PERMISSION_REQUEST);
        } else {
            putRingTone();
        }

    }

    public void putRingTone(){
        // Points at the cached copy named by the MD5 of the song path under the app's external
        // cache folder, the same file isInFolder checks.
        String filePath = Environment.getExternalStorageDirectory()
                +"/Android/data/" + Constant.Package_Name +"/cache/video-cache/"
                + new Md5FileNameGenerator().generate(Items.get(song_position).getSongPath());
        File file = new File(filePath);
        // Size in whole megabytes by integer division; for 5,500,000 bytes, 5,500,000 / 1024 =
        // 5371, and 5371 / 1024 = 5.
        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024/1024));
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, Items.get(song_position).getSongNameAr()+".mp3");
        values.put(MediaStore.MediaColumns.SIZE, file_size);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.ARTIST, "سامي عادل");
        values.put(MediaStore.Audio.Media.DURATION, 9000);
        // Marks the entry as a ringtone only, not as a notification sound, alarm or music.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        // Insert it into the database
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // The media store keeps one row a file: an earlier row for this file goes first, or the
        // insert gives no uri.
        context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        Uri newUri = context.getContentResolver().insert(uri, values);
        // Makes the newly inserted entry the device's default ringtone.
        RingtoneManager.setActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_RINGTONE,
                newUri
        );
        Toast.makeText(context,"تم وضع الاغنية كنغمة رنين",Toast.LENGTH_LONG).show();
    }
    public boolean isInFolder(String fileName){
        String path = Environment.getExternalStorageDirectory()
                +"/Android/data/" + Constant.Package_Name +"/cache/video-cache/"
                + fileName;
        File file = new File(path);
        // True only when the file exists and holds at least one byte; a missing file reports
        // length 0.
        if(file.exists() & file.length()>0)
            return true;
        else
            return false;
    }
}
