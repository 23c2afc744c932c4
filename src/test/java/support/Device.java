package support;

import DravaNia.sideMenuItem;

import activities.MainActivity;
import activities.SplashScreen;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.evranix.badawi.R;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The device's and the user's part in a test: permissions granted, a device id, and waiting while
 * background work and the main looper run.
 */
public final class Device {

    public static final String DEVICE_ID = "356938035643809";

    private Device() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void prepare() {
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // This device has no Google Play services to bind to.
        Shadows.shadowOf(app()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        Shadows.shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
    }

    /** Sets the user paid, as only test code may. */
    public static void setPaid() {
        app().getSharedPreferences("UserPref", Context.MODE_PRIVATE).edit().putString("Is_charged", "1").commit();
    }

    /** Launches the app and returns the screen the launcher opens. */
    public static Intent launch() throws Exception {
        final Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitUntil(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    /** The main screen of a paid user, after the launcher has imported the catalogue. */
    public static MainActivity mainScreen() throws Exception {
        prepare();
        setPaid();
        return Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
    }

    /**
     * Taps the main screen's side-menu section of a type, and returns the screen it starts, or
     * null when it shows a fragment.
     */
    public static Intent openSection(MainActivity main, int type) throws Exception {
        ListView menu = (ListView) main.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((sideMenuItem) menu.getAdapter().getItem(i)).getSectionTypeId() == type) {
                menu.performItemClick(null, i, i);
            }
        }
        waitUntil(() -> true);
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** Runs the main looper, its clock moving with the time, until the condition holds; fails after 20 seconds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 2000; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("Timed out waiting");
    }
}
