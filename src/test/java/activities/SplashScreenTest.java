/*
 * Launches the splash screen under different device states and checks where it leads. Each test
 * starts from Device.prepare(), then sets paid status, the stored user id, network access or an
 * install referrer. It then uses Device.launch() to get the next activity's intent. The assertions
 * read the preferences and database the splash fills, and the requests the stub backend recorded.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import DatabaseManagment.DatabaseManager;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import loginsystem.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import com.evranix.badawi.R;

import support.AppTest;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest extends AppTest {


    @Before
    public void start() throws Exception {
        // Runs before every test, so each launch starts from the same prepared device state.
        Device.prepare();
    }


    @Test
    public void firstLaunchStoresTheDeviceAndItsDataThenOpensSignIn() throws Exception {
        // On a first launch with no paid status set, the next screen is sign-in.
        Intent next = Device.launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Context app = Device.app();
        // The device id, menu structure, operators, configuration, API link and language must all
        // be saved to their named preference files.
        assertEquals(Device.DEVICE_ID, app.getSharedPreferences("DeviceId", 0).getString("deviceid", null));
        assertTrue(app.getSharedPreferences("SECTIONS", 0).getString("MenuStructure", "").contains("\"SectionUID\":25"));
        assertTrue(app.getSharedPreferences("OPERATORS", 0).getString("operators", "").contains("Vodafone"));
        assertTrue(app.getSharedPreferences("CommonPrefs", 0).getString("configuration", "").contains("badawi_chat"));
        assertEquals("http://media.badawi.example", app.getSharedPreferences("CommonPrefs", 0).getString("APILINK", null));
        assertEquals("ar", app.getSharedPreferences("CommonPrefs", 0).getString("Language", null));
        // Ten songs from the backend end up in the local database.
        assertEquals(10, new DatabaseManager(app).getListSongs().size());
        // The tracks request carries the same device id that was stored in preferences.
        assertEquals(Device.DEVICE_ID, backend.received("GetTracks").get(0).get("deviceId"));
    }

    @Test
    public void aPaidUserLandsOnTheMainScreenWithItsMenuAndHomeSections() throws Exception {
        Device.setPaid();
        // The stored user id "1001" must reach the configuration request as userId.
        Device.app().getSharedPreferences("UserPref", 0).edit().putString("Tid", "1001").commit();
        Intent next = Device.launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", backend.received("GetAppConfiguration").get(0).get("userId"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView menu = (ListView) main.findViewById(R.id.list_slidermenu);
        // Sixteen entries, the same count the main screen menu test walks through.
        assertEquals(16, menu.getAdapter().getCount());
        LinearLayout home = (LinearLayout) main.findViewById(R.id.Big_Container);
        List<String> titles = new ArrayList<>();
        // Only children with a section_title view count as titled sections; the others are
        // skipped.
        for (int i = 0; i < home.getChildCount(); i++) {
            TextView title = (TextView) home.getChildAt(i).findViewById(R.id.section_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        assertEquals(Arrays.asList("أحدث الأغاني", "ألبومات", "قوائم مختارة", "نجومنا"), titles);
        // Nine children in all, of which four carry the titles above.
        assertEquals(9, home.getChildCount());
    }

    @Test
    public void withoutNetworkAPaidUserGetsTheMainScreen() throws Exception {
        // A null active network means no connection; a paid user still reaches the main screen.
        Shadows.shadowOf(connectivity()).setActiveNetworkInfo(null);
        Device.setPaid();
        assertEquals(MainActivity.class.getName(), Device.launch().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkAnUnpaidUserGetsTheErrorDialogWhoseExitClosesAndWhoseRetryTriesAgain() throws Exception {
        // Kept so the network can be restored before the retry below.
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        Shadows.shadowOf(connectivity()).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        // The dialog's cancel button closes the splash.
        assertTrue(splash.isFinishing());

        final SplashScreen again = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // While offline, the second splash must not have asked the backend for the configuration.
        assertTrue(backend.received("GetAppConfiguration").isEmpty());
        // Network returns before the confirm tap, so the retry can succeed and lead on to sign-in.
        Shadows.shadowOf(connectivity()).setActiveNetworkInfo(online);
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Device.waitUntil(() -> Shadows.shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anInstallReferrerIsSentOnceWithTheDeviceId() throws Exception {
        // The referrer arrives by broadcast before the first launch.
        Device.app().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "friend-42"));
        Device.launch();
        // The "SentReferral" preference flips to "1" once the referral has been sent.
        Device.waitUntil(() -> "1".equals(Device.app().getSharedPreferences("SentReferral", 0).getString("sent", "0")));
        // The second launch must not send it again, so the backend sees exactly one SendReferral.
        Device.launch();
        assertEquals(1, backend.received("SendReferral").size());
        assertEquals("friend-42", backend.received("SendReferral").get(0).get("Id"));
        assertEquals(Device.DEVICE_ID, backend.received("SendReferral").get(0).get("deviceId"));
    }

    /**
     * Shared by the offline tests to reach the connectivity shadow.
     */
    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) Device.app().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
