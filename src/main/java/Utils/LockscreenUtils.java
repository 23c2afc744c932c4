package Utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps an Activity over the lock screen until it is unlocked, and tells the Activity when its
 * lock state changes.
 */
public class LockscreenUtils {

    public interface OnLockStatusChangedListener {
        void onLockStatusChanged(boolean isLocked);
    }

    private Activity locked;

    public void lock(Activity activity) {
        locked = activity;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        report(activity, true);
    }

    /**
     * Releases the Activity that was locked, if any.
     */
    public void unlock() {
        Activity activity = locked;
        if (activity != null) {
            locked = null;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            report(activity, false);
        }
    }

    private static void report(Activity activity, boolean isLocked) {
        if (activity instanceof OnLockStatusChangedListener) {
            ((OnLockStatusChangedListener) activity).onLockStatusChanged(isLocked);
        }
    }
}
