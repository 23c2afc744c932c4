/*
 * Robolectric tests of the registration screen, each reached as a new user reaches it: splash
 * screen, then sign-in with skip pressed. The "Lunch" button is expected to validate name and
 * phone, send AddUser with the device id, leave Tid "1001" stored with isLogged false, and start
 * SplashScreen, which then routes to MainActivity. Invalid input must send nothing and show the
 * wrong-phone toast. "LunchWithoutLog" starts SplashScreen at once while the registration finishes
 * in the background.
 */
package loginsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import activities.MainActivity;
import activities.SplashScreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.evranix.badawi.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class PhoneActivityTest extends AppTest {


    @Before
    public void start() throws Exception {
        Device.prepare();
    }


    /** The registration screen as a new user reaches it: launcher, then sign-in skipped. */
    private PhoneActivity registration() throws Exception {
        // Each activity is built from the intent its predecessor started, so extras such as Comeby
        // flow as they do in the app; the splash screen's start is awaited because it does not
        // happen synchronously.
        Activity login = Robolectric.buildActivity(LoginActivity.class, next(Robolectric.buildActivity(SplashScreen.class).setup().get())).setup().get();
        login.findViewById(R.id.skip).performClick();
        return Robolectric.buildActivity(PhoneActivity.class, Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /**
     * Polls with peek so nothing is consumed until an intent exists, then takes it off the queue;
     * a later call returns the one after it.
     */
    private static Intent next(final Activity activity) throws Exception {
        Device.waitUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static void fill(PhoneActivity phone, String name, String number) {
        ((EditText) phone.findViewById(R.id.username)).setText(name);
        ((EditText) phone.findViewById(R.id.Phonenumber)).setText(number);
    }

    @Test
    public void aNameAndPhoneRegisterTheUserWhoThenReachesTheMainScreen() throws Exception {
        PhoneActivity phone = registration();
        fill(phone, "Salma", "01001234567");
        phone.findViewById(R.id.Lunch).performClick();
        Intent splash = next(phone);
        assertEquals(SplashScreen.class.getName(), splash.getComponent().getClassName());
        Map<String, String> sent = backend.received("AddUser").get(0);
        assertEquals("Salma", sent.get("Name"));
        // trim allows whitespace around the number in the request.
        assertEquals("01001234567", sent.get("phone").trim());
        assertEquals(Device.DEVICE_ID, sent.get("deviceId"));
        SharedPreferences user = Device.app().getSharedPreferences("UserPref", 0);
        assertEquals("1001", user.getString("Tid", null));
        // The default true makes this fail if isLogged was never written.
        assertFalse(user.getBoolean("isLogged", true));
        // A second splash built from that intent must now route to MainActivity, since the user is
        // registered.
        assertEquals(MainActivity.class.getName(), next(Robolectric.buildActivity(SplashScreen.class, splash).setup().get()).getComponent().getClassName());
    }

    @Test
    public void anEmptyFieldOrAnInvalidPhoneSendsNothing() throws Exception {
        PhoneActivity phone = registration();
        // First click has an empty name, second a two-digit number; only the latest toast is
        // checked, so the empty-name case is covered by AddUser staying empty.
        fill(phone, "", "01001234567");
        phone.findViewById(R.id.Lunch).performClick();
        fill(phone, "Salma", "12");
        phone.findViewById(R.id.Lunch).performClick();
        assertEquals(phone.getString(R.string.wrong_telephone_waring), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("AddUser").isEmpty());
        assertNull(Shadows.shadowOf(phone).getNextStartedActivity());
    }

    @Test
    public void withoutLoginRegistersTheUserAsNotLoggedIn() throws Exception {
        PhoneActivity phone = registration();
        fill(phone, "Salma", "");
        phone.findViewById(R.id.LunchWithoutLog).performClick();
        // The screen leaves before registration finishes, which is why Tid is awaited afterwards.
        assertEquals(SplashScreen.class.getName(), Shadows.shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
        Device.waitUntil(() -> "1001".equals(Device.app().getSharedPreferences("UserPref", 0).getString("Tid", "")));
        assertFalse(Device.app().getSharedPreferences("UserPref", 0).getBoolean("isLogged", true));
        // Nothing further is started once the background registration completes.
        assertNull(Shadows.shadowOf(phone).getNextStartedActivity());
        assertEquals("Salma", backend.received("AddUser").get(0).get("Name"));
    }
}
