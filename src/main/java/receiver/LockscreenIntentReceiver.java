/*
 * On each broadcast, while the static isFirst flag is true, sets the device wallpaper to
 * Constant.currentImage through WallpaperManager. An IOException from setBitmap is printed and the
 * broadcast is otherwise ignored.
 */
package receiver;

import Utils.Constant;

import activities.LockScreenActivity;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public class LockscreenIntentReceiver extends BroadcastReceiver {
    public static boolean isFirst=true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isFirst) {
            try {
                WallpaperManager myWallpaperManager
                        = WallpaperManager.getInstance(context);

                myWallpaperManager.setBitmap(Constant.currentImage);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    private void start_lockscreen(Context context) {
        Intent i = new Intent(context, LockScreenActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
