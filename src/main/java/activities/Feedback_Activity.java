/*
 * Shows a feedback form with a spinner of feedback categories fetched from the web service, a
 * message box, and send, cancel and back controls. onCreate reads preferences and optional extras,
 * then Init binds the views and calls loadCountries, whose callback builds the category list and,
 * when the caller asked for item 2, selects it and pre-fills the message. Choosing a spinner item
 * stores the category id and Arabic title in static fields, and requestData later puts them into
 * the Feedback it posts. When no connection is found before loading, or when sending fails, an
 * error dialog offers retry, which repeats that step, or cancel, which closes the screen.
 */
package activities;

import Adapters.AnotherSpinnerAdapter;

import Model.Catogry;
import Model.FeedBack_Catogries_List;
import Model.Feedback;

import Retrofit.Retrofit_API;

import Utils.Constant;
import Utils.Networks;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evranix.badawi.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Feedback_Activity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    EditText editText_message;
    Button button_send;
    Button Button_cancel;
    ImageView ImageView_back;
    Networks network;
    ArrayList<Catogry> cat;
    AnotherSpinnerAdapter dataAdapter;

    Intent intent = new Intent();
    /**
     * Spinner position requested by the caller. It stays 0 unless the extras come from the player
     * screen, and only the value 2 makes loadCountries preselect an item.
     */
    int spanner_item_num = 0;
    /**
     * Message passed by the caller. It is copied into the message box only together with the
     * preselection of spinner item 2.
     */
    String message = "";

    Spinner spinner;
    /**
     * Arabic title of the selected category, written by onItemSelected and sent inside the
     * Feedback. Being static, it keeps its value across instances of this screen.
     */
    public static String item = "";
    /**
     * Numeric id of the selected category, 0 until a category is chosen. The value 77 makes the
     * success dialog reset Is_charged and restart at SplashScreen.
     */
    public static int catId;
    String language;
    public SharedPreferences prefs;
    /**
     * Holds the device id sent with both requests, which is "0" when none is stored.
     */
    public static SharedPreferences device_id_prefs;

    String user_id = "";
    /**
     * Read from UserPref at each send and placed into the Feedback.
     */
    int subId;
    SweetAlertDialog pDialogbill;
    /**
     * Static editor over UserPref, used by the success dialog to store Is_charged.
     */
    public static SharedPreferences.Editor editor;
    SweetAlertDialog pDialog;
    SharedPreferences pref;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before Init, because Init looks up views in it.
        setContentView(R.layout.feedback_layout);

        SharedPreferences Lang = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        language = Lang.getString("Language", "");

        pref = getSharedPreferences("UserPref", MODE_PRIVATE);
        editor = getSharedPreferences("UserPref", MODE_PRIVATE).edit();
        device_id_prefs = this.getSharedPreferences("DeviceId", MODE_PRIVATE);

        intent = getIntent();
        Bundle b = getIntent().getExtras();
        // Extras are optional. Only a Uniqid of From_Player_Activity makes this screen take the
        // spinner position and message from the intent, and a missing Uniqid defaults to Empty so
        // the comparison never sees null.
        if (b != null) {
            String id = b.getString("Uniqid", "Empty");
            if (!id.equals("Empty")) {
                if (id.equals("From_Player_Activity")) {
                    // An absent extra gives -1, which leaves the spinner at its default position,
                    // like any value other than 2.
                    spanner_item_num = intent.getIntExtra("spanner_item_num", -1);
                    message = intent.getStringExtra("Meesage");
                }
            }
        }

        Init();
    }

    /**
     * feed back initiation.
     */
    private void Init() {

        prefs = getSharedPreferences("UserPref", MODE_PRIVATE);
        network = new Networks(Feedback_Activity.this);
        // A user without a stored Tid is sent to the service as anonymous.
        user_id = prefs.getString("Tid", "anonymous");

        editText_message = (EditText) findViewById(R.id.editText_message);
        editText_message.setSelection(0);
        button_send = (Button) findViewById(R.id.button_send);
        Button_cancel = (Button) findViewById(R.id.Button_cancel);
        spinner = (Spinner) findViewById(R.id.spinner);

        // onItemSelected indexes into cat, which is filled only when the categories arrive, so
        // selection events come from the adapter set in that callback.
        spinner.setOnItemSelectedListener(this);
        // Starts the asynchronous category request. The spinner stays empty until its callback
        // sets an adapter.
        loadCountries();

        ImageView_back = (ImageView) findViewById(R.id.ImageView_back);
        button_send.setOnClickListener(this);
        Button_cancel.setOnClickListener(this);
        ImageView_back.setOnClickListener(this);

    }


    /**
     * load feedBacks categories from server
     */
    public void loadCountries() {
        // Without a connection nothing is requested, and an error dialog offers to rerun this
        // method or close the screen.
        if (network.isInternetAvailable()) {

            /**
             * get feedBacks categories.
             */


            String endpoint = "https://api.feedback.example/service.asmx";
            // A new RestAdapter and service proxy are built on every call. The Retrofit callback
            // runs on the main thread, so it can update the views directly.
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(endpoint)
                    .build();
            Retrofit_API service = restAdapter.create(Retrofit_API.class);
            // Sends the app id, the user id and the stored device id, and receives the categories
            // with their per-language titles.
            service.GetFeedbackCatogries(Constant.APP_ID,
                    user_id, device_id_prefs.getString("deviceid", "0"), new Callback<FeedBack_Catogries_List>() {
                        @Override
                        public void success(FeedBack_Catogries_List id_object, retrofit.client.Response response) {
                            // The list is rebuilt on each successful response, so a retry replaces
                            // the categories instead of appending to them.
                            cat = new ArrayList<>();
                            for (int i = 0; i < id_object.getCategories().size(); i++) {
                                Catogry catogry = new Catogry();
                                String catId = id_object.getCategories().get(i).getCatId();
                                String engTitle = "";
                                String arabicTitle = "";
                                // Each category carries one title per culture. Prefix En fills the
                                // English title and Ar fills the Arabic one, a missing culture
                                // leaves that title empty, and a repeated prefix keeps the last
                                // match.
                                for (int j = 0; j < id_object.getCategories().get(i)
                                        .getCatcultures().size(); j++) {
                                    if (id_object.getCategories().get(i)
                                            .getCatcultures().get(j).getPrefix().equals("En")) {
                                        engTitle =
                                                id_object.getCategories().get(i)
                                                        .getCatcultures().get(j).getTitle();
                                    } else if (id_object.getCategories().get(i)
                                            .getCatcultures().get(j).getPrefix().equals("Ar")) {
                                        arabicTitle =
                                                id_object.getCategories().get(i)
                                                        .getCatcultures().get(j).getTitle();
                                    }
                                }
                                catogry.setCatId(catId);
                                catogry.setArtitle(arabicTitle);
                                catogry.setEntitle(engTitle);
                                cat.add(catogry);
                            }

                            // The adapter is built from cat itself, so spinner positions equal
                            // indexes in cat, as onItemSelected assumes.
                            dataAdapter = new AnotherSpinnerAdapter(Feedback_Activity.this, R.layout.another_spinner_item, cat);
                            spinner.setAdapter(dataAdapter);
                            spinner.setAdapter(dataAdapter);
                            // Only the value 2 from the caller is honoured. The selection is
                            // posted so it runs after the spinner has taken the new adapter, while
                            // the message text is set at once.
                            if (spanner_item_num == 2) {
                                spinner.post(new Runnable() {
                                    public void run() {
                                        spinner.setSelection(2);
                                    }
                                });
                                editText_message.setText(message);
                            }

                        }

                        @Override
                        public void failure(RetrofitError error) {
                        }
                    });
        } else {
            new SweetAlertDialog(Feedback_Activity.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.Error_onloading_1))
                    .setContentText(getString(R.string.Check_internet_connection))
                    .setCancelText(getString(R.string.Error_onloading_4))
                    .setConfirmText(getString(R.string.Error_onloading_3))
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        // Cancel closes the dialog and leaves the screen.
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                            finish();

                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        // Retry calls loadCountries again, which checks the connection again
                        // first.
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            loadCountries();
                            sDialog.cancel();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_send:

                // An empty message is not sent, and the box shakes for 700 ms instead. Text made
                // only of spaces does not count as empty and is sent.
                if (editText_message.getText().toString().equals("")) {

                    YoYo.with(Techniques.Shake).duration(700).playOn(findViewById(R.id.editText_message));
                } else {
                    requestData();

                }

                break;
            case R.id.Button_cancel:

                // Cancel and back both close the screen without sending.
                finish();
                break;
            case R.id.ImageView_back:
                finish();
                break;

            default:
                break;
        }

    }


    /**
     * Not Network error.
     */
    private void ErrorNonetwork() {
        // Shown after any failed send, not only a lost connection. Retry calls requestData again,
        // and cancel closes the screen.
        new SweetAlertDialog(Feedback_Activity.this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.Error_onloading_1))
                .setContentText(getString(R.string.Check_internet_connection))
                .setCancelText(getString(R.string.Error_onloading_4))
                .setConfirmText(getString(R.string.Error_onloading_3))
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        finish();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        requestData();
                        sDialog.cancel();
                    }
                })
                .show();

    }

    /**
     * Send feed back to server.
     */
    public void requestData() {
        String endpoint = "https://api.feedback.example/service.asmx";
        // A missing subId gives 0, and a stored value that is not an integer makes parseInt throw
        // before anything is sent.
        subId = Integer.parseInt(pref.getString("subId", "0"));

        pDialogbill = new SweetAlertDialog(Feedback_Activity.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialogbill.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        // The progress dialog title is set to a fixed Arabic text.
        pDialogbill.setTitleText("جارى الأرسال...");
        // The progress dialog cannot be cancelled, so the user cannot tap again until it is
        // dismissed; success and failure dismiss it first.
        pDialogbill.setCancelable(false);
        pDialogbill.show();

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .build();

        Retrofit_API service = restAdapter.create(Retrofit_API.class);
        // The Feedback carries the app id, the category title and id from the static fields, the
        // message text, the user id, subId and the device id.
        service.sendFeedback(new Feedback(Constant.APP_ID, item,
                editText_message.getText().toString(), user_id, catId, subId, device_id_prefs.getString("deviceid", "0")), new Callback<Response>() {
            @Override
            public void success(Response s, Response response) {
                // res stays empty if reading fails and is null for an empty body. Only the body's
                // first line is read.
                String res = "";
                if (pDialogbill != null) {
                    pDialogbill.dismissWithAnimation();
                }

                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(s.getBody().in()));
                    res = reader.readLine();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (res != null) {
                    // A reply of exactly {"d":null} becomes an empty string.
                    res = res.replace("{\"d\":null}", "");
                }

                pDialog = new SweetAlertDialog(Feedback_Activity.this, SweetAlertDialog.SUCCESS_TYPE);
                pDialog.setTitleText(getResources().getString(R.string.dialog_feedBack_title));
                pDialog.setContentText(getResources().getString(R.string.dialog_feedBack_content));

                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Category 77 stores Is_charged as "0". commit writes synchronously, so
                        // the value is saved before SplashScreen starts. Any other category only
                        // closes the screen.
                        if (catId == 77) {
                            editor.putString("Is_charged", "0");
                            editor.commit();
                            Intent intent = new Intent(Feedback_Activity.this, SplashScreen.class);
                            startActivity(intent);
                            finish();
                        } else {
                            finish();
                        }
                    }
                });
                pDialog.show();

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (pDialogbill != null) {
                    // The progress dialog is dismissed before the error dialog appears, so the two
                    // never stack.
                    pDialogbill.dismissWithAnimation();
                }
                ErrorNonetwork();

            }
        });

    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View view,
                               int position, long id) {

        // position indexes cat directly because the adapter wraps the same list. The string id is
        // parsed, so a non-numeric id throws here.
        Catogry catogry = cat.get(position);
        catId = Integer.parseInt(catogry.getCatId());
        item = catogry.getArtitle();

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
