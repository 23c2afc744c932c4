/*
 * Shows one article from String Intent extras and lets the user bookmark or share it. onCreate
 * fills the views, loads the image with Picasso and wires the back, favourite and share buttons.
 * Bookmark state lives in the database under the Id extra, and showFavourite redraws the icon from
 * it after each change. Sharing builds plain text from the title, the brief and the sharing link
 * in the app configuration.
 */
package activities;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_feeds;

import Model.Configuration;

import Utils.Constant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evranix.badawi.R;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

/**
 * One article, from the String extras imgPreview, txtTitle, txtDescription, txtDate, Id, CatName
 * and txtBrief, with the favourite and share actions of the feed rows.
 */
public class Feed_Page extends Activity {

    private DatabaseManager db;
    private ImageView favourite;
    /**
     * The Id extra as text; it stays null when the extra is absent.
     */
    private String feedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_page);
        db = new DatabaseManager(this);
        Intent intent = getIntent();
        feedId = intent.getStringExtra("Id");
        ((TextView) findViewById(R.id.TextView_Current_Tap)).setText(intent.getStringExtra("CatName"));
        ((TextView) findViewById(R.id.txtTitle)).setText(intent.getStringExtra("txtTitle"));
        ((TextView) findViewById(R.id.txtDate)).setText(intent.getStringExtra("txtDate"));
        ((TextView) findViewById(R.id.txtDescription)).setText(intent.getStringExtra("txtDescription"));
        String image = intent.getStringExtra("imgPreview");
        // A missing or empty URL is replaced by "0" because Picasso rejects an empty path; the
        // placeholder then stays in place when that load fails.
        Picasso.with(this).load(image == null || image.isEmpty() ? "0" : image).placeholder(R.drawable.default_photos)
                .into((ImageView) findViewById(R.id.imgPreview));
        findViewById(R.id.ImageView_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        favourite = (ImageView) findViewById(R.id.imageView_fav);
        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavourite();
            }
        });
        findViewById(R.id.imageView_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // Sets the icon to the stored state before any click.
        showFavourite();
    }

    private void showFavourite() {
        favourite.setImageResource(db.check_is_Feed_bookmarked(feedId) ? R.drawable.like_active : R.drawable.like);
    }

    private void toggleFavourite() {
        // A missing or non-numeric Id gives an empty list, so Integer.valueOf is never reached
        // with bad input; otherwise the row is fetched by that single id.
        List<Table_feeds> feeds = feedId == null || !feedId.matches("\\d+") ? Collections.<Table_feeds>emptyList()
                : db.getFilteredFeedsList(null, null, Collections.singletonList(Integer.valueOf(feedId)), 0);
        // With no matching row there is nothing to toggle, so the click does nothing.
        if (feeds.isEmpty()) {
            return;
        }
        Table_feeds feed = feeds.get(0);
        // The state is read from the database, not from the icon, so the flip follows what is
        // stored: a bookmarked feed gets 0 and any other gets 1.
        boolean saved = db.check_is_Feed_bookmarked(feedId);
        feed.setIsFavorite(saved ? 0 : 1);
        db.UpdateSingleFeed(feed);
        Toast.makeText(this, saved ? "تم حذف من المحفوظات" : "تم حفظ", Toast.LENGTH_LONG).show();
        showFavourite();
    }

    private void share() {
        Intent intent = getIntent();
        String brief = intent.getStringExtra("txtBrief");
        Configuration configuration = Constant.GetAppConfig(this);
        // Without a configuration the link is empty and the text ends with the share label and a
        // space.
        String link = configuration == null ? "" : configuration.getAppConfig().get(0).getSharinglink();
        // Example: title T and brief B give T between quotes on the first line, B on the second,
        // then the label and link on the third; a missing brief leaves the middle line empty.
        String body = "\" " + intent.getStringExtra("txtTitle") + " " + "\"" + "\n" + (brief == null ? "" : brief) + "\n"
                + getString(R.string.share_feed_1) + " " + link;
        Intent sharing = new Intent(Intent.ACTION_SEND);
        sharing.setType("text/plain");
        sharing.putExtra(Intent.EXTRA_TEXT, body);
        // The chooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(sharing, "Share"));
    }
}
