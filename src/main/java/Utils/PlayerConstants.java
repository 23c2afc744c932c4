/*
 * Holds the player's global mutable state as static fields shared by the controls, activities and
 * fragments. The current track is list_Of_Tracks at SONG_NUMBER, and Controls reads and writes
 * these fields directly, so all readers see the same values with no synchronization. Flags such as
 * playeractivity and quickplayer tell Controls which views exist and may be updated.
 */
package Utils;

import GreenDAO.Table_feeds;
import GreenDAO.Table_songs;

import Model.Dialog_list;

import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import java.util.ArrayList;

public class PlayerConstants {


    public static String Current_Album = "0";
    public static ArrayList<Table_feeds> list_Of_Feeds = new ArrayList<Table_feeds>();
    public static ArrayList<Table_songs> Next_list_Of_Tracks = new ArrayList<Table_songs>();
    /**
     * The queue Controls plays from; SONG_NUMBER must stay in the range 0 to size minus 1 whenever
     * Controls reads it.
     */
    public static ArrayList<Table_songs> list_Of_Tracks = new ArrayList<Table_songs>();
    public static int Repiat = 0;
    /**
     * When true, Controls writes to Player_Activity's static views, so it must only be true while
     * those views exist.
     */
    public static boolean playeractivity = false;
    /**
     * When true, Controls updates QuickControlsFragment's static title, artwork and play button
     * views.
     */
    public static boolean quickplayer = false;
    public static boolean playlist = false;
    public static ArrayList<Dialog_list> listOperator;
    public static ArrayList<Dialog_list> listSetIcon;
    public static int SongProgress;
    public static int current_played;
    public static int SONG_TotalDuration;
    public static int seek_to;
    public static boolean SONG_CHANGED;

    public static boolean SONG_STOPED = true;
    public static boolean player_progress = false;
    public static boolean player_buffer = false;

    /**
     * Index into list_Of_Tracks; Controls wraps it to 0 past the end and to the last index before
     * the start.
     */
    public static int SONG_NUMBER = 0;
    public static boolean isRepeat = false;
    /**
     * While true, nextControl and previousControl in Controls leave the current track unchanged.
     */
    public static boolean Repeat_song = false;
    public static boolean isshuffle = false;


    public static Handler PROGRESSBAR_HANDLER;

    public static boolean LANDSCAPE = false;
    public static boolean video_prograss = false;
    public static int Song_time_progress;
    public static int Song_time;

    public static Handler SONG_CHANGE_HANDLER;
    public static Handler PLAY_PAUSE_HANDLER;
    public static Handler SEEK_TO_HANDLER;
    public static Handler SMALL_PLAYER_CHANGE_HANDLER;
    /**
     * ChangeSongControl hides this view and sets it to null when switching to a video track.
     */
    public static SurfaceView mSurfaceView;
    public static SurfaceHolder mSurfaceHolder;
    public static ImageView imageView_artist_pic;


}
