/*
 * Collects a booking request from text fields, a date picked on a calendar and a country picked
 * from a spinner, then posts it to the booking service. Init reads the user and device ids from
 * shared preferences before calling loadCountries, which sends them with two independent
 * asynchronous requests. One request sets the static APIURL from the app configuration; the other
 * builds the spinner rows, prefixing each flag path with whatever APIURL holds when it arrives.
 * onItemSelected stores the chosen country in countryid, and the send button reads it, together
 * with the date text, when it builds the request parameters.
 */
package activities;

import Adapters.SpinnerAdapter;

import Model.Configuration;
import Model.Countries_List;
import Model.Countries_item;
import Model.CountryCultures_item;
import Model.SpinnerData;

import Retrofit.Retrofit_API;

import Utils.Constant;
import Utils.Networks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorio.calendarview.widget.CalendarView;
import com.evranix.badawi.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Booking_Activity extends Activity implements AdapterView.OnItemSelectedListener {
  ImageView ImageView_back;
  Button Button_cancel, button_send, Button_country;
  EditText EditText_name, editText_Email, editText_Phone, editText_EventType, editText_message;

  String item = "";
  /**
   * Static, so it is shared by all instances and keeps its value between screens; it is the base
   * that flag paths are appended to.
   */
  public static String APIURL;

  String user_id = "";
  String device_id = "";
  public SharedPreferences prefs;
  public SharedPreferences device_prefs;
  CalendarView calendarView;

  Spinner spinner;
  ArrayList<SpinnerData> countryList;
  SpinnerAdapter dataAdapter;
  /**
   * Remains empty until the spinner reports a selection; its current value is sent as CountryId.
   */
  String countryid = "";

  Networks net;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.book_artist);
    Init();
  }

  private void Init() {

    net = new Networks(this);
    prefs = this.getSharedPreferences("UserPref", Context.MODE_PRIVATE);
    device_prefs = this.getSharedPreferences("DeviceId", Context.MODE_PRIVATE);
    button_send = (Button) findViewById(R.id.button_send);
    Button_cancel = (Button) findViewById(R.id.Button_cancel);
    ImageView_back = (ImageView) findViewById(R.id.ImageView_back);
    spinner = (Spinner) findViewById(R.id.spinnerArtist);
    // The spinner has no items until the countries response sets its adapter, so onItemSelected
    // can only fire after that.
    spinner.setOnItemSelectedListener(this);

    // An absent "Tid" gives an empty user id and an absent "deviceid" gives "0"; both travel with
    // every request made here.
    user_id = prefs.getString("Tid", "");
    device_id = device_prefs.getString("deviceid", "0");

    // Called only after user_id and device_id are read, because both requests send them.
    loadCountries();

    ImageView_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    EditText_name = (EditText) findViewById(R.id.input_name);
    editText_Email = (EditText) findViewById(R.id.input_Email);
    editText_Phone = (EditText) findViewById(R.id.input_Phone);
    editText_EventType = (EditText) findViewById(R.id.input_Event_type);
    editText_message = (EditText) findViewById(R.id.input_Message);

    final TextView textView = (TextView) findViewById(R.id.textview);
    final Button button = (Button) findViewById(R.id.check_date);
    calendarView = (CalendarView) findViewById(R.id.calendar_view);
    calendarView.setFirstDayOfWeek(Calendar.MONDAY);
    calendarView.setIsOverflowDateVisible(true);
    calendarView.setCurrentDay(new Date(System.currentTimeMillis()));
    calendarView.setBackButtonColor(R.color.progress_color);
    calendarView.setNextButtonColor(R.color.progress_color);


    // Draws the month of the current default-locale date, the same day marked as current just
    // above.
    calendarView.refreshCalendar(Calendar.getInstance(Locale.getDefault()));

    calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
      @Override public void onDateSelected(@NonNull Date date) {
        // Two-digit month and day and a four-digit year, hyphen separated, in the default locale;
        // the text placed in textView is what is later sent as requestdate.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        textView.setText(dateFormat.format(date));
        button.setText(dateFormat.format(date));
      }
    });
    calendarView.setOnMonthChangedListener(new CalendarView.OnMonthChangedListener() {
      @Override public void onMonthChanged(@NonNull Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
      }
    });
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // Each tap flips the calendar between VISIBLE and GONE, so the date button both opens and
        // closes it.
        if (calendarView.getVisibility() == View.VISIBLE) {
          calendarView.setVisibility(View.GONE);
        }
        else
          calendarView.setVisibility(View.VISIBLE);
      }
    });

    View todayView = calendarView.findViewByDate(new Date(System.currentTimeMillis()));



    Button_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    button_send.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // Fields are checked in the order name, email, event type, message, phone, and only the
        // first empty one is reported; the date and country are not checked, so textView's current
        // text and countryid are sent as they stand.
        if (EditText_name.getText().toString().isEmpty())
          Toast.makeText(Booking_Activity.this, "Empty Name", Toast.LENGTH_SHORT).show();
        else if (editText_Email.getText().toString().isEmpty())
          Toast.makeText(Booking_Activity.this, "Empty Email", Toast.LENGTH_SHORT).show();
        else if (editText_EventType.getText().toString().isEmpty())
          Toast.makeText(Booking_Activity.this, "Empty EventType", Toast.LENGTH_SHORT).show();
        else if (editText_message.getText().toString().isEmpty())
          Toast.makeText(Booking_Activity.this, "Empty Message", Toast.LENGTH_SHORT).show();
        else if (editText_Phone.getText().toString().isEmpty())
          Toast.makeText(Booking_Activity.this, "Empty Phone", Toast.LENGTH_SHORT).show();
        else
        {

          Map<String, String> params = new HashMap<>();
          // The artist id is the constant "1"; the other values come from the form, the stored ids
          // and the current selections.
          params.put("artistId", "1");
          params.put("AppId", String.valueOf(Constant.APP_ID) );
          params.put("UserId", user_id);
          params.put("name", String.valueOf(EditText_name.getText().toString()) );
          params.put("email", editText_Email.getText().toString());
          params.put("Mobile", String.valueOf(editText_Phone.getText().toString()) );
          params.put("EventType", String.valueOf(editText_EventType.getText().toString()) );
          params.put("message", String.valueOf(editText_message.getText().toString()) );
          params.put("CountryId", countryid);
          params.put("requestdate", textView.getText().toString());
          params.put("deviceId",device_id);


          // A new RestAdapter and API proxy are built on every tap that passes the checks.
          RestAdapter adapter = new RestAdapter.Builder ().setEndpoint ("https://api.booking-service.example/service.asmx").build ();
          Retrofit_API api = adapter.create (Retrofit_API.class);
          api.bookArtist (params, new Callback<Response> () {
            @Override
            public void success(Response s, Response response) {
              //Getting response from server
              BufferedReader reader = null;
              String output = "";
              try {
                // Only the first line of the response body is read; if reading throws, output
                // stays empty.
                reader = new BufferedReader(new InputStreamReader(s.getBody().in()));
                output = reader.readLine();
              } catch (IOException e) {
                e.printStackTrace();
              }
              // The reply is only logged; the user sees no message on success.
              Log.e("fuckbook",String.valueOf(output));
            }


            @Override
            public void failure(RetrofitError error) {
              // Any failure, whatever its cause, shows the same connection message.
              Toast.makeText(Booking_Activity.this, R.string.Check_internet_connection, Toast.LENGTH_SHORT).show();
            }
          });

        }
      }
    });

  }

  public void loadCountries() {
    // The stored link serves the flags until the configuration asked for below arrives.
    APIURL = getSharedPreferences("CommonPrefs", MODE_PRIVATE).getString("APILINK", "");

    RestAdapter adapterApp = new RestAdapter.Builder().setEndpoint("https://api.booking-service.example/service.asmx").build();
    Retrofit_API apiService = adapterApp.create(Retrofit_API.class);
    apiService.GetAppConfiguration(Constant.APP_ID,user_id,device_id,new Callback<Configuration>() {
      @Override
      public void success(Configuration configuration, Response response) {
        // Takes the link from the first configuration entry, so flags built after this callback
        // use the server's value instead of the stored one.
        APIURL =  configuration.getAppConfig().get(0).getApiURL();
      }
      @Override
      public void failure(RetrofitError retrofitError) {
      }
    });


    // Sent without waiting for the configuration reply, so it can finish first and build flags
    // from the stored link.
    RestAdapter adapter = new RestAdapter.Builder().setEndpoint("https://api.booking-service.example/service.asmx").build();
    Retrofit_API apiService2 = adapter.create(Retrofit_API.class);
    apiService2.GetCountriesContent(Constant.APP_ID,user_id,device_id,new Callback<Countries_List>() {
      @Override
      public void success(Countries_List model, Response response) {
        // The list is rebuilt from scratch on each response, replacing any earlier one.
        countryList = new ArrayList<SpinnerData>();
        for (int i = 0; i < model.getCountries().size(); i++) {
          SpinnerData data = new SpinnerData();
          // CountryUID must be numeric text; a non-numeric value throws NumberFormatException
          // inside this callback.
          int CountryId = Integer.parseInt(model.getCountries().get(i).getCountryUID());
          String En_name = "", Ar_name = "";
          // Scans the culture entries, keeping the title whose prefix is exactly "En" or "Ar"; a
          // later match overwrites an earlier one and a missing language leaves an empty name.
          for (int j = 0; j < model.getCountries().get(i).getCountryCultures().size(); j++) {
            if (model.getCountries().get(i).getCountryCultures().get(j).getPrefix().equals("En"))
              En_name = model.getCountries().get(i).getCountryCultures().get(j).getCountryTitle();
            else if (model.getCountries().get(i).getCountryCultures().get(j).getPrefix().equals("Ar"))
              Ar_name = model.getCountries().get(i).getCountryCultures().get(j).getCountryTitle();

          }
          // Plain concatenation: a base B and a flag path P give B immediately followed by P, with
          // no separator added.
          String flag = APIURL.concat(model.getCountries().get(i).getFlags());
          data.setCountryId(CountryId);
          data.setCountryNameEn(En_name);
          data.setCountryNameAr(Ar_name);
          data.setCountryFlag(flag);

          countryList.add(data);

        }

        dataAdapter = new SpinnerAdapter(Booking_Activity.this, R.layout.spinner_item, countryList);
        // Setting the adapter makes the spinner select its first row, which calls onItemSelected
        // and fills countryid.
        spinner.setAdapter(dataAdapter);
      }
      @Override
      public void failure(RetrofitError retrofitError) {
      }
    });
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    SpinnerData data = new SpinnerData();

    // The position indexes countryList directly, because the adapter was built from this same list
    // in the same order.
    countryid = String.valueOf(countryList.get(i).getCountryId());

    Log.e("countryId",countryid);

  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {

  }
}
