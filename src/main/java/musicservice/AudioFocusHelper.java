package musicservice;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Convenience class to deal with audio focus. This class deals with everything
 * related to audio focus: it can request and abandon focus, and will intercept
 * focus change events and deliver them to a MusicFocusable interface.
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
	AudioManager mAM;
	MusicFocusable mFocusable;
	Context context;

	/**
	 * Constructs an instance of the class.
	 * 
	 * @param ctx
	 *            Your Activity or Service. Needed to obtain the audio manager.
	 * @param focusable
	 *            The MusicFocusable interface that will receive focus commands.
	 */
	public AudioFocusHelper(final Context ctx, MusicFocusable focusable) {
		mAM = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
		mFocusable = focusable;
		context = ctx;
	}

	/**
	 * Requests audio focus for music playback. The MusicFocusable interface
	 * provided in the constructor will have its onGainedAudioFocus() method
	 * called when the focus is acquired.
	 */
	public boolean requestFocus() {
		// True only for AUDIOFOCUS_REQUEST_GRANTED; any other result yields false.
		return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAM.requestAudioFocus(
				this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}

	/**
	 * Abandons audio focus. Call this when the application no longer needs to
	 * play media.
	 */
	public boolean abandonFocus() {
		return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAM
				.abandonAudioFocus(this);
	}
 
	/**
	 * Called by AudioManager on audio focus changes. We implement this by
	 * calling our MusicFocusable appropriately to relay the message.
	 */
	@Override
	public void onAudioFocusChange(int focusChange) {
		// Without a listener, focus changes are ignored.
		if (mFocusable == null)
			return;
		switch (focusChange) {
		case AudioManager.AUDIOFOCUS_GAIN:
			mFocusable.onGainedAudioFocus();
			break;
		case AudioManager.AUDIOFOCUS_LOSS:
		// Permanent and transient loss share one path: a non-ducking loss, then, for a permanent
		// loss only, the NOTIFY_DELETE broadcast.
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			mFocusable.onLostAudioFocus(false);
			// NotificationBroadcast handles this action by stopping MusicService and ending the
			// process.
			if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
				Intent intent = new Intent(MusicService.NOTIFY_DELETE);
				context.sendBroadcast(intent);
			}
			break;
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
			// True marks a loss where ducking is allowed; no broadcast is sent here.
			mFocusable.onLostAudioFocus(true);
		default:
		}
	}
}
