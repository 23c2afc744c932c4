/*
 * Collects a user name and phone number, sends them with stored profile and device fields to a
 * remote service through a Retrofit 1 callback, and saves the reply in the "UserPref" preferences
 * before opening SplashScreen. onCreate restores a Gson-serialized User from "UserPref" to prefill
 * the name and choose a profile picture, then wires two buttons that both end in requestData.
 * requestData builds a string map and shows a modal progress dialog. On success it records the
 * login flag, the reply text as "Tid" and the name through the shared static editor; on failure it
 * offers a retry dialog that calls requestData again. SubUserFunc follows the same
 * dialog-then-callback pattern for a subscription request and routes on the returned charge
 * status.
 */
package loginsystem;

import DatabaseManagment.DatabaseManager;

import Model.Bill;
import Model.GetAppActivations;

import Retrofit.Retrofit_API;

import Utils.Constant;

import activities.SplashScreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.login.widget.ProfilePictureView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import gcm.Utils_GCM;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

import services.ImportingData;

public class PhoneActivity extends Activity {
    RelativeLayout Lunch;
    String  appversion;
    User user=new User();
    /**
     * Static editor over "UserPref", assigned in onCreate; every callback writes through it, so it
     * must be set before any request is sent.
     */
    public static SharedPreferences.Editor editor;
    private DatabaseManager db;

    static List<Integer> postions=new ArrayList<Integer>();
    SweetAlertDialog pDialog;
    public static TelephonyManager manager ;
    SharedPreferences device_id_prefs ;

    /**
     * Taken from the launching intent's "Comeby" extra and set to "Skip" by the skip button; the
     * success callback marks the user logged in only when it is not "Skip".
     */
    String Comeby=" " ;
    public static SharedPreferences pref2;

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor2;
    EditText phonenumber ;
    ImageView google_profile ;
    /**
     * Sent as operatorId by SubUserFunc and saved on its success; starts as "0".
     */
    static String Operator_Id="0";
    public static GetAppActivations SelectedItem=new GetAppActivations();
    Bitmap bitmap ;
    SweetAlertDialog pDialogbill ;
    ProfilePictureView profile ;
    EditText username ;
    RelativeLayout lunchwithoutlogin ; public static String tel;




    /**
     * Binds the layout views and opens the "CommonPrefs" and "DeviceId" preference files; it must
     * run after setContentView, or findViewById returns null. appversion is reset to empty here,
     * and requestData checks it before adding an app version.
     */
    void Init() {
        username=(EditText)findViewById(R.id.username);
        phonenumber=(EditText)findViewById(R.id.Phonenumber);
        profile=(ProfilePictureView)findViewById(R.id.picture);
        google_profile=(ImageView)findViewById(R.id.google_picture);
        Lunch=(RelativeLayout)findViewById(R.id.Lunch);
        lunchwithoutlogin=(RelativeLayout)findViewById(R.id.LunchWithoutLog) ;
        appversion = "" ;

        prefs =getSharedPreferences("CommonPrefs",MODE_PRIVATE);
        device_id_prefs =getSharedPreferences("DeviceId",MODE_PRIVATE);


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        setContentView(R.layout.phone_layout);

        Init();
        ImportingData.addtoken();
        // pref2 and editor both point at "UserPref", so SubUserFunc reads through pref2 the subId
        // and Tid values that the editor wrote.
        pref2=	PhoneActivity.this.getSharedPreferences("UserPref",Context.MODE_PRIVATE);
        db = new DatabaseManager(this) ;
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.brew_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        SharedPreferences shared= getSharedPreferences("UserPref" , Context.MODE_PRIVATE );
        // With no "user" key the default is the empty string, for which Gson returns null; the try
        // blocks below then catch the NullPointerException and the fields stay blank.
        user=new Gson().fromJson(shared.getString("user", ""), User.class);
        manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);


        // The launching intent must carry extras: getExtras returns null otherwise and b.getString
        // would throw. A missing "Comeby" key yields the empty string.
        Bundle b=	getIntent().getExtras() ;

        Comeby= b.getString("Comeby", "") ;
        editor= getSharedPreferences("UserPref",Context.MODE_PRIVATE).edit();
        try{
            // A non-empty Facebook ID hides the image view and lets the profile widget show that
            // account's picture; a null user makes the check throw, and the exception is
            // swallowed.
            if(user.getFacebookId()!=null&&!user.getFacebookId().isEmpty())
            {
                google_profile.setVisibility(View.GONE);

                profile.setProfileId(user.getFacebookId());
            }




        }catch(Exception e)
        {

        }






        try{
            if(user.getUsername()!=null)
            {
                // Underscores in the stored name become spaces, e.g. "Ann_Lee" shows as "Ann Lee".
                username.setText(user.getUsername().replace("_"," "));
            }
        }catch (Exception e)
        {

        }




        try{
            // A non-empty image URL hides the profile widget and loads the URL into the image view
            // with Picasso.
            if(user.getGoogle_imag()!=null&&!user.getGoogle_imag().isEmpty())
            {
                profile.setVisibility(View.GONE);

                Picasso.with(PhoneActivity.this).load(user.getGoogle_imag())
                        .into(google_profile);
            }


        }catch(Exception e)
        {

        }


        try{    if(user.getUsername()!=null)
        {
            username.setText(user.getUsername().replace("_"," "));
        }}catch (Exception e)
        {

        }

        Lunch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Both fields must be non-empty; otherwise both fields shake for 700 ms and no
                // request is sent.
                if(!phonenumber.getText().toString().equals("")&&!username.getText().toString().equals(""))
                {
                    // The whole string must match Patterns.PHONE (digits with optional +,
                    // parentheses, spaces, dots or dashes), e.g. "+20 100 123 4567" passes and
                    // "abc" fails; a failing number only shows a toast.
                    if(isValidMobile(phonenumber.getText().toString()))
                    {
                        // Both branches call requestData; the Skip case is handled later, in the
                        // success callback.
                        if(Comeby.equals("Skip"))
                        {

                            requestData();

                        }
                        else
                        {

                            requestData();
                        }



                    }
                    else{
                        Toast.makeText(PhoneActivity.this, getResources().getString(R.string.wrong_telephone_waring), Toast.LENGTH_SHORT).show();

                    }
                }
                else
                {
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(findViewById(R.id.Phonenumber));
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(findViewById(R.id.username));
                }



            }
        });

        lunchwithoutlogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                // This screen leaves at once, so its reply only stores the user, as not logged in.
                Comeby = "Skip";
                // requestData creates and shows pDialog before the network call returns, so
                // pDialog is non-null here; dismissing it at once lets the screen close while the
                // request runs.
                requestData();
                pDialog.dismiss();

                // These writes happen before the reply arrives. The success callback still writes
                // Tid and the name later, then returns at its isFinishing check without starting
                // SplashScreen a second time.
                editor.putBoolean("isLogged", false);
                editor.putString("Tid", "");
                editor.putString("Is_charged","1");
                editor.commit();
                finish();
                Intent intent=new Intent(PhoneActivity.this,SplashScreen.class);
                startActivity(intent);

            }
        });



    }

    private boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();

    }
    /**
     * Offers retry or exit: cancel closes this screen, and confirm reruns requestData, which opens
     * a new progress dialog before this one is cancelled. SubUserFunc's failure path also uses it,
     * and there too confirm retries requestData.
     */
    private void ErrorNonetwork() {

        SweetAlertDialog d=new SweetAlertDialog(PhoneActivity.this , SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.Error_onloading_1))
                .setContentText(getString(R.string.Check_internet_connection))
                .setCancelText(getString(R.string.Error_onloading_4))
                .setConfirmText(getString(R.string.Error_onloading_3))
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        finish() ;

                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        requestData() ;

                        sDialog.cancel();

                    }
                });
        d.show();
    }

    /**
     * Keys that are put twice keep the last value, so the later "phone", "deviceId" and "regId"
     * puts replace the values taken from user. Most user fields get a trailing space, and a null
     * field is sent as a single space, e.g. countryId "20" goes as "20 " and null goes as " ".
     */
    private void requestData() {

        String phone ;

        final java.util.Map<String, String> map = new HashMap<String, String>();
        map.put("AppId", String.valueOf(Constant.APP_ID));
        phone=  phonenumber.getText().toString() ;
        if( (phone instanceof Object )&&(!phone.equals(""))) {
            map.put("phone", phone);
        }
        if(!username.getText().toString().equals(""))
        {
            map.put("Name", username.getText().toString());


        }
        // When the stored user failed to deserialize, this whole block is skipped, leaving only
        // AppId, the name keys, phone, deviceId and regId.
        if(user!=null)
        {if (user.getFbemail() instanceof Object)
        {



            if(user.getFbemail()!=null)
            {map.put("fbemail", user.getFbemail()+" ");}
            else
            {
                map.put("fbemail"," ");
            }


        }


            if(user.getEmails()!=null)
            {map.put("emails", user.getEmails()+" ");}
            else
            {
                map.put("emails"," ");
            }
            if(user.getRegId()!=null)
            {map.put("regId", user.getRegId()+" ");}
            else
            {
                map.put("regId"," ");
            }

            if(user.getCountryId()!=null)
            {map.put("countryId", user.getCountryId()+" ");}
            else
            {
                map.put("countryId"," ");
            }


            if(user.getOperatorName()!=null)
            {map.put("network", user.getOperatorName()+" ");}
            else
            {
                map.put("network"," ");
            }
            if(user.getDeviceId()!=null)
            {map.put("deviceId", user.getDeviceId());}
            else
            {
                map.put("deviceId"," ");
            }
            if(user.getManuf()!=null)
            {map.put("manuf", user.getManuf()+" ");}
            else
            {
                map.put("manuf"," ");
            }
            if(user.getOsver()!=null)
            {map.put("osver", user.getOsver()+" ");}
            else
            {
                map.put("osver"," ");
            }
            if(user.getSdk()!=null)
            {map.put("sdk", user.getSdk()+" ");}
            else
            {
                map.put("sdk"," ");
            }
            if(user.getGender()!=null)
            {map.put("gender", user.getGender()+" ");}
            else
            {
                map.put("gender"," ");
            }
            // Unlike the other fields, a missing birthdate is sent as an empty string rather than
            // a space.
            if(user.getBirthdate()!=null)
            {map.put("birthdate", user.getBirthdate()+" ");}
            else
            {map.put("birthdate", "");}
            if(user.getFacebookId()!=null)
            {map.put("facebookId", user.getFacebookId()+" ");}
            else
            {
                map.put("facebookId"," ");
            }

            if(user.getGoogleId()!=null)
            {map.put("googleId", user.getGoogleId()+" ");}
            else
            {
                map.put("googleId"," ");
            }
            if(user.getDevicename()!=null)
            {map.put("devicename", user.getDevicename()+" ");}
            else
            {
                map.put("devicename"," ");
            }

            if(user.getFacbook_img()!=null)
            {map.put("userimg", user.getFacbook_img()+" ");}
            else
            {map.put("userimg", user.getFacbook_img()+" ");}

            // A non-empty Google image URL replaces the "userimg" value set just above.
            if(user.getGoogle_imag()!=null&&!user.getGoogle_imag().isEmpty())
            {map.put("userimg", user.getGoogle_imag()+" ");}


        }




        // The typed name is sent under both "Name" and "username".
        if(username.getText().toString()!=null&&!username.getText().toString().equals(""))
        {
            map.put("username", username.getText().toString());
        }


        if((String.valueOf(phonenumber.getText())!=null)&&(!String.valueOf(phonenumber.getText()).isEmpty()))
        {
            // Replaces the earlier "phone" entry with the same text plus a trailing space, e.g.
            // "0100" becomes "0100 ".
            map.put("phone", phonenumber.getText().toString()+" ");

        }

        // The device ID comes from the "DeviceId" preferences, defaulting to "0", and replaces the
        // one from user.
        map.put("deviceId", getSharedPreferences("DeviceId",MODE_PRIVATE).getString("deviceid","0"));


        map.put("regId", Utils_GCM. Registration_Token);

        if(appversion!=null&&!appversion.isEmpty())
        {
            map.put("appversion", Constant.APP_Version);
        }


        // Non-cancelable progress dialog; each call replaces the field, so the callbacks dismiss
        // whichever dialog was created last.
        pDialog = new SweetAlertDialog(PhoneActivity .this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText(getString(R.string.Loading));
        pDialog.setCancelable(false);
        pDialog.show();
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://api.backend-service.example/service.asmx")
                .build();

        Retrofit_API api = restAdapter.create(Retrofit_API.class);
        // Retrofit 1 runs the request off the main thread and delivers success or failure on the
        // main thread, so the callbacks can touch views and the editor directly.
        api.getAddUser(
                map,
                new Callback<Response>() {
                    @Override
                    public void success(Response result, Response response) {

                        if(pDialog!=null)
                        {
                            pDialog.dismissWithAnimation();
                        }

                        BufferedReader reader = null;
                        String output = "";
                        try {
                            // Only the first line of the raw body is read.
                            reader = new BufferedReader(new InputStreamReader(result.getBody().in()));
                            output = reader.readLine();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                        String result_Str ;
                        // A reply that is exactly {"d":null} becomes empty; otherwise the
                        // "result": text is removed, e.g. {"result":"42"} becomes {"42"}, and that
                        // string is stored as Tid.
                        result_Str = output.replace("{\"d\":null}", "") ;
                        result_Str = result_Str.replace("\"result\":", "") ;



                        if(Comeby.equals("Skip"))
                        {
                            editor.putBoolean("isLogged", false);

                        }
                        else
                        {
                            editor.putBoolean("isLogged", true);

                        }
                        editor.putString("Tid",result_Str );
                        editor.putString("Is_charged","1");
                        editor.putString("name",username.getText().toString());

                        editor.commit();
                        editor.commit();
                        // If the skip button already finished this screen, the values above are
                        // still stored but navigation is not repeated.
                        if (isFinishing()) {
                            return;
                        }
                        finish();
                        Intent intent=new Intent(PhoneActivity.this,SplashScreen.class);
                        startActivity(intent);





                    }
                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();

                        if(pDialog!=null)
                        {
                            pDialog.dismissWithAnimation();
                        }

                        // The retry dialog is shown only while the activity is still active, since
                        // a finishing activity cannot host a new dialog.
                        if (!isFinishing()) {
                            ErrorNonetwork();
                        }

                    }

                });
    }
    /**
     * Sends a subscription request with the stored subId and Tid from "UserPref" and the device
     * ID, then saves the returned user ID, charge status, operator, phone and name before routing.
     */
    private void SubUserFunc() {

        java.util.Map<String, String> map = new HashMap<String, String>();

        map.put("AppId", String.valueOf(Constant.APP_ID));
        map.put("subId", pref2.getString("subId","0"));
        map.put("operatorId", Operator_Id);

        String phone =  String.valueOf(phonenumber.getText()) ;
        if((phone!=null)&&(!phone.isEmpty())) {
            map.put("phone",phone);
        }
        map.put("userId", pref2.getString("Tid",""));
        map.put("deviceId", device_id_prefs.getString("deviceid","0"));

        if(username.getText().toString()!=null&&!username.getText().toString().equals(""))
        {
            map.put("name", username.getText().toString());
        }





        pDialogbill = new SweetAlertDialog(PhoneActivity.this,
                SweetAlertDialog.PROGRESS_TYPE);
        pDialogbill.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialogbill.setTitleText(getString(R.string.Loading));
        pDialogbill.setCancelable(false);
        pDialogbill.show();
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(
                "https://api.backend-service.example/service.asmx").build();

        Retrofit_API api = restAdapter.create(Retrofit_API.class);
        api.SubscribeUser(map, new Callback<Bill>() {

            @Override
            public void failure(RetrofitError error) {

                if(pDialogbill!=null)
                {
                    pDialogbill.dismissWithAnimation();
                }
                ErrorNonetwork();




            }

            @Override
            public void success(Bill bill, Response response) {

                if(pDialogbill!=null)
                {
                    pDialogbill.dismissWithAnimation();
                }
                editor.putString("Tid",bill.getResponse().getUserId());
                editor.commit();
                editor.putString("Is_charged",bill.getResponse().getIscharged());
                editor.commit();
                editor.putString("operatorId",Operator_Id);
                editor.commit();

                editor.putString("phone",String.valueOf(phonenumber.getText()));
                editor.commit();

                editor.putString("name",username.getText().toString());
                editor.commit();
                // "1" goes to SplashScreen, and "-1" opens ActivationCodeActivity and passes
                // Comeby on. Any other value is stored as charged ("1") and also goes to
                // SplashScreen.
                if(bill.getResponse().getIscharged().equals("1"))
                {    editor.putString("subId",bill.getResponse().getSubscriptionId());
                    editor.putString("Is_charged",bill.getResponse().getIscharged());
                    editor.commit();
                    finish();
                    Intent intent=new Intent(PhoneActivity.this,SplashScreen.class);
                    startActivity(intent);
                }
                else
                {    if(bill.getResponse().getIscharged().equals("-1"))
                {
                    editor.putString("subId",bill.getResponse().getSubscriptionId());
                    editor.commit();
                    // Here startActivity comes before finish, so the activation screen is started
                    // before this one closes.
                    Intent intent=new Intent(PhoneActivity.this,ActivationCodeActivity.class);
                    intent.putExtra("Comeby", Comeby);
                    startActivity(intent);
                    finish();

                }
                else
                {
                    editor.putString("subId",bill.getResponse().getSubscriptionId());
                    editor.putString("Is_charged","1");
                    editor.commit();
                    finish();
                    Intent intent=new Intent(PhoneActivity.this,SplashScreen.class);
                    startActivity(intent);
                }



                }




            }
        });

    }


    private void requestAppActiviton() {
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint("https://api.backend-service.example/service.asmx").build();
        Retrofit_API api = restAdapter.create(Retrofit_API.class);




    }



}
