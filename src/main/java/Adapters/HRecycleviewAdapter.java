/*
 * Drives a RecyclerView list of songs: each row shows the song's name, album and duration, and
 * tapping a row hands this adapter's list to the player and starts the chosen track. Three
 * broadcast receivers update which song counts as playing and whether its equalizer animates, then
 * redraw. Each row also has an options strip that opens on tap and closes after five seconds. From
 * the strip the user can favorite, share, download, set as ringtone or add the song to a playlist.
 * A new playlist is written to the local database first, and its server uid is filled in later by
 * a network callback. The static fields adapter_position, anim and id, with song_position, carry
 * state between clicks, broadcasts, rebinds and the later ringtone step.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;
import GreenDAO.table_Playlists;
import GreenDAO.table_PlaylistsTracks;

import Model.Configuration;

import Retrofit.Retrofit_API;

import Utils.Constant;
import Utils.Controls;
import Utils.PlayerConstants;
import Utils.SetRingtone;
import Utils.downloadtrack;

import activities.MainActivity;
import activities.Player_Activity;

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

public class HRecycleviewAdapter extends RecyclerView.Adapter<HRecycleviewAdapter.ItemHolder> {

    /**
     * Player helper built from the constructor's context; row clicks use it to switch to the
     * chosen track.
     */
    Controls controls;
    /**
     * Static, so every instance of this adapter shares it; true animates the playing row's
     * equalizer bars, false freezes them.
     */
    public static boolean anim  = true;
    private ArrayList<Table_songs> Items;
    /**
     * Song id of the track treated as playing; a row shows the equalizer only when both this id
     * and adapter_position match it.
     */
    long id = 0;
    DatabaseManager db;
    /**
     * Static row index of the playing song, shared by all instances; -1 means no row is marked.
     */
    public static int adapter_position = -1;
    Table_songs data ;
    public static String user_id = "";
    /**
     * Static, and replaced by each new adapter; read when creating a playlist to send the device
     * id.
     */
    public static SharedPreferences device_id_prefs;
    LinearLayout relative_song_item;
    /**
     * One flag for the whole adapter, not one per row: 1 after a row's options strip was opened, 0
     * after any row closes one.
     */
    public int isOpen = 0;
    Context context;
    /**
     * Static, so the last adapter built decides which list this points to.
     */
    private static ArrayList<Table_songs> temps;
    /** Registered while a list on screen shows this adapter. */
    private final SongListReceivers receivers;
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    View view;
    /**
     * Instance field holding the last server reply line; if reading the body fails, the text left
     * from an earlier request is parsed again.
     */
    String output = "";
    /**
     * Row index saved by the download and ringtone clicks, so putRingTone can find the song even
     * when it runs after a permission prompt.
     */
    int song_position=0;

    /**
     * Receives the song id of the new track, finds its row and redraws this list and the recently
     * played list. If the id is not in Items, the position becomes -1 and no row shows the
     * equalizer.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            id = arg1.getLongExtra("id",0);
            adapter_position =getItemPositionByAdapterId(id);
            notifyDataSetChanged();
            MainActivity.recentlyPlayed.getAdapter().notifyDataSetChanged();
        }
    };

    /**
     * Keeps the marked row but sets anim false, so the next bind calls stopBars on its equalizer.
     */
    private BroadcastReceiver stopanim = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            id = arg1.getLongExtra("id",0);
            anim =false;
            notifyDataSetChanged();
        }
    };

    /**
     * Sets anim true again so the marked row's bars animate on the next bind.
     */
    private BroadcastReceiver startanim = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            id = arg1.getLongExtra("id",0);
            anim =true;
            notifyDataSetChanged();
        }
    };

    /**
     * Linear scan of Items that returns the first row whose song id equals the given id, or -1
     * when no row has it; a duplicate id resolves to its first row.
     */
    int getItemPositionByAdapterId(long id) {
        for (int i = 0; i < Items.size(); i++) {
            if ( Items.get(i).getSongId()==id) {
                return i;
            }
        }
        return -1;
    }
    

    /**
     * Keeps the caller's list by reference; nothing is copied.
     */
    public HRecycleviewAdapter(Context c, ArrayList<Table_songs> list) {
        this.context = c;
        // Items and temps both point at the caller's list.
        this.Items = list;
        this.temps = list;
        controls = new Controls(c);
        db = new DatabaseManager(c);
        // Only bundles the three receivers; they are registered and unregistered through attach
        // and detach below.
        receivers = new SongListReceivers(c, broadcastReceiver, stopanim, startanim);
        data = new Table_songs();
        // Both this field and user_id are static, so creating a new adapter changes the values
        // seen by the others.
        device_id_prefs = context.getSharedPreferences("DeviceId",Context.MODE_PRIVATE);


    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Ties the receivers to the lifetime of the RecyclerView this adapter is attached to.
        receivers.attach(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        receivers.detach(recyclerView);
    }


    /**
     * Row view holder; a tap on the row itself plays the song, while the option icons get their
     * listeners in onBindViewHolder.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView songname;
        final TextView songtime;
        final TextView albumname;
        CircleImageView album_image;
        ImageView song_options_img;
        EqualizerView equalizer;
        LinearLayout relative_song_item;
        final LinearLayout song_options, song_optionsLayout;
        ImageView share, addtoplaylist, like,download,ringtone;

        public ItemHolder(View itemView) {
            super(itemView);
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
        public void onClick(View view) {
            // getAdapterPosition gives the row's current index at click time, unlike the position
            // captured when the row was bound.
            adapter_position = getAdapterPosition();
            // The player then reads from this same list object, so later changes to Items also
            // show up in PlayerConstants.
            PlayerConstants.list_Of_Tracks = Items;
            anim =true;
            // For a video the running player service is stopped and Player_Activity is opened at
            // this index, with extras naming the source.
            if(PlayerConstants.list_Of_Tracks.get(adapter_position).getIsVideo().equals("true"))
            {
                Intent i = new Intent(Constant.Package_Name+".action.STOP");
               i.setPackage(Constant.Package_Name);
               context.stopService(i);

                Intent intent_track = new Intent(context,Player_Activity.class);
                intent_track.putExtra("Song_number",adapter_position);
                intent_track.putExtra("activities","playlist_Fragment");
                context.startActivity(intent_track);
            }else {
                Intent i = new Intent(Constant.Package_Name+".action.STOP");
                i.setPackage(Constant.Package_Name);
                context.stopService(i);

                // The first app config entry gives how many clicks make a cycle. AdFreq counts up
                // and wraps to zero on reaching it: with "3" it goes 0, 1, 2, 3, 0. parseInt
                // throws on a non-numeric value.
                String adsclicksno = ((Configuration.AppConfigEntity)Constant.GetAppConfig(context).getAppConfig().get(0)).getAdsclicksno();
                if(Constant.AdFreq == Integer.parseInt(adsclicksno))
                {
                    Constant.AdFreq=0;
                }else
                {
                    Constant.AdFreq++;
                }
            }
            // Runs for video and audio alike, after the stop intent, so the chosen index becomes
            // the current track.
            controls.ChangeSongControl(context,adapter_position);
            // Setting id as well as adapter_position makes the equalizer check in onBindViewHolder
            // pass for this row after the redraw.
            id = PlayerConstants.list_Of_Tracks.get(adapter_position).getSongId();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one view type is enough.
        return 0;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.testingsth, null);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        SharedPreferences preferences = context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        // A stored language containing "ar" picks the Arabic song name; an empty or missing value
        // falls back to the English name.
        String language = preferences.getString("Language", "");
        String songname ="";
        if(language.contains("ar"))
        {
            songname = Items.get(position).getSongNameAr();
        }else
        {
            songname = Items.get(position).getSongNameEn();
        }

        // The album is looked up by the song's album id up to three times. When no album is found,
        // none of the texts or the image is set, so a recycled row keeps whatever it showed
        // before. The album name is always the Arabic one.
        if (db.getAlbumById(Items.get(position).getSongAlbumId())!=null){
            String albumname = db.getAlbumById(Items.get(position).getSongAlbumId()).getAlbumNameAr();
            holder.songname.setText(songname);
            holder.albumname.setText(albumname);
            holder.songtime.setText(Items.get(position).getSongDuration());
            Picasso.with(context).load(db.getAlbumById(Items.get(position).getSongAlbumId().intValue()).getAlbumImagePath()).into(holder.album_image);
        }
        // Opening shows the strip and schedules a hide after 5000 ms. A second tap while isOpen is
        // 1 hides it at once, whichever row opened it.
        holder.song_options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isOpen==0){
                    holder.song_optionsLayout.setVisibility(View.VISIBLE);
                    isOpen=1;
                    holder.song_options_img.setImageResource(R.drawable.options_active);
                    // hide the options again after five seconds
                    if (holder.song_optionsLayout.getVisibility() == View.VISIBLE) {
                        // The delayed hide runs even if the strip was closed and opened again in
                        // the meantime, so it may close a later opening early.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                holder.song_optionsLayout.setVisibility(View.INVISIBLE);
                                isOpen=0;
                                holder.song_options_img.setImageResource(R.drawable.tracks_options);
                            }
                        }, 5000);
                    }
                }else{
                    holder.song_optionsLayout.setVisibility(View.INVISIBLE);
                    isOpen=0;
                    holder.song_options_img.setImageResource(R.drawable.tracks_options);
                }

            }
        });
        // Hidden by default, since views are reused and a row that was playing before must not
        // keep its equalizer.
        holder.equalizer.setVisibility(View.GONE);
        // Both the stored index and the song id must match. After the list changes, a stale index
        // that now holds another song shows nothing.
        if (adapter_position==position && id ==Items.get(position).getSongId()){
            // Records which row was last drawn as playing.
            Constant.lastpostion=position;
            holder.equalizer.setVisibility(View.VISIBLE);
            if(anim)
            {
                holder.equalizer.animateBars();
            }
            else
            {
                holder.equalizer.stopBars();
            }

        }
        // Like the other option listeners, this uses the position captured at bind time, not the
        // row's current adapter position.
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the favorite flag on a fresh copy of the song read from the database.
                // isUpdated=1 marks the row as changed, and only removal also closes the options
                // strip.
                if (db.check_is_Song_bookmarked(""+Items.get(position).getSongId()))
                {
                    Table_songs d =  db.getTrackById(Items.get(position).getSongId().intValue());
                    d.setIsFav(0);
                    d.setIsUpdated(1);
                    db.UpdateSingleTrack(d);
                    Toast.makeText(context,        context.getString(R.string.Fav_deleted)
                            , Toast.LENGTH_SHORT).show();
                    holder.like.setImageResource(R.drawable.like);
                    holder.song_optionsLayout.setVisibility(View.INVISIBLE);
                    isOpen=0;
                    holder.song_options_img.setImageResource(R.drawable.tracks_options);
                }
                else {
                    Table_songs d =  db.getTrackById(Items.get(position).getSongId().intValue());
                    d.setIsFav(1);
                    d.setIsUpdated(1);
                    db.UpdateSingleTrack(d);
                    Toast.makeText(context,       context.getString(R.string.Fav_Added)
                            , Toast.LENGTH_SHORT).show();
                    holder.like.setImageResource(R.drawable.like_active);
                }
            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.song_optionsLayout.setVisibility(View.INVISIBLE);
                isOpen=0;
                holder.song_options_img.setImageResource(R.drawable.tracks_options);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The share text joins string resources with the Arabic song name, the album text
                // shown in the row and the sharing link from the first app config entry.
                String str = context.getResources().getString(R.string.Listen) +" "+Items.get(position).getSongNameAr()
                        + " "+context.getResources().getString(R.string.From)+" "+holder.albumname.getText().toString()+" "
                        + context.getResources().getString(R.string.share)+"  "+((Configuration.AppConfigEntity)Constant.GetAppConfig(context).getAppConfig().get(0)).getSharinglink() ;
                sendIntent.putExtra(Intent.EXTRA_TEXT,str);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                context.startActivity(sendIntent);
            }
        });

        holder.addtoplaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.song_optionsLayout.setVisibility(View.INVISIBLE);
                isOpen=0;
                holder.song_options_img.setImageResource(R.drawable.tracks_options);
                // Closes the strip first, then opens the playlist picker for this row's song.
                showPlayListDialog(position);
            }
        });


        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                song_position=position;
                // A song counts as downloaded when the cache folder has a non-empty file named by
                // the MD5 key of its path. Otherwise a download task runs on the shared thread
                // pool so it can overlap other tasks.
                if (isInFolder( new Md5FileNameGenerator().generate(Items.get(position).getSongPath())))
                {
                    Toast.makeText(context, "تم تحميل الاغنيه سابقا", Toast.LENGTH_LONG).show();
                }else
                {
                    new downloadtrack(Items.get(position), context,song_position).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,Items.get(position).getSongPath());
                }
            }
        });
        holder.ringtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                song_position=position;

                // Videos are refused. An audio file missing from the cache goes to SetRingtone
                // with the song path. Only a cached file goes through the permission check and on
                // to putRingTone.
                if (Items.get(position).getIsVideo().equals("true"))
                {
                    Toast.makeText(context, "لايمكن وضع الفيديو ك نغمه رنين ", Toast.LENGTH_LONG).show();
                } else if(!isInFolder( new Md5FileNameGenerator().generate(Items.get(position).getSongPath())))
                {
                    new SetRingtone(Items.get(position), context,song_position).execute(Items.get(position).getSongPath());
                }
                else
                {
                    checkpermission();
                }
            }
        });
    }

    /**
     * Lists the user's own playlists, chosen by getListPlaylistsByIsSystem(0,0). Picking one adds
     * the song, the positive button opens playlist creation, and the negative button just closes
     * the dialog.
     */
    public void showPlayListDialog(final int pos){

        final ArrayList<table_Playlists> items = db.getListPlaylistsByIsSystem(0,0);

        PlaylistItemAdabterDialog playlistItemAdabterDialog = new PlaylistItemAdabterDialog(context,items,0);
        new MaterialDialog.Builder(context)
                .title(R.string.Playlist)
                .negativeText(R.string.CANCEL)
                .positiveText(R.string.add_new_playlist)
                .adapter(playlistItemAdabterDialog, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // If the song is already in the chosen playlist, only a toast is shown and
                        // the dialog stays open.
                        if (db.TrackPLaylist_Inserted(Items.get(pos).getSongId().intValue(),items.get(which).getId()))
                      {
                            Toast.makeText(context,        context.getString(R.string.Aready_add_new_playlist)
                                    , Toast.LENGTH_SHORT).show();
                        }
                        else {
                            table_PlaylistsTracks playlistsTracks= new table_PlaylistsTracks();
                            playlistsTracks.setSongId(""+Items.get(pos).getSongId());
                            playlistsTracks.setPlaylistId(""+items.get(which).getId());
                            db.insertSingleTrackInPlaylist(playlistsTracks);
                            // The playlist is marked updated after gaining a track, then the
                            // dialog is dismissed and rebuilt.
                            table_Playlists t  = items.get(which);
                            t.setIsUpdated(1);
                            db.UpdataSinglePlaylist(t);
                            dialog.dismiss();
                            // Reopening builds the list again from the database, so the user can
                            // add the song to more playlists in a row.
                            showPlayListDialog(pos);
                        }
                    }
                })



                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Log.d("dialog","add");
                        // The input dialog receives the same row index so the new playlist gets
                        // this song.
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

    public void showInputDialog(final int pos) {
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.addplaylist,null);
        final TextView textView=(TextView) v.findViewById(R.id.text_counter);
        inputDialog.setView(v);
        final EditText editText =(EditText)v.findViewById(R.id.addPlaylist_editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 20; the listener itself blocks no input past
                // that count.
                textView.setText(s.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Button btn_addPlayList =(Button) v.findViewById(R.id.confirm_addPlaylist);
        Button btn_calcel_addPlaylist = (Button)v.findViewById(R.id.cancel_addPlayList);
        final AlertDialog alertDialog= inputDialog.create();
        alertDialog.show();
        btn_addPlayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text is ignored and the dialog stays open. Any other text becomes both the
                // Arabic and English name.
                if (!editText.getText().toString().equals("")) {

                    // Each request has its own playlist object, and its callback writes the
                    // server uid into that object and its own row.
                    final table_Playlists p =  new table_Playlists();
                    p.setPlaylistAr(editText.getText().toString());
                    p.setPlaylistEn(editText.getText().toString());
                    p.setIsSystem(0);
                    p.setIsUpdated(1);
                    p.setPlaylistUid(""+0);
                    p.setSystemListen(0);
                    p.setUserListen(0);
                    p.setIsFavorite(0);
                    p.setIs_Deleted(0);
                    p.setRating(0);
                    p.setSquareImage("2131165664");
                    // The local insert comes first: its row id is needed for the track link below
                    // and is written back to p once the server answers.
                    final long PlyId=db.addNewPlayList(p);
                    RestAdapter restAdapter = new RestAdapter.Builder().setLog(new AndroidLog("Create playlist")).setEndpoint("https://api.music-service.example/service.asmx").build();
                    // Both the user id and the device id fall back to "0" when not stored.
                    user_id = context.getSharedPreferences("UserPref", Context.MODE_PRIVATE).getString("Tid","0");
                    Retrofit_API request =restAdapter.create(Retrofit_API.class);
                     // The call is asynchronous: the code below runs at once, and the playlist
                     // keeps uid "0" until success updates it.
                     request.getPlaylistUID(Constant.APP_ID, user_id, editText.getText().toString(),device_id_prefs.getString("deviceid","0"), new Callback<Response>() {
                        @Override
                        public void success(Response response, Response response2) {

                            try
                            {
                                // Only the first line of the reply body is read.
                                BufferedReader reader = new BufferedReader(new InputStreamReader(response.getBody().in()));
                                output = reader.readLine();
                            }
                            catch (IOException ex)
                            {
                                ex.printStackTrace();
                            }
                            // Strips the wrapper and prefix from the reply: a line such as
                            // PlaylistId:57{"d":null} becomes 57.
                            output=output.replace("{\"d\":null}","");
                            output=output.replace("PlaylistId:","");

                            // Any reply containing "Error" stores uid "0", the same value the
                            // playlist started with.
                            if (output.contains("Error" )){
                                output="0";
                            }
                            p.setPlaylistUid(output);
                            // The local id is set again on p before updating, as the insert
                            // leaves p detached without it.
                            p.setId(PlyId);
                            db.UpdatePlaylist(p);
                        }

                        @Override
                        public void failure(RetrofitError error) {

                        }
                    });
                    // The song is linked to the new playlist by its local id, without waiting for
                    // the server uid.
                    table_PlaylistsTracks playlistsTracks= new table_PlaylistsTracks();
                    playlistsTracks.setSongId(""+Items.get(pos).getSongId());
                    playlistsTracks.setPlaylistId(""+PlyId);
                    db.insertSingleTrackInPlaylist(playlistsTracks);

                    alertDialog.dismiss();

                    // The picker is reopened so the new playlist appears in its list.
                    showPlayListDialog(pos);
                }
            }
        });

        btn_calcel_addPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
            }
        });
    }


    public void checkpermission()
    {
        // From API 23 the app must hold the system write-settings grant, checked with canWrite;
        // below that, the permission is checked directly. When allowed, the ringtone is set at
        // once.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 23 ? Settings.System.canWrite(context)
                : ContextCompat.checkSelfPermission(context, "android.permission.WRITE_SETTINGS") == PackageManager.PERMISSION_GRANTED)
        {
            putRingTone();
        }
        else if (sdkVersion >= 23)
        {
            // ask the user to allow modifying system settings for this app
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            // Requires context to be an Activity, or the cast throws. The result arrives in that
            // Activity with request code WRITE_PERMISSION_REQUEST.
            intent.setData(Uri.parse("package:" + ((Activity) context).getPackageName()));
            ((Activity) context).startActivityForResult(intent, Player_Activity.WRITE_PERMISSION_REQUEST);
        }
        else
        {
            // Below API 23 a runtime request is made with the same request code as the settings
            // screen; context must be an Activity for the cast.
            ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.WRITE_SETTINGS"}, Player_Activity.WRITE_PERMISSION_REQUEST);
        }

    }


    public void putRingTone()
    {
        // Same cache folder and MD5 file name that isInFolder checks, taken for the song saved in
        // song_position.
        String path = Environment.getExternalStorageDirectory()+"/Android/data/"+ Constant.Package_Name+"/cache/video-cache/" + new Md5FileNameGenerator().generate(Items.get(song_position).getSongPath());
        File file = new File(path);
        // Size in whole megabytes, rounded down: 5,500,000 bytes gives 5, and anything under 1 MB
        // gives 0.
        final int filesize = Integer.parseInt(String.valueOf(file.length() / 1024 / 1024));
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE,Items.get(song_position).getSongNameAr() +".mp3");
        values.put(MediaStore.MediaColumns.SIZE,filesize);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.ARTIST, "Sample Artist");
        // Duration and artist are fixed values rather than read from the file.
        values.put(MediaStore.Audio.Media.DURATION,9000);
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
        // The uri from the insert becomes the phone's default ringtone.
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
        Toast.makeText(context, "تم وضع الاغنية كنغمة رنين", Toast.LENGTH_LONG).show();
    }

    /**
     * Returns true only for a file in the cache folder that exists and has a length above zero; a
     * missing file has length 0.
     */
    public boolean isInFolder(String name){
        String path = Environment.getExternalStorageDirectory()+"/Android/data/"+ Constant.Package_Name+"/cache/video-cache/";
        File file = new File(path+name);
        if(file.exists() & file.length() > 0){
            return true;
        }

        return false;
    }

    /**
     * No per-row cleanup runs when a row is recycled.
     */
    @Override
    public void onViewRecycled(ItemHolder holder) {
    }

}
