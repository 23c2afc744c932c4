/*
 * Robolectric tests of the sign-in screen's two ways forward: skipping, and a successful Facebook
 * login delivered straight to the activity's facebookCallback. Each path must store a User as Gson
 * JSON under "user" in "UserPref" and open PhoneActivity with a "Comeby" extra naming the route,
 * "Skip" or "Facebook". Setup seeds a known device id so the skipped path can be checked against
 * Device.DEVICE_ID.
 */
package loginsystem;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evranix.badawi.R;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import support.Device;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void device() {
        Device.prepare();
        // Stored before the activity is built because the skip path copies this id into the stored
        // User.
        Device.app().getSharedPreferences("DeviceId", 0).edit().putString("deviceid", Device.DEVICE_ID).commit();
    }

    private static User storedUser() {
        // Parses afresh on each call; with no "user" entry the empty default makes Gson return
        // null.
        return new Gson().fromJson(Device.app().getSharedPreferences("UserPref", 0).getString("user", ""), User.class);
    }

    @Test
    public void skippingStoresTheDeviceUserAndOpensRegistrationAsSkip() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.skip).performClick();
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Skip", next.getStringExtra("Comeby"));
        assertEquals(Device.DEVICE_ID, storedUser().getDeviceId());
        // Skipping is expected to leave the Facebook id as an empty string rather than null.
        assertEquals("", storedUser().getFacebookId());
    }

    @Test
    public void aFacebookSignInStoresItsIdNameAndPictureAndOpensRegistration() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The access token carries no name, so the stored username can only come from this current
        // Profile, which must be set before the callback fires.
        Profile.setCurrentProfile(new Profile("4242", "Salma", null, "Nour", "Salma Nour", null));
        AccessToken token = new AccessToken("token", "app", "4242", null, null, null, null, null);
        // Calling the callback directly stands in for a completed login flow, so no real Facebook
        // dialog is involved.
        login.facebookCallback.onSuccess(new LoginResult(token, Collections.<String>emptySet(), Collections.<String>emptySet()));
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Facebook", next.getStringExtra("Comeby"));
        assertEquals("4242", storedUser().getFacebookId());
        assertEquals("Salma Nour", storedUser().getUsername());
        // The picture URL is expected to be built from the Facebook user id, here 4242, with a
        // large size.
        assertEquals("https://graph.facebook.com/4242/picture?type=large", storedUser().getFacbook_img());
    }
}
