/*
 * Decides where a user goes after launch and refreshes cached server data on the way. On first run
 * it secures a telephony device id: on API 23+ it asks for runtime permissions and waits for
 * PermissionGranted, and below that it reads the id at once. showCustomDialog then either fires
 * three asynchronous web requests or, when offline, routes by the stored "Is_charged" flag. The
 * requests are menu sections, operators and app configuration. Only the configuration reply drives
 * navigation: if the DB version matches it redirects at once, otherwise it drops the database and
 * waits for the import broadcast that updateUI handles. Public static fields hold editors and menu
 * lists that outlive the instance.
 */
package activities;

import DatabaseManagment.DatabaseManager;

import Model.Bill;
import Model.Configuration;

import SelraNor.OperatorsList;

import DravaNia.MenuAPI;
import DravaNia.SideMenuStructure;
import DravaNia.group;
import DravaNia.section;
import DravaNia.sideMenuItem;

import Retrofit.Retrofit_API;

import Utils.Constant;
import Utils.Networks;
import Utils.PermissionResultCallback;
import Utils.PermissionUtils;
import Utils.Utils_2;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.evranix.badawi.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import loginsystem.LoginActivity;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;

import services.AsyncUser;
import services.ImportingData;

/**
 * System permission results arrive through the first interface and are forwarded to
 * PermissionUtils, which reports back through the PermissionResultCallback methods at the bottom
 * of the class.
 */
public class SplashScreen extends AppCompatActivity  implements ActivityCompat.OnRequestPermissionsResultCallback,
        PermissionResultCallback{

    public static boolean IsDataInsertedSucessfull=false;
    String Is_charged;
    Button btnCancel;
    Button button_Cancel;
    public  DatabaseManager databaseManager;

    DatabaseManager db;
    /**
     * Registered in onResume and unregistered in onPause for
     * ImportingData.BROADCAST_ACTION_ImportData, so import results reach updateUI only while the
     * activity is resumed.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extract data included in the Intent
            updateUI(intent);
        }
    };
    public SharedPreferences device_id_prefs,prefs;
    public static final String MyPREFERENCES = "Data";
    public static final String sharedkey_name = "keyname";
    /**
     * Assigned in onCreate to the "UserPref", "SECTIONS" and "OPERATORS" files; anything writing
     * through them, such as CheckUserSubFun, needs onCreate to have run first or the field is
     * still null.
     */
    public static SharedPreferences.Editor editor,operatorEditor,menuEditor;
    SharedPreferences Sentprefs,pref,sharedpreferences;
    /**
     * Both lists stay null until a GetAppSection reply arrives, then are replaced wholesale on
     * every successful reply.
     */
    public static ArrayList<SideMenuStructure> sideMenuStructure = null;
    public static ArrayList<sideMenuItem> sideMenu = null;
    String complete = "";
    /**
     * oldDBVersion starts at "0" and is only overwritten when a stored configuration exists, so on
     * a first run the server version is compared against "0".
     */
    String language="",oldDBVersion="0";
    String user_id="";
    ProgressBar bar=null;
    /**
     * Static so the device id can be read later from PermissionGranted; set before any permission
     * flow starts.
     */
    public static TelephonyManager manager;
    public static String APIURL;
    Intent intent;
    public static ArrayList<Integer> First_Home_Section_Group = new ArrayList<Integer>();
    /**
     * Tracks receiver registration so onResume never registers twice and onPause never unregisters
     * a receiver that is not held.
     */
    private boolean isReceiverRegistered;
    PermissionUtils permissionUtils;
    ArrayList<String> permissions=new ArrayList<>();
    Networks network;
    ImportingData importingData;
    private static final int REQUEST_PERMISSIONS = 20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        manager=(TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
        device_id_prefs = getSharedPreferences("DeviceId", MODE_PRIVATE);
        pref = this.getSharedPreferences("UserPref", Context.MODE_PRIVATE);
        network = new Networks(getApplicationContext());
        importingData = new ImportingData(this);
        db=new DatabaseManager(this);
        // Opens the same "UserPref" file that pref reads, so values committed through this editor
        // are visible to later pref.getString calls such as "Is_charged".
        editor=getSharedPreferences("UserPref",MODE_PRIVATE).edit();
        menuEditor=getSharedPreferences("SECTIONS",MODE_PRIVATE).edit();
        operatorEditor=getSharedPreferences("OPERATORS",MODE_PRIVATE).edit();

        permissionUtils=new PermissionUtils(this);
        permissions.add(Manifest.permission.CALL_PHONE);
        permissions.add(Manifest.permission.READ_CONTACTS);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        // A stored id of "0", the default, means no device id has been saved yet, so permissions
        // must be settled before the id can be read.
        if(device_id_prefs.getString("deviceid", "0").equals("0"))
        {
            // On API 23+ dangerous permissions are granted at runtime; loading then continues in
            // PermissionGranted instead of here, leaving the splash idle until the user answers.
            if (Build.VERSION.SDK_INT >= 23) {

                permissionUtils.check_permission(permissions,"We need all permissions mentioned previously to you can use the appliction",1);


            }
            else{
                // Below API 23 permissions are granted at install, so READ_PHONE_STATE already
                // allows getDeviceId; this local editor shadows the static field of the same name.
                SharedPreferences.Editor   editor= getSharedPreferences("DeviceId", MODE_PRIVATE).edit();
                editor.putString("deviceid",manager.getDeviceId());
                editor.commit();

                // "Tid" defaults to an empty string, which is what the web requests send as the
                // user id for a user never stored.
                user_id=pref.getString("Tid","");
                showCustomDialog();
                language=getSharedPreferences("CommonPrefs", MODE_PRIVATE).getString("Language","");
                if(language.isEmpty()){
                    if (Locale.getDefault().toString().toLowerCase().contains("ar")) {
                        Utils_2.changeLang( "ar",SplashScreen.this);
                    } else {
                        Utils_2.changeLang( "ar",SplashScreen.this);
                    }
                }
                else{
                    Utils_2.changeLang( language,SplashScreen.this);
                }
            }
        }
        else{
            // The device id is already stored, so the permission step is skipped and loading
            // starts straight away.
            user_id=pref.getString("Tid","");
            showCustomDialog();
            language=getSharedPreferences("CommonPrefs", MODE_PRIVATE).getString("Language","");
            if(language.isEmpty()){
                if (Locale.getDefault().toString().toLowerCase().contains("ar")) {
                    Utils_2.changeLang( "ar",SplashScreen.this);
                } else {
                    Utils_2.changeLang( "ar",SplashScreen.this);
                }
            }
            else{
                Utils_2.changeLang( language,SplashScreen.this);
            }
        }



    }

    /**
     * The static active flag is true from onStart or onResume until onPause or onStop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        active=true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils matches the result against its own request and calls PermissionGranted,
        // PartialPermissionGranted, PermissionDenied or NeverAskAgain.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)              ;
    }
    /**
     * Returns true only when the permission is currently granted for the given context.
     */
    public boolean CheckPermission(Context context, String permission) {
        int result = ContextCompat.checkSelfPermission(context,  permission);
        return  result == PackageManager.PERMISSION_GRANTED;
    }
    static boolean active = false;
    /**
     * Shown for no connection and for a failed configuration request; cancel closes the splash,
     * while confirm reruns showCustomDialog, repeating all three requests.
     */
    private void ErrorNonetwork() {

        // Skipped while finishing, because showing a dialog on an activity that is going away
        // cannot attach to its window.
        if(!isFinishing()) {
            new SweetAlertDialog(SplashScreen.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.Error_onloading_1))
                    .setContentText(getString(R.string.Check_internet_connection)).setCancelText(getString(R.string.Error_onloading_4)).setConfirmText(getString(R.string.Error_onloading_3))
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                            finish();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            showCustomDialog();
                            sweetAlertDialog.cancel();

                        }
                    })
                    .show();
        }

    }

    /**
     * Despite the name no dialog is built here: it shows the progress bar and then either starts
     * loading or routes offline.
     */
    protected void showCustomDialog()
    {

        network=new Networks(SplashScreen.this);

        bar=(ProgressBar) findViewById(R.id.progressBar);
        // Posted to the UI thread so the bar update works no matter which thread reaches this
        // method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bar.setVisibility(View.VISIBLE);
            }
        });
        // The three requests run in parallel and none waits for another; section and operator
        // replies only update preferences, while navigation depends on Connect_Server alone.
        if(network.isInternetAvailable()) {
            GetAppSection();
            GetOperators();
            Connect_Server();

        }
        else {
            // Offline routing uses the last stored charge state: "1" opens MainActivity, "0" (also
            // the default) shows the retry dialog, and "-1" opens login; any other value leaves
            // the splash showing.
            if(pref.getString("Is_charged","0").equals("1"))
            {
                intent= new Intent(SplashScreen.this,MainActivity.class);
                startActivity(intent);
                SplashScreen.this.finish();

            }
            else if(pref.getString("Is_charged","0").equals("0"))
            {
                ErrorNonetwork();
            }
            else if(pref.getString("Is_charged","0").equals("-1"))
            {
                Toast.makeText(SplashScreen.this,"here",Toast.LENGTH_LONG).show();
                intent= new Intent(SplashScreen.this,LoginActivity.class);
                startActivity(intent);
                SplashScreen.this.finish();

            }
        }

    }
    /**
     * Fetches the app configuration and, by comparing DB versions, either continues at once or
     * rebuilds local data before continuing.
     */
    void Connect_Server()
    {

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://api.splashapp.example/service.asmx")
                .build();
        Retrofit_API api = restAdapter.create(Retrofit_API.class);

        // Sends "0" as the device id when none has been stored, and an empty user id for a user
        // with no "Tid".
        api.GetAppConfiguration(Constant.APP_ID,user_id,device_id_prefs.getString("deviceid", "0"),new retrofit.Callback<Configuration>() {
            @Override
            public void success(Configuration configuration, retrofit.client.Response response) {

                SharedPreferences AppConfigPrefs =getSharedPreferences("CommonPrefs", MODE_PRIVATE);
                Gson gson = new Gson();
                String json = AppConfigPrefs.getString("configuration", "");
                // The stored JSON is written by UpdateAppConfiguration on an earlier run; it is
                // empty on first run, so oldDBVersion keeps "0".
                if (!json.isEmpty()) {
                    Configuration storedConfiguration= gson.fromJson(json, Configuration.class);
                    // Only the first AppConfig entry is read, here and for the new configuration,
                    // so each reply is expected to hold at least one entry.
                    oldDBVersion=storedConfiguration.getAppConfig().get(0).getDBVersion();
                }
                // Same DB version: continue right away; otherwise rebuild and wait for the import broadcast
                String  newDBVersion= configuration.getAppConfig().get(0).getDBVersion();
                if(newDBVersion.equals(oldDBVersion)) {
                    // Example: stored version "5" and new "5" start the user service, refresh data
                    // in the background and redirect now; a new "6" takes the else branch instead.
                    startService(new Intent(SplashScreen.this, AsyncUser.class));
                    importingData.ImportDatafromServer();
                    UpdateAppConfiguration(configuration);
                    RedirectUser();
                }
                else{
                    if (network.isInternetAvailable()) {
                        startService(new Intent(SplashScreen.this, AsyncUser.class));

                    }
                    // The database is dropped before importing so the import fills the new
                    // structure; the redirect then waits for updateUI to receive a "complete"
                    // broadcast.
                    db.dropDatabase();
                    importingData.ImportDatafromServer();
                    // Saving the new configuration makes the next launch compare against this
                    // version and skip the rebuild.
                    UpdateAppConfiguration(configuration);

                }

            }

            @Override
            public void failure(RetrofitError error) {
                // Any request failure, network or server, lands on the retry dialog.
                ErrorNonetwork();
            }
        });
    }

    /**
     * Rebuilds the side menu as a list of groups, each holding the sections whose group UID
     * matches, and saves it as JSON under "MenuStructure" in "SECTIONS".
     */
    public void GetAppSection()
    {

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://api.splashapp.example/service.asmx")
                .build();
        Retrofit_API api = restAdapter.create(Retrofit_API.class);

        api.GetAppSections(Constant.APP_ID,user_id,device_id_prefs.getString("deviceid", "0"),new retrofit.Callback<MenuAPI>() {
            @Override
            public void success(MenuAPI menu,retrofit.client.Response response) {

                sideMenuStructure = new ArrayList<SideMenuStructure>() ;
                sideMenu = new ArrayList<sideMenuItem>() ;
                SideMenuStructure local;
                List<section> sec = new ArrayList<>();

                // Every section is checked against every group, so 3 groups and 10 sections mean
                // 30 comparisons; each group keeps the server order of its sections.
                for(int i=0;i<menu.getSectionGroups().size();i++){
                    sec= new ArrayList<>();
                    local = new SideMenuStructure();
                    group gr=new group();
                    gr.setGroupSectionimage(menu.getSectionGroups().get(i).getGroupSectionimage());
                    gr.setViewOrder(menu.getSectionGroups().get(i).getViewOrder());
                    gr.setGroupUID(menu.getSectionGroups().get(i).getGroupUID());
                    gr.setGroupRole(menu.getSectionGroups().get(i).getGroupRole());
                    gr.setGroupCultures(menu.getSectionGroups().get(i).getGroupCultures());
                    gr.setIsVisible(menu.getSectionGroups().get(i).isVisible());
                    gr.setIsActive(menu.getSectionGroups().get(i).isActive());
                    local.setGroup(gr);

                    for(int j=0;j<menu.getSections().size();j++){
                        if(menu.getSectionGroups().get(i).getGroupUID()== menu.getSections().get(j).getGroupUID()){
                            section s= new section();
                            s.setViewOrder(menu.getSections().get(j).getViewOrder());
                            s.setGroupUID(menu.getSections().get(j).getGroupUID());
                            s.setSectionUID(menu.getSections().get(j).getSectionUID());
                            s.setParentID(menu.getSections().get(j).getParentID());
                            s.setAlbums(menu.getSections().get(j).getAlbums());
                            s.setArtists(menu.getSections().get(j).getArtists());
                            s.setGalleries(menu.getSections().get(j).getGalleries());
                            s.setFeeds(menu.getSections().get(j).getFeeds());
                            s.setTracks(menu.getSections().get(j).getTracks());
                            s.setCategories(menu.getSections().get(j).getCategories());
                            s.setPlaylists(menu.getSections().get(j).getPlaylists());
                            s.setKeyValues(menu.getSections().get(j).getKeyValues());
                            s.setNavigationSectionGroups(menu.getSections().get(j).getNavigationSectionGroups());
                            s.setSectioncultures(menu.getSections().get(j).getSectioncultures());
                            s.setSectionimages(menu.getSections().get(j).getSectionimages());
                            s.setSectionType(menu.getSections().get(j).getSectionType());
                            s.setLoginIsRequired(menu.getSections().get(j).getLoginIsRequired());
                            s.setSubsIsRequired(menu.getSections().get(j).getSubsIsRequired());
                            sec.add(s);

                        }
                    }
                    // A group with no matching sections gets an empty list instead of null, so
                    // readers can iterate every group's sections.
                    if(!sec.isEmpty()){
                        local.setSections(sec);
                    }
                    else{
                        ArrayList<section> arr=new ArrayList<>();
                        local.setSections(arr);
                    }
                    sideMenuStructure.add(local);
                }
                SharedPreferences prefs=getSharedPreferences("SECTIONS", MODE_PRIVATE);
                // When a menu is already stored the whole "SECTIONS" file is cleared first; both
                // branches then commit the same fresh JSON.
                if(prefs.getString("MenuStructure", null)!=null){
                    SharedPreferences.Editor editor= prefs.edit();
                    editor.clear();
                    editor.commit();
                    Gson gson = new Gson();
                    String json = gson.toJson(sideMenuStructure);
                    menuEditor.putString("MenuStructure",json);
                    menuEditor.commit();
                }
                else{
                    Gson gson = new Gson();
                    String json = gson.toJson(sideMenuStructure);
                    menuEditor.putString("MenuStructure",json);
                    menuEditor.commit();
                }



            }

            // A failed reply changes nothing, so a menu saved on an earlier run stays in
            // preferences.
            @Override
            public void failure(RetrofitError error) {


            }
        });

    }
    /**
     * Same replace-and-store pattern as GetAppSection, saving the whole operator list as JSON
     * under "operators" in "OPERATORS".
     */
    public void GetOperators()
    {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://api.splashapp.example/service.asmx")
                .build();
        Retrofit_API api = restAdapter.create(Retrofit_API.class);

        api.GetOperators(Constant.APP_ID,new retrofit.Callback<OperatorsList>() {
            @Override
            public void success(OperatorsList operators,retrofit.client.Response response) {
                SharedPreferences prefs=getSharedPreferences("OPERATORS", MODE_PRIVATE);
                if(prefs.getString("operators", null)!=null)
                {
                    SharedPreferences.Editor editor=prefs.edit();
                    editor.clear();
                    editor.commit();
                    Gson gson = new Gson();
                    String json = gson.toJson(operators);
                    operatorEditor.putString("operators",json);
                    operatorEditor.commit();

                }
                else{
                    Gson gson = new Gson();
                    String json = gson.toJson(operators);
                    operatorEditor.putString("operators",json);
                    operatorEditor.commit();
                }

            }

            @Override
            public void failure(RetrofitError error) {


            }
        });

    }

    /**
     * Runs only when a subscription id other than "0" is stored, and refreshes the user id, charge
     * state and subscription id from the server's bill reply.
     */
    public void  CheckUserSubFun()
    {

        if(!pref.getString("subId","0").equals("0")) {
            String subId=pref.getString("subId","0");
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint("https://api.splashapp.example/service.asmx")
                    .build();
            Retrofit_API api = restAdapter.create(Retrofit_API.class);

            api.CheckUserSub(subId, new Callback<Bill>() {
                @Override
                public void success(Bill bill, retrofit.client.Response response) {
                    Log.d("CheckUserSub", bill.getResponse().getIscharged());


                    // Written through the static editor on "UserPref", so RedirectUser and the
                    // offline branch read these values on the next check.
                    SplashScreen.editor.putString("Tid", bill.getResponse().getUserId());
                    SplashScreen.editor.commit();
                    SplashScreen.editor.putString("Is_charged", bill.getResponse().getIscharged());
                    SplashScreen.editor.commit();
                    SplashScreen.editor.putString("subId", bill.getResponse().getSubscriptionId());
                    SplashScreen.editor.commit();



                }

                @Override
                public void failure(RetrofitError error) {

                }
            });
        }
    }

    /**
     * Stores the full configuration as JSON plus the first entry's API URL under "APILINK" in
     * "CommonPrefs", the file Connect_Server reads on the next run.
     */
    public void UpdateAppConfiguration(Configuration configuration)
    {
        SharedPreferences AppConfigPrefs = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = AppConfigPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(configuration);
        editor.putString("configuration",json);
        editor.putString("APILINK", configuration.getAppConfig().get(0).getApiURL());
        editor.commit();
    }
    /**
     * Unlike the offline branch, only "1" opens MainActivity here; "0", "-1" or any other value
     * sends the user to login.
     */
    public void RedirectUser()
    {

        // Referral only starts an asynchronous request, so its reply can arrive after the splash
        // has finished.
        Referral();
        if(pref.getString("Is_charged","0").equals("1"))
        {
            intent= new Intent(SplashScreen.this,MainActivity.class);
            startActivity(intent);
            SplashScreen.this.finish();

        }
        else {

            intent= new Intent(SplashScreen.this,LoginActivity.class);
            startActivity(intent);
            SplashScreen.this.finish();
        }
    }
    /**
     * Sends a stored referral id to the server once: only when online, the "Referral" id is not
     * "0" and "SentReferral" still says "0".
     */
    public void Referral()
    {

        if(network.isInternetAvailable()) {
            SharedPreferences referralkey = getSharedPreferences("Referral", MODE_PRIVATE);
            String Id = referralkey.getString("Id", "0");
            Sentprefs = getSharedPreferences("SentReferral", MODE_PRIVATE);
            if (!Id.equals("0")) {
                if (Sentprefs.getString("sent", "0").equals("0"))
                {
                    RestAdapter restAdapter = new RestAdapter.Builder()
                            .setEndpoint("https://api.splashapp.example/service.asmx")
                            .build();
                    Retrofit_API api = restAdapter.create(Retrofit_API.class);

                    api.SendReferral(Constant.APP_ID, user_id, device_id_prefs.getString("deviceid", "0"), Id, new Callback<retrofit.client.Response>() {

                        @Override
                        public void success(retrofit.client.Response respons, retrofit.client.Response response) {

                            String reason="";
                            BufferedReader reader = null;
                            try {

                                reader = new BufferedReader(new InputStreamReader(respons.getBody().in()));

                                reason = reader.readLine();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The first body line with its "IsSent:" prefix removed becomes the
                            // sent flag; for example "IsSent:1" stores "1" and stops later sends,
                            // while "IsSent:0" keeps "0" so the next launch tries again.
                            String valueSent = reason.replace("IsSent:", "");
                            SharedPreferences.Editor SentReferral = getSharedPreferences("SentReferral", MODE_PRIVATE).edit();

                            SentReferral.putString("sent", valueSent);
                            SentReferral.commit();



                        }


                        @Override
                        public void failure(RetrofitError retrofitError) {
                        }
                    });

                }


            }
        }
    }

    /**
     * Reads the "complete" extra from the import broadcast; a value containing "complete" leads to
     * the same redirect as the matching-version path in Connect_Server.
     */
    private void updateUI(Intent intent) {
        complete = intent.getStringExtra("complete");
        Log.d("complete", complete);
        if (complete.contains("complete")) {
            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(30000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

            RedirectUser();

        } else if (complete.contains("error")) {


        }
    }
    /**
     * Stops listening for import broadcasts while not in the foreground.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        active = false;
        // onPause we are no longer listening for broadcasts.

        if (isReceiverRegistered) {
            try {
                // An IllegalArgumentException, thrown when the receiver is not registered, is
                // swallowed so pausing never crashes.
                unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException e) {
            }
            isReceiverRegistered = false;
        }
    }

    /**
     * Registers again on every resume, so an import that finishes while the activity is paused is
     * not delivered to updateUI.
     */
    @Override
    public void onResume() {
        active = true;
        super.onResume();
        if (!isReceiverRegistered) {
            // We are going to watch for data import broadcasts.
            registerReceiver(broadcastReceiver, new IntentFilter(ImportingData.BROADCAST_ACTION_ImportData));
            isReceiverRegistered = true;
        }
    }
    void StartMainActivity()
    {
        // Stores "ar" when the default locale string contains "ar", otherwise "en_US".
        if (Locale.getDefault().toString().toLowerCase().contains("ar")) {
            saveLocale("ar");
        } else {
            saveLocale("en_US");
        }
        Log.d("System lang",Locale.getDefault().toString());
        Intent intent = new Intent(this, MainActivity.class);
        finish();

    }
    /**
     * Writes the "Language" key in "CommonPrefs", the key onCreate and PermissionGranted read to
     * choose the UI language.
     */
    public void saveLocale(String lang) {
        SharedPreferences Language = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = Language.edit();
        editor.putString("Language", lang);
        editor.commit();
    }

    /**
     * Reached after PermissionUtils reports every requested permission granted, so
     * READ_PHONE_STATE now allows getDeviceId; the id is saved before showCustomDialog because
     * every request sends it.
     */
    @Override
    public void PermissionGranted(int request_code) {

            SharedPreferences.Editor   editor= getSharedPreferences("DeviceId", MODE_PRIVATE).edit();
            editor.putString("deviceid",manager.getDeviceId());
            editor.commit();
            user_id=pref.getString("Tid","");
            showCustomDialog();
        Log.i("PERMISSION PARTIALLY","GRANTED");
        language=getSharedPreferences("CommonPrefs", MODE_PRIVATE).getString("Language","");
        if(language.isEmpty()){
            if (Locale.getDefault().toString().toLowerCase().contains("ar")) {
                Utils_2.changeLang( "ar",SplashScreen.this);
            } else {
                Utils_2.changeLang( "ar",SplashScreen.this);
            }
        }
        else{
            Utils_2.changeLang( language,SplashScreen.this);
        }
    }

    @Override
    public void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions) {
        Log.i("a7a","22222");

    }

    @Override
    public void PermissionDenied(int request_code) {
        Log.i("a7a","33333");
    }

    @Override
    public void NeverAskAgain(int request_code) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permissions!");
        builder.setMessage("Go to settings,and enable permissions")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int id) {
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.addCategory(Intent.CATEGORY_DEFAULT);
                        // A "package:" URI with this app's package name makes the settings screen
                        // open on this app's details page.
                        i.setData(Uri.parse("package:" + getPackageName()));
                        // The settings screen opens in its own task, is not kept in history and is
                        // left out of recents.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(i);
                        finish();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }
}
