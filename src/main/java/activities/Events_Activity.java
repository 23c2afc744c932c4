/*
 * Fetches the events list, shows its first entry as a card, and offers a share button for its
 * title and description. onCreate runs Init, Onclick and loadEvent in that order, since the
 * listeners and callbacks use the views Init binds. loadEvent opens a spinning wait dialog before
 * the request and both callbacks dismiss it; a failure or an empty or null list hides the card and
 * share button and shows the no-events text. The A_ fields keep the loaded event's values for the
 * share action.
 */
package activities;

import Model.EventsList;

import Retrofit.Retrofit_API;

import Utils.Constant;
import Utils.Networks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evranix.badawi.R;
import com.squareup.picasso.Picasso;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Events_Activity extends Activity {

  Button Button_Action_bar_menu, Button_share, Button_copy;
  public ImageView imgPreview;
  public TextView txtTitle, txtDescription, TextView_venu, txtDate;
  /**
   * Null until an event loads; sharing before that concatenates to the text "null" on both lines.
   */
  String A_imgPreview, A_txtTitle, A_txtDescription, A_TextView_venu, A_txtDate;
  Button btn, btnCancel;
  TextView textView_Noevents;


  LinearLayout card;
  Context c;
  Networks network;
  String latitude = "", longitude = "";
  Dialog dialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.events);
    Init();
    Onclick();
    loadEvent();

  }


  /**
   * Asks the backend for the coming event and shows it, or the "no events" text.
   */
  private void loadEvent() {
    showCustomDialog();
    RestAdapter adapter = new RestAdapter.Builder().setEndpoint(Constant.ENDPOINT).build();
    // The user and device ids are read fresh from preferences, with empty and "0" as defaults when
    // absent.
    adapter.create(Retrofit_API.class).GetEvents(Constant.APP_ID, getSharedPreferences("UserPref", MODE_PRIVATE).getString("Tid", ""),
        getSharedPreferences("DeviceId", MODE_PRIVATE).getString("deviceid", "0"), new Callback<EventsList>() {
          @Override
          public void success(EventsList events, Response response) {
            dialog.dismiss();
            // A null or empty list is handled exactly like a failed request.
            if (events.getEvents() == null || events.getEvents().isEmpty()) {
              showNoEvents();
              return;
            }
            // Only the first event is shown even when more are returned.
            EventsList.Events event = events.getEvents().get(0);
            A_txtTitle = event.getTitle();
            A_txtDescription = event.getDescription();
            A_TextView_venu = event.getVenue();
            A_txtDate = event.getDate();
            A_imgPreview = event.getImage();
            txtTitle.setText(A_txtTitle);
            txtDescription.setText(A_txtDescription);
            TextView_venu.setText(A_TextView_venu);
            txtDate.setText(A_txtDate);
            // The placeholder shows while Picasso loads the image into the preview.
            Picasso.with(Events_Activity.this).load(A_imgPreview).placeholder(R.drawable.default_photos).into(imgPreview);
          }

          @Override
          public void failure(RetrofitError error) {
            dialog.dismiss();
            showNoEvents();
          }
        });
  }

  private void showNoEvents() {
    card.setVisibility(View.GONE);
    Button_share.setVisibility(View.GONE);
    textView_Noevents.setVisibility(View.VISIBLE);
  }

  protected void showCustomDialog() {

    dialog = new Dialog(Events_Activity.this, android.R.style.Theme_Translucent);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Back dismisses only the dialog and leaves the request running; the cancel button also closes
    // the screen.
    dialog.setCancelable(true);
    dialog.setContentView(R.layout.layout_dialog);
    TextView dialogText = (TextView) dialog.findViewById(R.id.dialog_text);
    dialogText.setText(getResources().getString(R.string.wait_get_event));
    btnCancel = (Button) dialog.findViewById(R.id.btncancel);

    btnCancel.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        // The request is not cancelled, so its callback can still run after finish.
        dialog.cancel();
        finish();

      }
    });

    ImageView imgEvent = (ImageView) dialog.findViewById(R.id.loader);
    Animation mRotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
    imgEvent.startAnimation(mRotate);

    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x7f000000));
    dialog.show();
  }

  private void Onclick() {
    Button_Action_bar_menu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    Button_share.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Title and description on two lines, offered through the system share chooser.
        String text = A_txtTitle + "\n" + A_txtDescription;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(shareIntent, "Share"));

      }
    });
  }

  private void Init() {


    textView_Noevents = (TextView) findViewById(R.id.textView_Noevents);
    Button_Action_bar_menu = (Button) findViewById(R.id.Button_Action_bar_menu);
    Button_share = (Button) findViewById(R.id.Button_share);
    imgPreview = (ImageView) findViewById(R.id.imgPreview);
    txtTitle = (TextView) findViewById(R.id.txtTitle);
    txtDescription = (TextView) findViewById(R.id.txtDescription);
    TextView_venu = (TextView) findViewById(R.id.TextView_venu);
    txtDate = (TextView) findViewById(R.id.txtDate);
    network = new Networks(Events_Activity.this);
    card = (LinearLayout) findViewById(R.id.card);

  }



}
