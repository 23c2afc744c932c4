/*
 * Robolectric tests of the activation-code screen, each starting from a user id "1001" stored as
 * Tid in "UserPref". The first test drives the resend button through its two-minute hold-off, the
 * subscription request and error dialog that follow, and then a PIN verification that must echo
 * the stored subId, leave "Is_charged" at "0" and start no activity. The second checks that back
 * returns to PhoneActivity with the "Comeby" extra passed through. Requests are read back through
 * backend.received, inherited from AppTest.
 */
package loginsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evranix.badawi.R;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import support.AppTest;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class ActivationCodeActivityTest extends AppTest {


    @Before
    public void start() throws Exception {
        Device.prepare();
        // Seeded before the activity is built because the subscription request is expected to send
        // it as userId; commit writes synchronously, so the value is present when the screen reads
        // it.
        Device.app().getSharedPreferences("UserPref", 0).edit().putString("Tid", "1001").commit();
    }


    @Test
    public void sendAgainSubscribesAndAPinIsVerifiedButTheUserStaysUnpaid() throws Exception {
        final ActivationCodeActivity code = Robolectric.buildActivity(ActivationCodeActivity.class,
                new Intent().putExtra("Comeby", "Skip")).setup().get();
        // A click right after opening must not reach the backend, as the next assertion expects
        // zero SubscribeUser requests.
        code.findViewById(R.id.sendagain).performClick();
        assertEquals(0, backend.received("SubscribeUser").size());
        // Advancing the main looper by two minutes lets the resend delay expire without real
        // waiting, so the second click is expected to send the request.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        code.findViewById(R.id.sendagain).performClick();
        // Polled because the request and its reply dialog arrive asynchronously; the dialog must
        // be a SweetAlertDialog of error type.
        Device.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType() == SweetAlertDialog.ERROR_TYPE);
        assertEquals("لم يتم تفعيل الاشتراك", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertEquals("1001", backend.received("SubscribeUser").get(0).get("userId"));

        ((EditText) code.findViewById(R.id.pin_code)).setText("1234");
        code.findViewById(R.id.activate).performClick();
        // Both conditions are awaited because the request is recorded before the reply updates
        // preferences; the test treats "0" as the unpaid state.
        Device.waitUntil(() -> !backend.received("VerifyUser").isEmpty() && "0".equals(prefs().getString("Is_charged", "")));
        Map<String, String> verify = backend.received("VerifyUser").get(0);
        assertEquals("1234", verify.get("pin"));
        // subId is read from preferences, so the value saved during the subscription step must be
        // the one sent with the PIN.
        assertEquals(prefs().getString("subId", null), verify.get("subId"));
        assertEquals("1001", prefs().getString("Tid", null));
        // Null means no activity was started, so an unpaid user stays on this screen.
        assertNull(Shadows.shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void backReturnsToRegistrationWithComeby() {
        ActivationCodeActivity code = Robolectric.buildActivity(ActivationCodeActivity.class,
                new Intent().putExtra("Comeby", "Facebook")).setup().get();
        code.findViewById(R.id.back).performClick();
        Intent next = Shadows.shadowOf(code).getNextStartedActivity();
        assertEquals(PhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Facebook", next.getStringExtra("Comeby"));
    }

    private static SharedPreferences prefs() {
        return Device.app().getSharedPreferences("UserPref", 0);
    }
}
