/*
 * Shows a list of feeds. Each row has a title, a one-line brief, an image whose path is read from
 * the database by feed id, a bookmark button and a share button. Rows alternate between two
 * layouts in the order they are first inflated, and a recycled row keeps the layout it was built
 * with. Bookmark sets a feed's favorite flag in the database unless it is already bookmarked.
 * Share sends a text built from the feed and a link kept in saved configuration.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_feeds;

import Model.Configuration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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
import java.util.List;

public class FeedAdapter extends BaseAdapter {
    /**
     * Sized from the constructor's list, and again by updateFeed, so valid positions stop at
     * the shown list's size.
     */
    private boolean[] mCheckedState;
    private List<Table_feeds> mFeed;
    private Context mContext;
    private ColorMatrixColorFilter mFilter;
    private boolean grayscaleRead;
    DatabaseManager db;
    /**
     * Counts rows inflated so far, starting at 1. Odd values pick the inverse layout and even
     * values the plain one, following creation order rather than list position.
     */
    int feedposition = 1;

 /**
  * Set by the bookmark listener to the feed being saved before the database write.
  */
 Table_feeds data;
    public FeedAdapter(Context context) {
        this(context, new ArrayList<Table_feeds>());
    }

    public FeedAdapter(Context context, List<Table_feeds> Feed) {

        mContext = context;
        mFeed = Feed;
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        mFilter = new ColorMatrixColorFilter(cm);

        grayscaleRead = true;
        db = new DatabaseManager(context);
        mCheckedState = new boolean[mFeed.size()];
        data = new Table_feeds();


    }


    /**
     * Replaces the shown list, resizes the state array to match and redraws every row.
     */
    public void updateFeed(List<Table_feeds> Feed) {
        mFeed = Feed;
        mCheckedState = new boolean[mFeed.size()];
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFeed.size();
    }

    @Override
    public Table_feeds getItem(int position) {
        return mFeed.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Table_feeds item = getItem(position);
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);

            // With feedposition at 1 the inverse layout is inflated with currentTag 1.
            // feedposition then becomes 2, so the next new row uses the plain layout with
            // currentTag 0.
            if (feedposition % 2 == 0) {


                        convertView = inflater.inflate(R.layout.another_feeditem_for_feeds, parent, false);
                        holder = new ViewHolder();
                        holder.FeedName =
                                (TextView) convertView.findViewById(R.id.feedtitle);
                        holder.textView_brief =
                                (TextView) convertView.findViewById(R.id.feedbrief);
                        holder.Favorite =
                                (LinearLayout) convertView.findViewById(R.id.favoritebutton);
                        holder.FeedImage =
                                (ImageView) convertView.findViewById(R.id.feedimage);
                        holder.share =
                                (ImageView) convertView.findViewById(R.id.sharebutton);
                        holder.currentTag = 0;
                        convertView.setTag(holder);
                        feedposition++;
                } else {

                        convertView = inflater.inflate(R.layout.another_feeditem_for_feeds_inverse, parent, false);
                        holder = new ViewHolder();
                        holder.FeedName =
                                (TextView) convertView.findViewById(R.id.feedtitle);
                        holder.textView_brief =
                                (TextView) convertView.findViewById(R.id.feedbrief);
                        holder.Favorite =
                                (LinearLayout) convertView.findViewById(R.id.favoritebutton);
                        holder.FeedImage =
                                (ImageView) convertView.findViewById(R.id.feedimage);
                    holder.share =
                            (ImageView) convertView.findViewById(R.id.sharebutton);
                        holder.currentTag = 1;
                        convertView.setTag(holder);
                        feedposition++;
                    }


        } else {
            // A recycled row keeps whichever layout it was built with, whatever its new position.
            holder = (ViewHolder) convertView.getTag();
        }

        SharedPreferences pref = mContext.getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        String currentlang = pref.getString("Language", "");
        String feedname;


        if (currentlang.contains("ar")) {
            feedname = mFeed.get(position).getFeedNameAr();
        } else {
            feedname = mFeed.get(position).getFeedNameAr();
        }

        holder.FeedName.setText(feedname);
        // Line breaks are removed so the brief stays on one line. A null brief empties the text
        // view.
        if(mFeed.get(position).getBrief() != null){
            holder.textView_brief.setText(mFeed.get(position).getBrief().replace("\n","").replace("\r",""));
        } else {
            holder.textView_brief.setText("");
        }
        // A null or empty path becomes "0" because Picasso's load throws on an empty path;
        // default_albums shows as the placeholder.
        String feedImage = db.getFeedImagesById(mFeed.get(position).getFeedId());
        if(feedImage == null || feedImage.isEmpty()){
            feedImage = "0";
        }
        Picasso.with(mContext)
                .load(feedImage)
                .placeholder(R.drawable.default_albums)
                .into(holder.FeedImage);


        // Listeners are set again on every call so the captured position matches the feed this row
        // shows now.
        holder.Favorite.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // The feed id is checked as a string. A feed already bookmarked only gets a toast.
                // Unlike the favorites screen, the list itself never changes here.
                if (db.check_is_Feed_bookmarked(mFeed.get(position).getFeedId() + "")) {
                    // already bookmarked
                    Toast.makeText(mContext, "تم حفظ من قبل", Toast.LENGTH_LONG).show();

                } else {
                    // bookmark
                    data = mFeed.get(position);
                    // The flag is written through UpdateSingleFeed, and the matching state entry
                    // is set for this position.
                    data.setIsFavorite(1);
                    db.UpdateSingleFeed(data);
                    mCheckedState[position] = true;

                    Toast.makeText(mContext, "تم حفظ", Toast.LENGTH_LONG).show();
                }

            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Reads the CommonPrefs entry "configuration" as Configuration JSON and uses the
                // sharing link of its first appConfig entry, so that entry must exist. For a feed
                // named N with brief B, the text is a quote, N and a closing quote, then B on the
                // next line, then the share_feed_1 text, a space and the link.
                String feedname = mFeed.get(position).getFeedNameAr();
                String feedbrief = mFeed.get(position).getBrief();
                String PlayImage = "";
                SharedPreferences commonPrefs = mContext.getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
                String configurations = commonPrefs.getString("configuration", "");
                Gson gson = new Gson();
                Configuration configuration = gson.fromJson(configurations, Configuration.class);
                PlayImage = configuration.getAppConfig().get(0).getSharinglink();
                String msgBody = "\" " + feedname + " " + "\"" +"\n" + "" + feedbrief + "\n" + mContext.getResources().getString(R.string.share_feed_1) + " "  + PlayImage;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,
                        msgBody);
                mContext.startActivity(Intent.createChooser(sharingIntent, "Share"));


            }
        });


        return convertView;
    }

    /**
     * currentTag records which layout built the row: 0 for the plain one, 1 for the inverse one.
     */
    private class ViewHolder {
        public int currentTag;
        public TextView FeedName;
        public TextView textView_brief;
        public LinearLayout Favorite;
        public ImageView FeedImage;
        public ImageView share;
    }
}
