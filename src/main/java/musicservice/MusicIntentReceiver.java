/*
 * Turns system broadcasts into commands for the app's own music service. When audio becomes noisy,
 * for example when headphones are unplugged, it sends a PAUSE action and resets whichever player
 * buttons are flagged as showing to the play image. Media button key events are matched on
 * key-down only to TOGGLE_PLAYBACK, PLAY, PAUSE, STOP, SKIP or REWIND. Each action is sent by
 * startService on an intent limited to Constant.Package_Name.
 */
package musicservice;

import Fragments.QuickControlsFragment;

import Utils.Constant;
import Utils.PlayerConstants;

import activities.Player_Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

import com.evranix.badawi.R;

/**
 * Receives broadcasted intents. In particular, we are interested in the
 * android.media.AUDIO_BECOMING_NOISY and android.intent.action.MEDIA_BUTTON intents,
 * which is broadcast, for example, when the user disconnects the headphones.
 */
public class MusicIntentReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context ctx, Intent intent) {

		String action = intent.getAction();
		if (action.equals(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
			// setPackage keeps this action-only intent from resolving to any service outside the
			// app's own package.
			Intent i = new Intent(Constant.Package_Name + ".action.PAUSE");
			i.setPackage(Constant.Package_Name);
			ctx.startService(i);

			// The button images are static views, so each is touched only when the matching
			// PlayerConstants flag says that screen is active.
			if (PlayerConstants.quickplayer) {

				QuickControlsFragment.imageView_player_play
						.setImageResource(R.drawable.drawable_icon_play);
				QuickControlsFragment.play_flag = false;
				QuickControlsFragment.pause_flag = true;
			}

			if (PlayerConstants.playeractivity) {

				Drawable playbtn = ctx.getResources().getDrawable(
						R.drawable.player_play_);
				Player_Activity.imageView_player_button.setImageResource(android.R.color.transparent);
				Player_Activity.imageView_player_button
						.setBackgroundDrawable(playbtn);
			}

		} else if (action.equals(Intent.ACTION_MEDIA_BUTTON)) {

			// The key event is read from the extras under EXTRA_KEY_EVENT, where MEDIA_BUTTON
			// broadcasts carry the pressed key.
			KeyEvent event = (KeyEvent) intent
					.getExtras().get(Intent.EXTRA_KEY_EVENT);
			// Only ACTION_DOWN passes; otherwise one press, which also sends an ACTION_UP, would
			// fire its command twice.
			if (event.getAction() != KeyEvent.ACTION_DOWN)
				return;

			Intent i = null;
			int keycode = event.getKeyCode();
			switch (keycode) {
			// The headset hook button is treated like play/pause and toggles playback.
			case KeyEvent.KEYCODE_HEADSETHOOK:
			case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
				i = new Intent(Constant.Package_Name + ".action.TOGGLE_PLAYBACK");
				i.setPackage(Constant.Package_Name);
				ctx.startService(i);
				break;
			case KeyEvent.KEYCODE_MEDIA_PLAY:
				i = new Intent(Constant.Package_Name + ".action.PLAY");
				i.setPackage(Constant.Package_Name);
				ctx.startService(i);
				break;
			case KeyEvent.KEYCODE_MEDIA_PAUSE:
				i = new Intent(Constant.Package_Name + ".action.PAUSE");
				i.setPackage(Constant.Package_Name);
				ctx.startService(i);
				break;
			case KeyEvent.KEYCODE_MEDIA_STOP:
				i = new Intent(Constant.Package_Name + ".action.STOP");
				i.setPackage(Constant.Package_Name);
				ctx.startService(i);
				break;
			case KeyEvent.KEYCODE_MEDIA_NEXT:
				i = new Intent(Constant.Package_Name + ".action.SKIP");
				i.setPackage(Constant.Package_Name);
				ctx.startService(i);
				break;
			case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
				i = new Intent(Constant.Package_Name + ".action.REWIND");
				i.setPackage(Constant.Package_Name);
				ctx.startService(i);
				// Keycodes with no case here reach the end of the switch and send nothing.
				break;
			}

		}
	}
}
