/*
 * Binds news-feed entries to rows that show a localized title, a one-line brief, an image looked
 * up by feed id, a bookmark button and a share button. Rows follow the usual holder pattern: a new
 * row stores its ViewHolder as its tag, a recycled row gets it back, and all content and click
 * listeners are rebound on every getView call. Bookmarking checks DatabaseManager, sets the item's
 * favorite flag and writes the item back. Sharing builds plain text from the item's Arabic title
 * and details plus a link taken from configuration JSON stored in "CommonPrefs".
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_feeds;

import Model.Configuration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import java.util.ArrayList;

public class AnotherFeedItem extends BaseAdapter {

    private Context mContext;
    /**
     * Holds the caller's list object itself, assigned in the constructor.
     */
    private ArrayList<Table_feeds> Items = new ArrayList<>();

    /**
     * One flag per item, sized once from the list at construction and indexed by position; it is
     * set to true when an item is bookmarked here.
     */
    private final boolean[] mCheckedState;
    DatabaseManager db;

    /**
     * Starts as an empty Table_feeds and is later pointed at whichever list item was last
     * bookmarked.
     */
    Table_feeds data;

    public AnotherFeedItem(Context c, ArrayList<Table_feeds> itemfeeditems) {
        mContext = c;
        this.Items = itemfeeditems;
        db = new DatabaseManager(c);
        mCheckedState = new boolean[itemfeeditems.size()];

        data = new Table_feeds();
    }


    @Override
    public int getCount() {
        return Items.size();
    }

    @Override
    public Object getItem(int i) {
        return Items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder = null;
        // A new row looks up its child views once; a recycled row reuses the holder from its tag,
        // and everything below is rebound on both paths.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.another_feeditem, null);
            mViewHolder = new ViewHolder(convertView);

            convertView.setTag(mViewHolder);
        } else {

            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final SharedPreferences prefs = mContext.getSharedPreferences("CommonPrefs",
                Activity.MODE_PRIVATE);

        // With no stored language the default is empty, which selects the English name below.
        String language = prefs.getString("Language", "");

        String FeedName = "";
        if (language.contains("ar")) {

            FeedName = Items.get(position).getFeedNameAr();
        } else {
            FeedName = Items.get(position).getFeedNameEn();
        }

        mViewHolder.FeedName.setText(FeedName);

        if (Items.get(position).getBrief() != null) {
            // Strips every \n and \r so the brief reads as one run of text; for example, "a\r\nb"
            // becomes "ab".
            mViewHolder.textView_brief.setText(Items.get(position).getBrief().replace("\n", "").replace("\r", ""));
        }

        // The image path comes from a separate database lookup by feed id, not from the feed item
        // itself.
        String path = db.getFeedImagesById(Items.get(position).getFeedId());
        // A null or empty path is replaced with "0" before Picasso.load, which rejects an empty
        // path string.
        if (path == null || path.isEmpty())
            path = "0";
        Picasso.with(mContext)
                .load(path)
                .placeholder(R.drawable.default_albums)
                .into(mViewHolder.FeedImage);

        // Listeners are reattached on each bind and capture this call's position, so a recycled
        // row acts on the item it now shows.
        mViewHolder.Favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The bookmark state is read from the database, keyed by the feed id as a string,
                // and mCheckedState is not consulted.
                if (db.check_is_Feed_bookmarked("" + Items.get(position).getFeedId()))
                    Toast.makeText(mContext, "تم الحفظ من قبل", Toast.LENGTH_LONG).show();
                else {


                    // data now refers to the list item itself, so the favorite flag changes in the
                    // list before the item is written back.
                    data = Items.get(position);
                    data.setIsFavorite(1);
                    db.UpdateSingleFeed(data);

                    mCheckedState[position] = true;


                    Toast.makeText(mContext, "تم الحفظ", Toast.LENGTH_LONG).show();
                }
            }
        });
        mViewHolder.share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String feedNameAr = Items.get(position).getFeedNameAr();
                        String detailsFeedAr = Items.get(position).getFeedDetailsAr();
                        Gson gson = new Gson();
                        // The stored JSON is parsed on each tap, and the first app config entry
                        // supplies the sharing link.
                        String configurations = prefs.getString("configuration", "");
                        Configuration configuration = gson.fromJson(configurations, Configuration.class);

                        String sharinglink = configuration.getAppConfig().get(0).getSharinglink();

                        // For title T, details D and link L, the text is the quote mark, a space,
                        // T and another space, then a closing quote mark and a newline, then D and
                        // a newline, then the share_feed_1 string, a space and L.
                        String shareBody = "\" " + feedNameAr + " " + "\"\n" + detailsFeedAr + "\n" + mContext.getResources().getString(R.string.share_feed_1) + " " + sharinglink;
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");

                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        mContext.startActivity(Intent.createChooser(sharingIntent, "Share"));
                    }
                }

        );

        return convertView;
    }

    /**
     * Inner holder class; each instance keeps the views of one row.
     */
    class ViewHolder {

        public TextView FeedName, textView_brief;
        public ImageView FeedImage, share;
        public LinearLayout Favorite;

        public int position;

        public ViewHolder(View base) {

            this.FeedName = (TextView) base.findViewById(R.id.feedtitle);
            this.textView_brief = (TextView) base.findViewById(R.id.feedbrief);

            this.Favorite = (LinearLayout) base.findViewById(R.id.favoritebutton);
            this.FeedImage = (ImageView) base.findViewById(R.id.feedimage);
            this.share = (ImageView) base.findViewById(R.id.sharebutton);

        }

    }
}
