/*
 * Runs a group chat screen for the single chat topic named in the app configuration, keeping the
 * visible conversation in general_messagelist and drawing it through AwesomeAdapter. onCreate
 * wires the views, subscribes to the topic and starts two timers, one for interstitial ads and one
 * for the online-user count, then after two seconds getmessage loads the newest page from the
 * local database. Sent text (addNewMessage) and received text (the CHAT_MESSAGE_RECEIVED
 * broadcast) are both stored through DatabaseManager and appended to the same list. A shared
 * counter inserts an in-memory banner-ad row after every add_postion messages. Loadmore prepends
 * older pages. onDestroy cancels the timers, unsubscribes from the server topic and unregisters
 * the receiver.
 */
package chat;

import Adapters.Online_adapter;

import DatabaseManagment.DatabaseManager;

import GreenDAO.table_ChatMessage;

import Model.ChatUser;
import Model.Configuration;
import Model.OnlineUsers;
import Model.users;

import Retrofit.Retrofit_API;

import Utils.Constant;
import Utils.Utils_2;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import gcm.Utils_GCM;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import loginsystem.User;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implementing InterstitialAdListener lets the Facebook ads SDK report interstitial events through
 * onError, onAdLoaded and the empty callbacks at the end of the class.
 */
public class GroupChatActivity extends Activity implements InterstitialAdListener {
    ImageView btnsend, attachBtn;
    static TextView textView_Welcome;
    /**
     * Chat topic read from the app configuration in onCreate; it is used as the group key for
     * database queries, outgoing messages and the ad rows.
     */
    public static String groupid;
    public static EditText etmessage;
    /**
     * Holds the text captured by addNewMessage; the sendgroupmessage task reads this static field
     * when it runs, so it must be assigned before the task is executed.
     */
    public static String message;
    public static SharedPreferences device_id_prefs;
    public static String deviceid;
    public static String User_Name;
    /**
     * Set to this activity in onCreate; AwesomeAdapter.getView uses it to get the layout inflater
     * and the UserPref preferences.
     */
    public static Context context;
    public static ListView list;
    static String firstname;
    static String sender_lname;
    public DatabaseManager databaseManager;
    /**
     * Backing list for every AwesomeAdapter created here: new messages and ad rows are appended at
     * the end, and Loadmore puts older pages at the front, so index 0 is the oldest loaded row.
     */
    public ArrayList<table_ChatMessage> general_messagelist;
    public static String msgtype = "text";
    /**
     * Id of the first (oldest) row in general_messagelist. Loadmore pages back from it, and the
     * load-more button hides once it equals the id of the first row returned by
     * databaseManager.getListMessages().
     */
    public static int MessageId;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int IMAGE_PICK_REQUEST_CODE = 200;
    private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 300;
    private static final int AUDIO_REQUEST_CODE = 400;
    public static final int progress_bar_type = 0;
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final int MEDIA_TYPE_SOUND = 3;
    private static ProgressDialog progress;
    Dialog builder;

    public static ArrayList<Message> amList = new ArrayList<Message>();

    public boolean isopened = false;
    int newlistsize;
    int startime;

    /**
     * Number of rows loaded on the first read in getmessage and on each Loadmore call.
     */
    public int pagesize = 10;


    /**
     * Message type passed to the database for both sent and received messages. It stays "" until
     * the first send sets it to "text"; AwesomeAdapter treats "" like "text", so received rows
     * still render before anything is sent.
     */
    String messagetype = "";

    String uriPrefix = "";
    String item = "";
    String fileExtension = "";
    String post_to = "";
    boolean hasAttachment = false;
    int millis = 0;
    String logintype;
    long totalSize = 0;
    public static ListView onlinelist;
    Timer timer, getonlineUserscount;
    Uri selectedattachment;
    String user_ID = "";
    Button button;


    TextView onlineUsersCount;
    ArrayList<ChatUser> Userslist;

    ImageView onlineUsers;

    private InterstitialAd interstitial;
    com.facebook.ads.InterstitialAd interstitialAd;

    AdView adView;
    com.facebook.ads.AdView adView2;
    AdRequest adRequest;
    /**
     * Id of the first row from databaseManager.getListMessages(). When it matches MessageId, no
     * older stored messages are left to load.
     */
    int general_id = 0;
    AwesomeAdapter awesomeadapter;
    /**
     * Counts messages added since the last ad row. Both addNewMessage and the broadcast receiver
     * increment it, so sent and received messages share one count.
     */
    int messagecounter = 0;
    /**
     * After every add_postion messages an ad row is appended, for example with 4: messages one to
     * three add nothing, the fourth adds an ad and resets the counter. Overwritten from
     * configuration in onCreate; the value must be non-zero or the modulo throws.
     */
    int add_postion = 4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_chat);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The splitter count is stored as a string in the configuration; Integer.parseInt throws
        // NumberFormatException if it is not numeric, and onCreate does not catch it.
        add_postion = Integer.parseInt(Constant.GetAppConfig(this).getAppConfig().get(0).getChatSplitterAdCount());



        general_messagelist = new ArrayList<table_ChatMessage>();
        // Sets the shared open-chat flag in Constant; onDestroy clears it.
        Constant.group_chat_activity_is_openning = true;


        try {
            // Subscribes the current registration token to the messaging topics. An IOException is
            // only printed, so the screen still opens without the subscription.
            Utils_GCM.subscribeTopics(Utils_GCM.Registration_Token, GroupChatActivity.this);
        } catch (IOException e) {
            e.printStackTrace();
        }



        databaseManager = new DatabaseManager(GroupChatActivity.this);





        context = this;

        device_id_prefs = this.getSharedPreferences(
                "DeviceId", Context.MODE_PRIVATE);

        btnsend = (ImageView) findViewById(R.id.btnsend);
        attachBtn = (ImageView) findViewById(R.id.attachBtn);
        textView_Welcome = (TextView) findViewById(R.id.textView_Welcome);
        onlineUsers = (ImageView) findViewById(R.id.ImageView_onlineusers);
        // This button, taken from the Facebook library's R id, acts as the load-more control. It
        // starts visible, and the scroll listener and its own click handler then decide whether it
        // shows.
        button = (Button) findViewById(com.facebook.R.id.button);
        button.setVisibility(View.VISIBLE);

        adView = new AdView(this);
        adView.setAdUnitId(Constant.GetAppConfig(this).getAppConfig().get(0).getAdsbannercode());
        adView.setAdSize(AdSize.SMART_BANNER);
        adRequest = new AdRequest.Builder().build();



        onlinelist = (ListView) findViewById(R.id.onlinelist);
        onlineUsersCount = (TextView) findViewById(R.id.onlineuserscount);


        etmessage = (EditText) findViewById(R.id.etmessage);

        // Any edit to the message box hides the online-users list. beforeTextChanged and
        // onTextChanged both do this, so the list closes as soon as typing starts.
        etmessage.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

                onlinelist.setVisibility(View.GONE);

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                onlinelist.setVisibility(View.GONE);

            }
        });

        // This instance can be replaced: View_Ads and onError each build a new InterstitialAd
        // before loading.
        interstitial = new InterstitialAd(GroupChatActivity.this);
        interstitial.setAdUnitId(Constant.GetAppConfig(this).getAppConfig().get(0).getAdsfullcode());


        // Builds the welcome banner with the current time in "h:mm a" format, for example 14:05
        // becomes "2:05 PM". The text is wrapped in font tags and rendered with Html.fromHtml.
        SimpleDateFormat format = new SimpleDateFormat("h:mm a");
        String time = format.format(Calendar.getInstance().getTime());
        String welcomemsg = "<font color=#edebde>" + getString(R.string.ChatActivityWelcomemsg) + "<BR></font>" + " <font color=#ffe0b2>" + time + "</font>";
        textView_Welcome.setText(Html.fromHtml(welcomemsg));

        groupid = Constant.GetAppConfig(this).getAppConfig().get(0).getChattopic();

        list = (ListView) findViewById(R.id.list);

        ImageView ImageView_back = (ImageView) findViewById(R.id.ImageView_back);
        ImageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The chat list is registered for a context menu, but onCreateOptionsMenu adds no items.
        registerForContextMenu(list);
        isopened = true;
        // Receives incoming chat messages while the activity exists; onDestroy must unregister
        // this same receiver instance.
        registerReceiver(broadcastReceiver, new IntentFilter("CHAT_MESSAGE_RECEIVED"));

        SharedPreferences mPref = getSharedPreferences("UserPref", Context.MODE_PRIVATE);
        User user = new User();
        Gson gson = new Gson();
        String json = mPref.getString("user", "");
        // Restores the logged-in user from the JSON stored under "user". The code below
        // dereferences the result without a check, so a saved user is a precondition for opening
        // this screen.
        user = gson.fromJson(json, User.class);

        // Numeric user id stored under "Tid", defaulting to "0"; it is sent with every server call
        // and stored with messages.
        user_ID = mPref.getString("Tid", "0");


        // A Facebook id takes precedence over a Google id for the avatar type and URL. If both are
        // empty, MyUType and Myimg_URL stay "" and are sent that way.
        if (!user.getFacebookId().isEmpty()) {
            MyUType = "f";
            Myimg_URL = Utils_2.getUrlFacebookUserAvatar(user.getFacebookId());
        } else if (!user.getGoogleId().isEmpty()) {
            MyUType = "g";
            Myimg_URL = user.getGoogle_imag();
        }


        deviceid = user.deviceId;
        User_Name = user.getUsername();


        onlineUsers.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Fetches the online-user list from the server only when the panel is being
                // opened; closing it just hides the panel without a request.
                if(onlinelist.getVisibility()==View.GONE) {
                    onlineUsers();
                    onlinelist.setVisibility(View.VISIBLE);
                }
                else {
                    onlinelist.setVisibility(View.GONE);

                }

            }
        });


        btnsend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rebuilds the adapter on the same general_messagelist after every tap, even when
                // addNewMessage only showed the empty-text toast, then scrolls to the last row so
                // the newest message or ad is visible.
                addNewMessage();
                awesomeadapter = new AwesomeAdapter(context, R.layout.messages_bubble_right, general_messagelist);


                runOnUiThread(new Runnable() {
                    public void run() {
                        awesomeadapter.notifyDataSetChanged();
                        list.setAdapter(awesomeadapter);
                        list.setSelection(awesomeadapter.getCount() - 1);
                    }
                });

            }
        });


        attachBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Attachments are not implemented here; the button only shows a toast.
                Toast.makeText(GroupChatActivity.this, "Coming soon ...", Toast.LENGTH_SHORT).show();

            }
        });

        // The Handler is created on the main thread. The Timer tasks below run on the Timer's
        // background thread and post their work through it, because the ad and counter code
        // touches views.
        final Handler handler = new Handler();
        timer = new Timer();
        getonlineUserscount = new Timer();

        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        try {

                            View_Ads();

                        } catch (Exception e) {

                        }
                    }
                });
            }
        };
        // Shows an interstitial every getAdschattimetopopup milliseconds, with the first one after
        // the same delay. Exceptions inside the posted runnable are swallowed, so one failure does
        // not stop later runs.
        timer.schedule(doAsynchronousTask, Constant.GetAppConfig(this).getAppConfig().get(0).getAdschattimetopopup(), Constant.GetAppConfig(this).getAppConfig().get(0).getAdschattimetopopup());

        TimerTask doAsynchronousTask2 = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        try {

                            onlineUsersCounter();

                        } catch (Exception e) {

                        }
                    }
                });
            }
        };
        // Refreshes the online-user count on a period parsed from the configured string in
        // milliseconds. Like the ad task, its errors are swallowed.
        getonlineUserscount.schedule(doAsynchronousTask2, Integer.parseInt(Constant.GetAppConfig(this).getAppConfig().get(0).getOnlineCheckTime())
                , Integer.parseInt(Constant.GetAppConfig(this).getAppConfig().get(0).getOnlineCheckTime()));


        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Loadmore moves MessageId to the new oldest row, so the comparison that follows
                // decides whether the button stays visible for another page.
                Loadmore(MessageId);

                general_id = Integer.parseInt(String.valueOf(databaseManager.getListMessages().get(0).getId()));

                if (general_id != MessageId) {
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);

                }
            }
        });


        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The load-more button shows only when the first item is at the very top (child
                // top offset 0) and older rows still exist; any other scroll position hides it.
                if (firstVisibleItem == 0) {
                    View v = list.getChildAt(0);
                    int offset = (v == null) ? 0 : v.getTop();
                    if (offset == 0) {

                        // This guard keeps the previous general_id when the database is empty,
                        // instead of indexing into an empty list.
                        if (!databaseManager.getListMessages().isEmpty()) {
                            general_id = Integer.parseInt(String.valueOf(databaseManager.getListMessages().get(0).getId()));
                        }

                        if (general_id != MessageId) {
                            button.setVisibility(View.VISIBLE);
                        } else {
                            button.setVisibility(View.GONE);

                        }
                    }
                } else {
                    button.setVisibility(View.GONE);

                }

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
        // Loads stored messages two seconds after creation rather than during onCreate.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                getmessage();
            }
        }, 2000);

    }


    /**
     * Chooses the ad network from the configuration: "1" in getFbadenabled uses a Facebook
     * interstitial, which is shown later in onAdLoaded. Any other value builds a fresh Google
     * interstitial that shows itself as soon as its load completes.
     */
    public void View_Ads() {
        if(Constant.GetAppConfig(this).getAppConfig().get(0).getFbadenabled().equals("1")) {

            interstitialAd = new com.facebook.ads.InterstitialAd(this, Constant.GetAppConfig(this).getAppConfig().get(0).getFbadsfullcode());
            interstitialAd.setAdListener(this);
            interstitialAd.loadAd();

        }
        else
        {
            interstitial = new InterstitialAd(GroupChatActivity.this);
            interstitial.setAdUnitId(Constant.GetAppConfig(this).getAppConfig().get(0).getAdsfullcode());

            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();
            // Begin loading your interstitial.
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    interstitial.show();
                }
            });
        }

    }


    /**
     * Requests the users online in this chat topic and copies each returned entry field by field
     * into a new ChatUser list for Online_adapter. On failure nothing happens and the panel keeps
     * its previous adapter, if any.
     */
    public void onlineUsers() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://api.example/service.asmx")
                .build();

        Retrofit_API myApi = restAdapter.create(Retrofit_API.class);
        // Uses the device id saved under "deviceid" in the "DeviceId" preferences, falling back to
        // "0".
        SharedPreferences preferences = getSharedPreferences("DeviceId", Context.MODE_PRIVATE);

        myApi.GetOnlineUsers(Constant.APP_ID, user_ID,preferences.getString("deviceid", "0"), Constant.GetAppConfig(this).getAppConfig().get(0).getChattopic(), new Callback<OnlineUsers>() {
                    @Override
                    public void success(OnlineUsers onlineUsers, Response response) {
                        Userslist = new ArrayList<>();
                        for (int i = 0; i < onlineUsers.getUsers().size(); i++) {
                            ChatUser user = new ChatUser();
                            user.setDisplayName(onlineUsers.getUsers().get(i).getDisplayName());
                            user.setFlag(onlineUsers.getUsers().get(i).getFlag());
                            user.setImgURL(onlineUsers.getUsers().get(i).getImgURL());
                            user.setLastseen(onlineUsers.getUsers().get(i).getLastseen());
                            user.setUserID(onlineUsers.getUsers().get(i).getUserID());
                            Userslist.add(user);
                        }
                        onlinelist.setAdapter(new Online_adapter(GroupChatActivity.this, Userslist));
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                }


        );
    }


    /**
     * Fetches the online count as a raw Response rather than a parsed model, because the body is
     * used as display text. It is called once from getmessage and then periodically by the second
     * timer.
     */
    public void onlineUsersCounter() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://api.example/service.asmx")
                .build();

        Retrofit_API myApi = restAdapter.create(Retrofit_API.class);
        SharedPreferences preferences = getSharedPreferences("DeviceId", Context.MODE_PRIVATE);

        myApi.GetOnlineCount(Constant.APP_ID, user_ID, preferences.getString("deviceid", "0"), Constant.GetAppConfig(this).getAppConfig().get(0).getChattopic(), new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {

                        BufferedReader reader = null;
                        String content = "";
                        try {
                            reader = new BufferedReader(new InputStreamReader(response.getBody().in()));
                            // Only the first line of the body is read. If the read throws, content
                            // stays "" and the counter shows an empty string.
                            content = reader.readLine();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Removes the literal {"d":null} sequence from the text, so a body such as
                        // 12{"d":null} displays as 12.
                        String sequenceToReplace = "{\"d\":null}";
                        String string = content.replace(sequenceToReplace, "");
                        onlineUsersCount.setText(string);
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                }


        );
    }


    @Override
    public void onBackPressed() {

        finish();
    }

    /**
     * Registers this user on the server for the chat topic, sending appId, userId and topic. The
     * Retrofit call with a Callback is asynchronous, so doInBackground returns "" at once and the
     * result is not reported back.
     */
    public class subuser extends AsyncTask<String, Void, String> {
        boolean response = false;


        @Override
        protected void onPreExecute() {
        }


        @Override
        protected String doInBackground(String... string) {

            Map<String, String> params = new HashMap<String, String>();
            params.put("appId", Constant.APP_ID + "");
            params.put("userId", user_ID);
            params.put("topic", Constant.GetAppConfig(GroupChatActivity.this).getAppConfig().get(0).getChattopic());
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint("https://api.example/service.asmx")
                    .build();

            Retrofit_API myApi = restAdapter.create(Retrofit_API.class);
            myApi.SubUser(params, new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    BufferedReader reader = null;
                    try {
                        reader = new BufferedReader(new InputStreamReader(response.getBody().in()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void failure(RetrofitError error) {

                }
            });


            return "";
        }


    }


    /**
     * Posts the text in the static message field to the group through APIManager.sendgroupmessage,
     * using the identity fields set in onCreate. It runs off the main thread because that call is
     * synchronous.
     */
    public class sendgroupmessage extends AsyncTask<String, Void, String> {

        APIManager apiManager;
        boolean response = false;

        @Override
        protected void onPreExecute() {
        }


        @Override
        protected String doInBackground(String... string) {
            response = APIManager.sendgroupmessage(user_ID, User_Name, groupid, message, deviceid, messagetype, MyUType, Myimg_URL, GroupChatActivity.this);
            return "";
        }


    }

    /**
     * Subscribes on the server, calls UpdatetUnseenMessages for the group, then loads at most
     * pagesize stored messages. With 7 stored it loads 7, and with 25 it loads 10. When nothing is
     * stored, the list and MessageId are left unchanged. The online count is refreshed in both
     * cases.
     */
    public void getmessage() {

        new subuser().execute();
        int temp = 0;
        databaseManager.UpdatetUnseenMessages(groupid);
        temp = databaseManager.getallgroupmsg(groupid).size();
        if (temp > 0) {

            if (temp < pagesize) {
                general_messagelist = databaseManager.getallgroupmsg(groupid, temp);
            } else {
                general_messagelist = databaseManager.getallgroupmsg(groupid, pagesize);
            }
            // The first loaded row becomes the paging anchor used by Loadmore and the load-more
            // button.
            MessageId = Integer.parseInt(String.valueOf(general_messagelist.get(0).getId()));
            awesomeadapter = new AwesomeAdapter(context, R.layout.messages_bubble_right, general_messagelist);
            // Posting to the ListView defers the adapter swap until the view can process it, then
            // scrolls to the newest row.
            list.post(new Runnable() {
                public void run() {
                    awesomeadapter.notifyDataSetChanged();
                    list.setAdapter(awesomeadapter);
                    list.setSelection(awesomeadapter.getCount() - 1);
                }
            });

        }
        onlineUsersCounter();

    }

    /**
     * Prepends the rows returned by databaseManager.LoadMore(id, pagesize), unless the oldest
     * database row id already equals id. Nothing happens while general_messagelist is empty.
     */
    public void Loadmore(int id) {

        if (general_messagelist.size() > 0) {
            general_id = Integer.parseInt(String.valueOf(databaseManager.getListMessages().get(0).getId()));
            if (general_id != id) {
                // This local list shadows the static ListView field, which is why the view is
                // referred to as GroupChatActivity.list below.
                ArrayList<table_ChatMessage> list = databaseManager.LoadMore(id, pagesize);

                list.addAll(general_messagelist);
                general_messagelist.clear();
                // general_messagelist is cleared and refilled in place, rather than reassigned, so
                // the same list object stays referenced after the merge.
                general_messagelist.addAll(list);
                list.clear();

                awesomeadapter = new AwesomeAdapter(context, R.layout.messages_bubble_right, general_messagelist);

                runOnUiThread(new Runnable() {
                    public void run() {
                        awesomeadapter.notifyDataSetChanged();
                        GroupChatActivity.list.setAdapter(awesomeadapter);

                    }
                });
                // Keeps the reading position: the row that was oldest before the merge is looked
                // up by the old MessageId and selected. If LoadMore returned 10 rows, that message
                // is now at position 10. This must run before MessageId is moved to the new first
                // row on the next line.
                GroupChatActivity.list.setSelection(awesomeadapter.getPosition(getObject(MessageId)));
                MessageId = Integer.parseInt(String.valueOf(general_messagelist.get(0).getId()));
            }

        }
    }

    /**
     * Linear search of general_messagelist by id, returning null if no row matches. Ad rows have a
     * null id, and the null check skips them before the Long id is unboxed for comparison.
     */
    private table_ChatMessage getObject(int id) {
        String search = String.valueOf(id);
        for (table_ChatMessage object : general_messagelist) {
            if (object.getId() != null && object.getId() == id) {
                return object;
            }
        }
        return null;
    }


    /**
     * Renders rows by getIsMine: "yes" uses the right bubble labelled "Me", "no" uses the left
     * bubble with sender name and avatar, and "ad" inflates a banner container and loads a new
     * AdView. convertView is not reused, so each call inflates a new view. The static mContext and
     * mMessages are overwritten by every new adapter.
     */
    public static class AwesomeAdapter extends ArrayAdapter<table_ChatMessage> {

        public static Context mContext;
        public static ArrayList<table_ChatMessage> mMessages;
        private Activity activity;

        public AwesomeAdapter(Context context, int resource,
                              ArrayList<table_ChatMessage> list) {
            super(context, resource, list);

            mContext = context;
            mMessages = list;
            activity = (Activity) context;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final LayoutInflater inflater = (LayoutInflater) GroupChatActivity.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Fallback for a row whose getIsMine is none of "yes", "no" or "ad": an empty View is
            // returned.
            View vi = new View(GroupChatActivity.context);
            table_ChatMessage message = mMessages.get(position);
            message.getId();

            if (message.getIsMine().equals("yes")) {
                vi = inflater.inflate(R.layout.messages_bubble_right, parent,
                        false);
                TextView txtdate_type3 = (TextView) vi
                        .findViewById(R.id.textView_time);

                TextView other_text = (TextView) vi
                        .findViewById(R.id.other_text);

                TextView txtsender = (TextView) vi.findViewById(R.id.txtsender);

                ImageView senderPicture = (ImageView) vi.findViewById(R.id.senderPicture);



                // Only "text" or "" types fill the bubble. Other types keep the inflated layout
                // without text or time.
                if (message.getMsgType().equalsIgnoreCase("text") || message.getMsgType().equalsIgnoreCase("")) {



                    other_text.setVisibility(View.VISIBLE);
                    // Any rendered text row hides the welcome banner in the activity.
                    textView_Welcome.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) other_text
                            .getLayoutParams();
                    // The stored timestamp is a string of epoch milliseconds; a non-numeric value
                    // makes Long.parseLong throw here, outside the try block.
                    Timestamp st = new Timestamp(Long.parseLong(message
                            .getTimeStamp()));
                    Date date = new Date(st.getTime());
                    SimpleDateFormat SendingFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat generateFormat = new SimpleDateFormat("KK:mm a");
                    try {

                        // Shows the time on a 12-hour clock through onTimeSet, using the message's
                        // local hour and minute.
                        txtdate_type3.setText(onTimeSet(date.getHours(), date.getMinutes()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    if (message.getIsMine().equals("yes")) {

                        other_text.setText(message.getMessage());
                        txtsender.setText("Me");

                        SharedPreferences mPref=GroupChatActivity.context.getSharedPreferences("UserPref", Context.MODE_PRIVATE);
                        User user = new User();
                        Gson gson = new Gson();
                        String json = mPref.getString("user", "");
                        user = gson.fromJson(json, User.class);


                        // Own messages are aligned right with the wider margin on the left.
                        layoutParams.gravity = Gravity.RIGHT;
                        layoutParams.leftMargin = 50;
                        layoutParams.rightMargin = 20;

                    }


                }


            }


            else if (message.getIsMine().equals("no")) {
                vi = inflater.inflate(R.layout.messages_bubble_left, parent,

                        false);


                TextView txtdate_type3 = (TextView) vi
                        .findViewById(R.id.textView_time);

                TextView other_text = (TextView) vi
                        .findViewById(R.id.other_text);

                TextView txtsender = (TextView) vi.findViewById(R.id.txtsender);

                ImageView senderPicture = (ImageView) vi.findViewById(R.id.senderPicture);



                if (message.getMsgType().equalsIgnoreCase("text") || message.getMsgType().equalsIgnoreCase("")) {



                    other_text.setVisibility(View.VISIBLE);
                    textView_Welcome.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) other_text
                            .getLayoutParams();
                    Timestamp st = new Timestamp(Long.parseLong(message
                            .getTimeStamp()));
                    Date date = new Date(st.getTime());
                    SimpleDateFormat SendingFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat generateFormat = new SimpleDateFormat("KK:mm a");
                    try {

                        txtdate_type3.setText(onTimeSet(date.getHours(), date.getMinutes()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    if (message.getIsMine().equals("no")) {

                        other_text.setText(message.getMessage());
                        txtsender.setText(message.getSenderFName());
                        String coverImage = message.getImgUrl();
                        // Loads the sender's avatar from the URL stored with the message into the
                        // bubble's image view.
                        Picasso.with(mContext)
                                .load(coverImage)
                                .into(senderPicture);

                        SharedPreferences mPref=GroupChatActivity.context.getSharedPreferences("UserPref", Context.MODE_PRIVATE);
                        User user = new User();
                        Gson gson = new Gson();
                        String json = mPref.getString("user", "");
                        user = gson.fromJson(json, User.class);


                        // Other users' messages are aligned left with the wider margin on the
                        // right.
                        layoutParams.gravity = Gravity.LEFT;
                        layoutParams.rightMargin = 50;
                        layoutParams.leftMargin = 20;

                    }


                }


            }
            else if (message.getIsMine().equals("ad")) {
                // A new banner AdView is created and loaded every time an ad row is drawn, because
                // views are not reused.
                AdView adView = new AdView(mContext);
                vi = inflater.inflate(R.layout.banner_add, parent,
                        false);

                LinearLayout adContainer = (LinearLayout)vi.findViewById(R.id.banner_adView);
                adView.setAdUnitId(Constant.GetAppConfig(mContext).getAppConfig().get(0).getAdsbannercode());

                adView.setAdSize(AdSize.SMART_BANNER);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adContainer.addView(adView);




            }
            return vi;
        }
    }









    /**
     * Sends and records one text message. Empty text only shows a toast and changes no state.
     * Otherwise the send task starts, the input is cleared, the message is stored locally with
     * isMine "yes" and the current time, and the stored row is appended to the list.
     */
    void addNewMessage() {

        messagetype = "text";
        message = etmessage.getText().toString();
        if (message.length() > 0) {
            new sendgroupmessage().execute();
            etmessage.setText("");
            String messageTime = String.valueOf(new Date().getTime());
            // The row appended is the one returned by insertSingleMessageInChatMessage rather than
            // the Message passed in, so general_messagelist holds table_ChatMessage entries.
            general_messagelist.add(databaseManager.insertSingleMessageInChatMessage(new Message(firstname,sender_lname, message, User_Name, User_Name, messageTime, logintype, "group", "yes", groupid, "yes", messagetype,MyUType,Myimg_URL)));

            messagecounter += 1;
            if (!general_messagelist.isEmpty()) {
                // Re-reads the first row's id. Appending at the end leaves the oldest row in
                // place, so this normally keeps MessageId unchanged.
                MessageId = Integer.parseInt(String.valueOf(general_messagelist.get(0).getId()));
            }
            if (messagecounter % add_postion == 0) {
                // The ad row has a null id and "ad" markers, and it is kept only in memory: it is
                // not passed to the database manager, so ad rows are gone after the next
                // getmessage reload.
                table_ChatMessage adMessage = new table_ChatMessage(null, "", "", "", user_ID, "", "", "", "group", "ad", groupid, "ad", messagetype,"","");
                general_messagelist.add(adMessage);
                messagecounter = 0;
            }
        }

        else {
            Toast.makeText(this, "Text can not be empty", Toast.LENGTH_LONG).show();

        }




    }


    /**
     * Avatar source sent with each outgoing message: "f", "g" or "" as chosen in onCreate.
     */
    private String MyUType = "";
    /**
     * Avatar URL sent with each outgoing message, derived from the Facebook id or the stored
     * Google image.
     */
    private String Myimg_URL = "";




    /**
     * Converts a 24-hour time to "h:mm AM/PM" using Calendar: (0,5) gives "12:05 AM", (13,7) gives
     * "1:07 PM", and (12,30) gives "12:30 PM", because Calendar.HOUR reports 0 for noon and
     * midnight and the code maps 0 to 12.
     */
    public static String onTimeSet(int hourOfDay, int min) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, min);
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int amPm = calendar.get(Calendar.AM_PM);
        String mini, pm = "";
        if (hour == 0) hour = 12;

        if (minute < 10) mini = "0" + minute;
        else mini = "" + minute;

        if (amPm == Calendar.AM) {
            pm = "AM";
        } else pm = "PM";
        return hour + ":" + mini + " " + pm;
    }

    /**
     * Handles CHAT_MESSAGE_RECEIVED broadcasts by reading the username, message, senderid, UType
     * and img_URL extras. Each message is stored as a "no" row in this group, appended and counted
     * toward the next ad row, and the adapter is then rebuilt scrolled to the bottom.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String messageTime = String.valueOf(new Date().getTime());
            String message_from = intent.getExtras().getString("username");
            String messageText = intent.getExtras().getString("message");
            String senderid = intent.getExtras().getString("senderid");
            String UType = intent.getExtras().getString("UType");
            String img_URL = intent.getExtras().getString("img_URL");
            System.out.println("senderid==="+senderid);

            // The stored time is when this device received the broadcast, not a time supplied by
            // the sender.
            general_messagelist.add(databaseManager.insertSingleMessageInChatMessage(new Message(message_from,"", messageText, user_ID, senderid, messageTime, UType, "group", "no", groupid, "yes", messagetype, UType, img_URL)));
            messagecounter += 1;
            if (!general_messagelist.isEmpty()) {
                MessageId = Integer.parseInt(String.valueOf(general_messagelist.get(0).getId()));
            }
            if (messagecounter % add_postion == 0) {
                table_ChatMessage adMessage = new table_ChatMessage(null, "", "", "", user_ID, "", "", "", "group", "ad", groupid, "ad", messagetype,"","");
                general_messagelist.add(adMessage);
                messagecounter = 0;
            }
            awesomeadapter = new AwesomeAdapter(context, R.layout.messages_bubble_right, general_messagelist);


            runOnUiThread(new Runnable() {
                public void run() {
                    awesomeadapter.notifyDataSetChanged();
                    list.setAdapter(awesomeadapter);
                    list.setSelection(awesomeadapter.getCount() - 1);
                }
            });

            list.post(new Runnable() {
                public void run() {
                }
            });


        }

    };


    @Override
    public void onResume() {
        super.onResume();
        // Marks the group chat as open again when the activity returns to the foreground.
        Constant.group_chat_activity_is_openning = true;


    }

    @Override
    public void onPause() {
        super.onPause();
        Constant.group_chat_activity_is_openning = true;
    }

    /**
     * Cancels both timers first so no more ad or online-count tasks are posted, then clears the
     * open flag and tells the server to unsubscribe this user from the topic, mirroring subuser.
     * The request is fire-and-forget, and the receiver registered in onCreate is unregistered
     * last.
     */
    @Override
    public void onDestroy() {
        timer.cancel();
        getonlineUserscount.cancel();
        timer.purge();
        getonlineUserscount.purge();
        Constant.group_chat_activity_is_openning = false;

        Map<String, String> params = new HashMap<>();
        params.put("appId", Constant.APP_ID + "");
        params.put("userId", user_ID);
        params.put("topic", Constant.GetAppConfig(GroupChatActivity.this).getAppConfig().get(0).getChattopic());

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://api.example/service.asmx")
                .build();

        Retrofit_API myApi = restAdapter.create(Retrofit_API.class);
        myApi.UnSubUser(params, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {


                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new InputStreamReader(response.getBody().in()));
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding items gives the activity an empty options menu.
        return true;
    }









    /**
     * When the Facebook interstitial fails, this falls back to a Google interstitial with the
     * configured unit, which shows itself once loaded.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        interstitial = new InterstitialAd(GroupChatActivity.this);
        interstitial.setAdUnitId(Constant.GetAppConfig(this).getAppConfig().get(0).getAdsfullcode());

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                interstitial.show();
            }
        });
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The Facebook interstitial requested in View_Ads is shown as soon as it finishes loading.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }
}
