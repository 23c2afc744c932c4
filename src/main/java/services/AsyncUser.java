/*
 * On creation, this service sends local changes to the server. It reads song and playlist rows
 * flagged as updated from DatabaseManager and turns them into Track_Actions and Playlist_Actions.
 * It wraps them with the stored "Tid" preference and Constant.APP_ID in a UserSyncModel, then
 * posts it as JSON through a Retrofit 1 callback. On success the same rows get isUpdated 0 and are
 * written back, so they are not sent again. onBind throws, so the service can only be started.
 */
package services;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;
import GreenDAO.table_Playlists;

import Model.Playlist_Actions;
import Model.SendData;
import Model.Track_Actions;
import Model.UserSyncModel;

import Retrofit.Retrofit_API;

import Utils.Constant;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AsyncUser extends Service {
    SharedPreferences pref;
    /**
     * Data and PlaylistData keep the rows that were sent, so the success callback clears exactly
     * those rows.
     */
    ArrayList<Table_songs> Data;
    ArrayList<table_Playlists> PlaylistData;

    DatabaseManager db;
    @Override
    public void onCreate() {
        super.onCreate();

        // The "UserPref" preferences also supply the "Tid" value put in the request.
        pref=this.getSharedPreferences("UserPref", MODE_PRIVATE);
        db=new DatabaseManager(this);
        // Building the payload runs on the calling thread; only the server reply arrives later
        // through the callback.
        Generate_AsyncData();
        if(db.getUpdatedList().size()>0||db.getPlaylistByIsupdated().size()>0) {
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = df.format(c.getTime());
            pref.getString("last_Sync", formattedDate);
        }


    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works when started.
        throw new UnsupportedOperationException("Not yet implemented");
    }
    public void Generate_AsyncData()
    { ArrayList<Track_Actions> songData=new  ArrayList<>();
        ArrayList<Playlist_Actions> playData=new  ArrayList<>();
        Data= db.getUpdatedList();

        for(int i=0;i<Data.size();i++)
        {
            Track_Actions TempActions=new Track_Actions();
            // The song id is narrowed from its boxed value to int with intValue().
            TempActions.setT_Id(Data.get(i).getSongId().intValue());
            TempActions.setLis(Data.get(i).getUserListen());
            TempActions.setIsFav(Data.get(i).getIsFav());
            // A song with no rating is sent with rating 0 rather than null.
            if(Data.get(i).getRating() == null)
            {
                TempActions.setRating(0);
            }
            else {
                TempActions.setRating(Data.get(i).getRating());
            }
            songData.add(TempActions);
        }
        PlaylistData=db.getPlaylistByIsupdated();
        for(int i=0;i<PlaylistData.size();i++)
        {
            List<Integer> DummyList = new ArrayList<Integer>();
            Playlist_Actions TempActions=new Playlist_Actions();
            // The playlist uid is stored as a string and parsed here; a non-numeric uid throws
            // NumberFormatException.
            TempActions.setPlyId(Integer.parseInt(db.getPlaylistByIsupdated().get(i).getPlaylistUid()));
            TempActions.setPlynameAr(db.getPlaylistByIsupdated().get(i).getPlaylistAr());
            TempActions.setPlynameEn(db.getPlaylistByIsupdated().get(i).getPlaylistEn());
            TempActions.setLis(db.getPlaylistByIsupdated().get(i).getSystemListen());
            TempActions.setUList(db.getPlaylistByIsupdated().get(i).getUserListen());
            TempActions.setIs_Delete(db.getPlaylistByIsupdated().get(i).getIs_Deleted());
            TempActions.setFav(db.getPlaylistByIsupdated().get(i).getIsFavorite());

            // Tracks are looked up by the playlist's local id (getId), while the server gets the
            // parsed uid as PlyId.
            List<Table_songs> playlistSongs = db.getCustomPlaylistsTracks(db.getPlaylistByIsupdated().get(i).getId());

            for (Table_songs song : playlistSongs) {
                // Only song ids go into Tracks, in the order the database returns them.
                DummyList.add(song.getSongId().intValue());

            }
            TempActions.setTracks(DummyList);


            playData.add(TempActions);
        }

     // "Tid" falls back to an empty string if it was never stored.
     UserSyncModel userSyncModel=new UserSyncModel(songData, playData, pref.getString("Tid", ""),Constant.APP_ID);
        Gson gson = new Gson();

     RestAdapter adapter = new RestAdapter.Builder()
             .setEndpoint("https://api.musicsync.example/service.asmx")
             .build();

        Retrofit_API api = adapter.create(Retrofit_API.class);

        // The request is sent only when at least one song or playlist changed; with both lists
        // empty nothing is posted.
        if(( PlaylistData.size()>0)||( Data.size()>0)) {
            api.AsyncData(new SendData(gson.toJson(userSyncModel))

                    ,
                    new Callback<Response>() {
                        @Override
                        public void success(Response result, Response response) {
                            BufferedReader reader = null;

                            //An string to store output from the server
                            String output = "";

                            try {
                                //Initializing buffered reader
                                reader = new BufferedReader(new InputStreamReader(result.getBody().in()));

                                //Reading the output in the string
                                output = reader.readLine();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // The flags are cleared on any success reply, even when reading the
                            // body failed.
                            SetIsUpdatedToFalse(Data, PlaylistData);

                            Log.d("result", output);
                        }

                        @Override
                        public void failure(RetrofitError error) {

                        }
                    });
        }
    }
    /**
     * Sets isUpdated to 0 on each given row and saves each row through its own update call.
     */
    public void SetIsUpdatedToFalse(ArrayList<Table_songs> songsArrayList,ArrayList<table_Playlists> playlistArrayList)
    {
        for (Table_songs song : songsArrayList) {
            song.setIsUpdated(0);
            db.UpdateSingleTrack(song);


        }
        for(table_Playlists playlist:playlistArrayList)
        {

            playlist.setIsUpdated(0);

            db.UpdataSinglePlaylist(playlist);}

    }
}
