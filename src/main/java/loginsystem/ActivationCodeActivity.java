/*
 * An Android screen where the user types a code and checks it against a remote service. Pressing
 * activate sends the stored subscription id and the typed code to a verify call. The reply's user
 * id, charge flag and subscription id go into the "UserPref" preferences, and a charge flag of "1"
 * moves to the splash screen. A 60-second countdown controls the resend button through the static
 * Clickable flag: ticks hold it false, finishing sets it true, and resend acts only while it is
 * true, restarting the timer and calling the subscribe endpoint. Both back paths return to the
 * phone screen and pass on the "Comeby" extra.
 */
package loginsystem;

import Model.Bill;

import Retrofit.Retrofit_API;

import Utils.Constant;

import activities.SplashScreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evranix.badawi.R;

import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ActivationCodeActivity extends Activity {
    /**
     * The countdown length in milliseconds. 60 * 1000 = 60000, so the label starts at 60 seconds
     * and resend unlocks after one minute.
     */
    private final long startTime = 60 * 1000;
    /**
     * One-second tick period, so onTick rewrites the seconds label about once per second.
     */
    private final long interval = 1 * 1000;
    /**
     * A shared gate for the resend button. The timer writes it on every tick and on finish, and
     * the resend handler clears it. Because it is static, it outlives this activity instance.
     */
    public static Boolean Clickable = false;
    Boolean IPValue;
    public static RelativeLayout back;
    public static RelativeLayout activate;
    public static RelativeLayout sendagain;
    private CountDownTimer countDownTimer;
    public static EditText PinCode;
    TextView text;
    SweetAlertDialog pDialogbill;

    /**
     * Holds the last code text sent to the verify call. It is overwritten on each activate press.
     */
    public static String code = "0";
    TextView senditagain;
    /**
     * Both prefs and editor open the same "UserPref" file, so values written through editor are
     * read back through prefs on later requests.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    /**
     * A separate preferences file. Only its "deviceid" key is read, with "0" as the default.
     */
    SharedPreferences device_id_prefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.code_layout);
        text = (TextView) findViewById(R.id.counter);
        senditagain = (TextView) findViewById(R.id.senditagain);
        back = (RelativeLayout) findViewById(R.id.back);
        PinCode = (EditText) findViewById(R.id.pin_code);

        sendagain = (RelativeLayout) findViewById(R.id.sendagain);
        activate = (RelativeLayout) findViewById(R.id.activate);

        // The timer must exist before start() below. The resend handler later replaces this
        // reference with a fresh timer.
        countDownTimer = new MyCountDownTimer(startTime, interval);
        prefs = getSharedPreferences(
                "UserPref", Context.MODE_PRIVATE);
        editor = getSharedPreferences("UserPref", Context.MODE_PRIVATE).edit();
        device_id_prefs=getSharedPreferences(
                "DeviceId", Context.MODE_PRIVATE);

        // Appends the start value in seconds (60000 / 1000 = 60) to the label's existing text. The
        // first onTick then replaces the whole label with the "N Sec" form.
        text.setText(text.getText() + String.valueOf(startTime / 1000));

        countDownTimer.start();

        activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialogbill = new SweetAlertDialog(ActivationCodeActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                pDialogbill.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                pDialogbill.setTitleText(getString(R.string.Loading));
                pDialogbill.setCancelable(false);
                pDialogbill.show();
                // String.valueOf on the field's content gives its text. An empty field sends an
                // empty string.
                code=String.valueOf(PinCode.getText());

                RestAdapter restAdapter = new RestAdapter.Builder()
                        .setEndpoint("https://api.service.example/service.asmx")
                        .build();
                Retrofit_API api = restAdapter.create(Retrofit_API.class);
                // If no subscription id has been stored yet, the verify call sends "0".
                api.VerifyUser(prefs.getString("subId", "0"),code, new Callback<Bill>() {
                    @Override
                    public void success(Bill data, Response response) {

                        if (pDialogbill != null) {
                            pDialogbill.dismissWithAnimation();
                        }
                        // Any successful response marks the user as logged in before the charge
                        // flag is checked. Each put is followed by its own commit, so every value
                        // is written synchronously in order.
                        editor.putBoolean("isLogged", true);
                        editor.commit();
                        editor.putString("Tid", data.getResponse().getUserId());
                        editor.commit();
                        editor.putString("Is_charged", data.getResponse().getIscharged());
                        editor.commit();
                        editor.putString("subId", data.getResponse().getSubscriptionId());
                        editor.commit();
                        // Only a charge flag of exactly "1" leaves this screen. "-1" and any other
                        // value keep the user here with no message. finish() runs before the
                        // splash screen starts, so this screen is not left on the back stack.
                        if(data.getResponse().getIscharged().equals("1")){

                            finish();
                            Intent intent=new Intent(ActivationCodeActivity.this,SplashScreen.class);
                            startActivity(intent);
                        }
                        else if(data.getResponse().getIscharged().equals("-1")){

                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On failure, only the progress dialog is closed. The stored preferences
                        // keep their earlier values.
                        error.printStackTrace();

                        if (pDialogbill != null) {
                            pDialogbill.dismissWithAnimation();
                        }



                    }
                });

            }
        });

        sendagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is true only after a countdown has finished and before the next tick, so
                // presses during the countdown do nothing.
                if(Clickable==true)
                {
                            // A new timer starts the next 60-second lockout. The previous one has
                            // already run to completion, since Clickable only becomes true in
                            // onFinish.
                            countDownTimer = new MyCountDownTimer(startTime, interval);
                            countDownTimer.start();
                            sendagain.setBackground(getResources().getDrawable(R.drawable.dimmed_btn));
                            senditagain.setTextColor(Color.parseColor("#666666"));

                            // Request parameters are read from preferences. Any missing key falls
                            // back to "0", for example an unset phone sends "0".
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("AppId", String.valueOf(Constant.APP_ID));
                            params.put("subId", prefs.getString("subId", "0"));
                            params.put("operatorId", prefs.getString("operatorId", "0"));
                            params.put("phone", prefs.getString("phone", "0"));
                            params.put("userId", prefs.getString("Tid", "0"));

                            String deviceid = device_id_prefs.getString("deviceid", "0");
                            Log.d("VERSION", "MARSHMALLOW");
                            params.put("deviceId", deviceid);
                            params.put("name", prefs.getString("name", "0"));

                            ActivationCodeActivity.this.pDialogbill = new SweetAlertDialog
                                    (ActivationCodeActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                            ActivationCodeActivity.this.pDialogbill.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                            ActivationCodeActivity.this.pDialogbill.setTitleText(getString(R.string.Loading));
                            ActivationCodeActivity.this.pDialogbill.setCancelable(false);
                            ActivationCodeActivity.this.pDialogbill.show();

                            RestAdapter restAdapter = new RestAdapter.Builder()
                                    .setEndpoint("https://api.service.example/service.asmx")
                                    .build();
                            Retrofit_API api = restAdapter.create(Retrofit_API.class);
                            api.SubscribeUser(params, new Callback<Bill>() {
                                @Override
                                public void success(Bill data, Response response) {

                                    if (pDialogbill != null) {
                                        pDialogbill.dismissWithAnimation();
                                    }

                                    // These log calls read the charge flag and subscription id
                                    // from the response before they are stored below.
                                    Log.d("test31654",data.getResponse().getIscharged());
                                    Log.d("test31654",data.getResponse().getSubscriptionId());

                                    // This mirrors the verify path: the login flag and the three
                                    // response fields are written with a commit after each.
                                    editor.putBoolean("isLogged", true);
                                    editor.commit();
                                    editor.putString("Tid", data.getResponse().getUserId());
                                    editor.commit();
                                    editor.putString("Is_charged", data.getResponse().getIscharged());
                                    editor.commit();
                                    editor.putString("subId", data.getResponse().getSubscriptionId());
                                    editor.commit();
                                    // As in the verify path, "1" moves to the splash screen. Here,
                                    // though, every other value shows an error dialog with the
                                    // response's getMsgar text.
                                    if(data.getResponse().getIscharged().equals("1")){

                                        finish();
                                        Intent intent=new Intent(ActivationCodeActivity.this,SplashScreen.class);
                                        startActivity(intent);
                                    }
                                    else {

                                        // Error dialog whose confirm button only cancels it. The
                                        // user stays on this screen and can retry after the next
                                        // countdown.
                                        new SweetAlertDialog(ActivationCodeActivity.this, SweetAlertDialog.ERROR_TYPE)
                                                .setTitleText("خطأ")
                                                .setContentText(data.getResponse().getMsgar())
                                                .setConfirmText("ok")
                                                .showCancelButton(true)
                                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.cancel();
                                                    }
                                                })
                                                .show();
                                    }

                                }

                                @Override
                                public void failure(RetrofitError error) {

                                    // Unlike the verify failure path, a failed subscribe request
                                    // also clears the stored login flag.
                                    Log.d("Error",String.valueOf(error));
                                    if (pDialogbill != null) {
                                        pDialogbill.dismissWithAnimation();
                                    }
                                    error.printStackTrace();
                                    // Writes isLogged false, so a failed resend leaves the user
                                    // marked as not logged in.
                                    editor.putBoolean("isLogged", false);
                                    editor.commit();
                                }
                            });

                    // Cleared right after the request is issued, not when it completes. This
                    // blocks a second resend while the request is in flight, and the new timer's
                    // ticks keep it false.
                    Clickable = false;


                }



            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Forwards the "Comeby" extra this screen was started with, so the phone screen
                // gets the same value it originally passed.
                Intent intent=new Intent(ActivationCodeActivity.this,PhoneActivity.class);
                intent.putExtra("Comeby",getIntent().getStringExtra("Comeby"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity. The phone screen is then started
        // explicitly, so back leads there rather than to whatever is under this screen.
        super.onBackPressed();
        finish();
        Intent intent=new Intent(ActivationCodeActivity.this,PhoneActivity.class);
        intent.putExtra("Comeby",getIntent().getStringExtra("Comeby"));
        startActivity(intent);
    }

    /**
     * A non-static inner class, so its callbacks can update this activity's label and resend
     * button directly.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {

            super(startTime, interval);
        }
        @Override
        public void onFinish() {
            // On finish, resend is unlocked: Clickable turns true, and the button switches to the
            // red background with white text.
            text.setText("Time's up");
            Clickable=true;
            sendagain.setBackground(getResources().getDrawable(R.drawable.red_btn));
            senditagain.setTextColor(Color.parseColor("#ffffff"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps resend locked and shows whole seconds left. For example, 45900 ms
            // remaining shows "45 Sec" through integer division.
            Clickable=false;
            text.setText(millisUntilFinished / 1000 + " Sec");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
