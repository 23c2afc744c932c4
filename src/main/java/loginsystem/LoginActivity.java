/*
 * Collects one User across the life of the screen. onCreate fills in the device fields; then
 * either the Facebook callback adds the account fields or the skip button goes straight on.
 * openRegistration serialises that User with Gson into the user preferences, starts PhoneActivity
 * with how the user came in, and finishes this screen so Back does not return to it. Facebook
 * results reach the callback only because onActivityResult forwards them to callbackManager.
 */
package loginsystem;

import Utils.Constant;
import Utils.Utils_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.evranix.badawi.R;
import com.google.gson.Gson;

/**
 * Sign-in: a Facebook sign-in or a skip. Either way it stores the user, with this device's
 * details, as UserPref "user" and opens the registration screen with "Comeby".
 */
public class LoginActivity extends Activity {

    private CallbackManager callbackManager;
    private final User user = new User();

    /** What the Facebook SDK reports after its sign-in. */
    final FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult result) {
            // The profile may not be loaded yet when the token arrives; in that case the name is
            // stored as "" rather than null.
            String id = result.getAccessToken().getUserId();
            Profile profile = Profile.getCurrentProfile();
            String name = profile == null || profile.getName() == null ? "" : profile.getName();
            user.setFacebookId(id);
            user.setUsername(name);
            user.setName(name);
            user.setFacbook_img(Utils_2.getUrlFacebookUserAvatar(id));
            openRegistration("Facebook");
        }

        // A cancelled sign-in leaves the user on this screen to retry or skip.
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
            Toast.makeText(LoginActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, because the layout contains the SDK's LoginButton.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_login);
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        user.setAppId(Constant.APP_ID);
        // "0" is stored when no device id has been saved yet.
        user.setDeviceId(getSharedPreferences(Constant.DEVICE_ID, MODE_PRIVATE).getString("deviceid", "0"));
        user.setManuf(Build.MANUFACTURER);
        user.setDevicename(Build.MODEL);
        user.setDeviceMODEL(Build.MODEL);
        user.setSdk(String.valueOf(Build.VERSION.SDK_INT));
        user.setOsver(Build.VERSION.RELEASE);
        user.setOperatorName(telephony.getNetworkOperatorName());
        user.setCountryId(telephony.getSimCountryIso());
        // Empty strings rather than null keep these keys in the JSON, because Gson leaves out null
        // fields by default.
        user.setGoogleId("");
        user.setEmails("");

        callbackManager = CallbackManager.Factory.create();
        LoginButton login = (LoginButton) findViewById(R.id.login_button);
        login.setReadPermissions("public_profile");
        login.registerCallback(callbackManager, facebookCallback);
        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRegistration("Skip");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the SDK never calls facebookCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void openRegistration(String comeby) {
        // commit writes synchronously, so the stored user is already on disk when the next
        // activity starts.
        getSharedPreferences(Constant.USER_PREF, MODE_PRIVATE).edit().putString("user", new Gson().toJson(user)).commit();
        startActivity(new Intent(this, PhoneActivity.class).putExtra("Comeby", comeby));
        finish();
    }
}
