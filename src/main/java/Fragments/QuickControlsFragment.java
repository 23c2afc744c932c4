/*
 * Drives the compact now-playing card, which shows the current track's title, album name and album
 * art, a thin progress bar, and play, previous and next buttons. The displayed track is
 * PlayerConstants.list_Of_Tracks at PlayerConstants.SONG_NUMBER, with names chosen by the stored
 * language. Button taps go through Controls and stop or start MusicService, while play_flag and
 * pause_flag track whether the last action played or paused. While the fragment is resumed, a
 * receiver on MusicService.BROADCAST_ACTION feeds progress, buffer and titles into the card. The
 * views and flags are static fields, so other code can reach and change them.
 */
package Fragments;

import DatabaseManagment.DatabaseManager;

import Utils.Constant;
import Utils.Controls;
import Utils.Networks;
import Utils.PlayerConstants;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import musicservice.MusicService;

public class QuickControlsFragment extends Fragment implements View.OnClickListener {
	private View rootView;
	private boolean isReceiverRegistered;
	public static ImageView imageView_player_play	;
    /**
     * Shared play state. play_flag is set after starting or resuming, pause_flag after pausing,
     * and onClick reads both to pick the next action.
     */
    public static boolean play_flag =false;
    public static boolean pause_flag =false;
	private int seekMax;
	private static int songEnded;
	 boolean mBroadcastIsRegistered;
	 private DatabaseManager db;
    public static RelativeLayout topContainer;
	ProgressBar seekBar_SongProgress,seekBar_SongProgress_second ;
	public static TextView mTitle,mArtist;
	public static CircleImageView AlbumArt;
    Context context;
	public static ImageView imageView_player_prevous;
	public static ImageView imageView_player_forward;

    /**
     * The spinner shown while a play, previous or next request runs. showLoadingDialog makes it
     * visible, and the pause and resume branches hide it again.
     */
    public static ProgressBar progressBar_palyer_button;
    Controls controls;
	private Networks net;
	void showLoadingDialog() {
		progressBar_palyer_button.setVisibility(View.VISIBLE);
	}

    
	 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {
		 	rootView=inflater.inflate(R.layout.bottom_nowplaying_card, container, false);
	        controls=new Controls(getActivity());
            net=new Networks(getActivity());
	        db=new DatabaseManager(getActivity());
	        imageView_player_play=(ImageView)rootView.findViewById(R.id.imageView_player_play);
            mTitle=(TextView)rootView.findViewById(R.id.title);
            mArtist=(TextView)rootView.findViewById(R.id.album);
            imageView_player_play.setOnClickListener(this);
            AlbumArt=(CircleImageView)rootView.findViewById(R.id.album_art_nowplayingcard);
            topContainer=(RelativeLayout)rootView.findViewById(R.id.topContainer);

	        imageView_player_prevous=(ImageView)rootView.findViewById(R.id.imageView_player_prevous);
            imageView_player_forward=(ImageView)rootView.findViewById(R.id.quickplayer_player_forward);
            imageView_player_forward.setOnClickListener(this);
            imageView_player_prevous.setOnClickListener(this);
            progressBar_palyer_button=(ProgressBar)rootView.findViewById(R.id.progressBar_palyer_button);
	        seekBar_SongProgress=(ProgressBar)rootView.findViewById(R.id.lockscreen_progress);
			// measure(0, 0) passes unspecified specs, so the bar reports its natural height before
			// layout. A negative top margin of half that height pulls the bar up over the edge
			// above, and the vertical scale halves its thickness.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) seekBar_SongProgress.getLayoutParams();
			seekBar_SongProgress.measure(0, 0);
			params.setMargins(0, -(seekBar_SongProgress.getMeasuredHeight()/2), 0, 0);
			seekBar_SongProgress.setLayoutParams(params);
			seekBar_SongProgress.setScaleY(0.5f);

            // Marks the quick player as active for other code that reads PlayerConstants.
            PlayerConstants.quickplayer = true;
	        // Asks Constant to load tracks when the shared list is empty, because
	        // updateNowplayingCard reads the list at SONG_NUMBER and needs that index in range.
	        if(PlayerConstants.list_Of_Tracks.isEmpty())
	        {
		        Constant.GetTrackList(getActivity());
	        }
	        updateNowplayingCard();
		 return rootView;
	 }
	 private void updateUI(Intent serviceData) {

	        // Every extra arrives as a string. Integer.parseInt throws on null or non-numeric
	        // text, so the broadcast must carry numeric counter, mediamax, song_ended and buffer
	        // values.
	        String counter = serviceData.getStringExtra("counter");
	        String mediamax = serviceData.getStringExtra("mediamax");
	        String song_ended = serviceData.getStringExtra("song_ended");

            String buffer = serviceData.getStringExtra("buffer");

          String songtitle = serviceData.getStringExtra("songtitle");
	        String albumtitle =serviceData.getStringExtra("albumtitle");

	        seekMax = Integer.parseInt(mediamax);
	        songEnded = Integer.parseInt(song_ended);

			seekBar_SongProgress.setMax(Integer.parseInt(mediamax));
			seekBar_SongProgress.setProgress(Integer.parseInt(counter));
			// buffer is a percentage of the track, scaled to the bar's maximum, so buffer 40 with
			// mediamax 200000 gives 80000. Multiplying before dividing keeps integer precision,
			// and the product must stay within int range.
			seekBar_SongProgress.setSecondaryProgress(Integer.parseInt(buffer) *  Integer.parseInt(mediamax) / 100);
	        mTitle.setText(songtitle);
	        mArtist.setText(albumtitle);
	    }
	public void updateControlsFragment() {
        seekBar_SongProgress.setProgress(0);
		// The now-playing card has no second bar, so this field holds none.
		if (seekBar_SongProgress_second != null) {
			seekBar_SongProgress_second.setProgress(0);
		}
	    
	}
	public void updateNowplayingCard() {
		upDateSongTitleUI();
	}
	/**
	 * Requires an attached activity and a SONG_NUMBER inside list_Of_Tracks. The album is looked
	 * up by the track's album id and each result is dereferenced, so that id must match a stored
	 * album.
	 */
	public void upDateSongTitleUI()
	    {
		   
		    String songtitle="";
		    String albumname="";
            String languagePreference = getActivity().getSharedPreferences("CommonPrefs",
                    Context.MODE_PRIVATE).getString("Language", "");


            // A language value containing "ar" picks the Arabic song and album names; any other
            // value picks the English ones.
            if (languagePreference.contains("ar"))
            {
                songtitle =  PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongNameAr();
                albumname = db.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId()).getAlbumNameAr();

            }
            else
            {
                songtitle =  PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongNameEn();
                albumname = db.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId()).getAlbumNameEn();

            }
            Log.d("SONG_NUMBER=", ""+PlayerConstants.SONG_NUMBER);
	        mTitle.setText(songtitle);
	        mArtist.setText(albumname);
           String imagePath =db.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId()).getAlbumImagePath();
            // default_tracks shows until Picasso finishes loading the album image.
            Picasso.with(getContext()).load(imagePath).placeholder(R.drawable.default_tracks).into(AlbumArt);

          // A marquee only scrolls on a selected single-line TextView, so both labels are selected
          // and made single-line.
          mTitle.setSelected(true);
          mTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
          mTitle.setSingleLine(true);

         mArtist.setSelected(true);
          mArtist.setEllipsize(TextUtils.TruncateAt.MARQUEE);
          mArtist.setSingleLine(true);
	    }
	@Override
	public void onStart() {
	    // The fragment is about to become visible.
		super.onStart(); 
		Log.d("Windows Status", "onStart"); 

	}
	@Override
	public void onStop() {
	    // The fragment is no longer visible (it is now "stopped")
		super.onStop();
		Log.d("Windows Status", "onStop"); 
	}

    // Main Broadcast

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent serviceData) {
            // Got data from service. So, Update UI.
            updateUI(serviceData);

        }
    };


@Override
public void onResume() {
    super.onResume();

    IntentFilter filter = new IntentFilter(MusicService.BROADCAST_ACTION);
    // The receiver is registered on resume, so service updates reach the card only while the
    // fragment is in the foreground.
    getActivity().registerReceiver(broadcastReceiver, filter);
    mBroadcastIsRegistered = true;
	Log.d("Windows", "onResume");
}

@Override
public void onPause() {
    super.onPause();

	// it is good practice to unregister the receiver if it not needed.
    if(mBroadcastIsRegistered)
    {
        // The flag prevents a second unregister, which Android rejects with an exception. Any
        // failure is printed and shown as a long toast, and it leaves the flag set.
        try
        {
            getActivity().unregisterReceiver(broadcastReceiver);
            mBroadcastIsRegistered = false;
        } catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.getClass().getName() + " "+e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
@Override
public void onDestroy()
{
    super.onDestroy();
    // Unregisters only when the flag is still set, as after a failed attempt in onPause.
    if(mBroadcastIsRegistered)
    {
        try 
        {
            getActivity().unregisterReceiver(broadcastReceiver);
            mBroadcastIsRegistered = false;
        } catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.getClass().getName() + " "+e.getMessage(), Toast.LENGTH_LONG).show();  
        } 
    }
    
}

	@Override
	public void onClick(View v) {
		int id=v.getId();
		 switch (id) { 
		   // When the service is playing: a set play_flag pauses, a set pause_flag resumes, and
		   // neither flag set starts playback through PlayMethod and refreshes the title. When the
		   // service is not playing: a set pause_flag resumes, and otherwise the service is
		   // stopped and ChangeSongControl restarts the track at SONG_NUMBER.
		   case  R.id.imageView_player_play : 

			   if(MusicService.isPlaying())//ពិនិត្យមើលតើវាកំពុងចាក់ ឬក៏ អត់
		        {
                        showLoadingDialog();
	                if(play_flag==true)//បើវាកំពុងចាក់រួចហើយ ពេលចុចបុតុងនេះវានឹងឈប់
	                {

	                	imageView_player_play.setImageResource(R.drawable.drawable_icon_play);
	                    controls.pauseControl();	    
	                    play_flag =false;
		                pause_flag =true;
                        progressBar_palyer_button.setVisibility(View.GONE);

	                }else if(pause_flag==true)
	                { 
		                imageView_player_play.setImageResource(R.drawable.drawable_icon_pause);
	                    controls.Play_After_PauseControl();
		                play_flag =true;

		                progressBar_palyer_button.setVisibility(View.GONE);
		              
	                }else
	                {
			            imageView_player_play.setImageResource(R.drawable.drawable_icon_pause);
			            PlayMethod();
                        upDateSongTitleUI();
			            play_flag =true;
		            }
		        }else if(pause_flag==true)
	            {
	            	imageView_player_play.setImageResource(R.drawable.drawable_icon_pause);
	                controls.Play_After_PauseControl();
	            	play_flag =true;
                    progressBar_palyer_button.setVisibility(View.GONE);

	            }
	            else
		        {

			        //Stop Song
			        Intent intent = new Intent(Constant.Package_Name + ".action.STOP");
			        // setPackage limits the action-only stop intent to this app's package, which
			        // stopService needs to accept it.
			        intent.setPackage(Constant.Package_Name);
			        getActivity().stopService(intent);
			        controls.ChangeSongControl(getActivity(),PlayerConstants.SONG_NUMBER);

		        }
                break;
            case R.id. imageView_player_prevous  :
	            // Previous and next need a network connection. Without one, only a short toast
	            // appears and no state changes.
	            if(net.isInternetAvailable())
	            {

		            //Stop Song
		            Intent stop_intent = new Intent(Constant.Package_Name + ".action.STOP");
		            stop_intent.setPackage(Constant.Package_Name);
		            getActivity().stopService(stop_intent);
                    showLoadingDialog();
		            // The service is stopped before Controls switches tracks. The title refresh
		            // then reads the new SONG_NUMBER, and the flags are reset to the playing
		            // state.
		            controls.previousControl();
		            upDateSongTitleUI();
		            imageView_player_play.setImageResource(R.drawable.drawable_icon_pause);
		            play_flag =true;
		            pause_flag =false;
		        }else
	            {
		            Toast.makeText(getActivity(),getString(R.string.Check_internet_connection),Toast.LENGTH_SHORT).show();
	            }
                break;
            case R.id.quickplayer_player_forward:

                if(net.isInternetAvailable())
                {
                    //Stop Song
                    Intent next_intent = new Intent(Constant.Package_Name + ".action.STOP");
                    next_intent.setPackage(Constant.Package_Name);
                    getActivity().stopService(next_intent);
                    showLoadingDialog();
                    // Follows the same sequence as previous: stop, show the spinner, advance,
                    // refresh the title and mark the state as playing.
                    controls.nextControl(getActivity());
			        upDateSongTitleUI();
                    imageView_player_play.setImageResource(R.drawable.drawable_icon_pause);
                    play_flag =true;
                    pause_flag =false;
                }else
                {
                    Toast.makeText(getActivity(),getString(R.string.Check_internet_connection),Toast.LENGTH_SHORT).show();
                }
                break;
        }
	}
	/**
	 * Starts playback of the current track through Controls.
	 */
	void PlayMethod()
    {
		controls.playControl();

	}



}
