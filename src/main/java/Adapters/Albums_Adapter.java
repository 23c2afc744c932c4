/*
 * Turns album entries into grid cells that show a localized album name, the bare song count and a
 * Picasso-loaded cover, while an entry with album id 0 becomes a native content ad cell. Because
 * getItemViewType opts every position out of recycling, getView builds a new cell whenever it is
 * handed no view, and returns a view it is handed as is. Each album cell queries DatabaseManager
 * for its count and reads the language from "CommonPrefs" shared preferences. Ad cells start an
 * asynchronous AdLoader whose callback later fills the inflated ad layout through
 * populateContentAdView.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.table_albums;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import java.util.ArrayList;
import java.util.List;

public class Albums_Adapter extends BaseAdapter {


    private Context mContext;

    /**
     * Assigned the caller's own list in the constructor, so changes the caller makes to it are
     * seen on the next getCount or getView.
     */
    private ArrayList<table_albums> Items = new ArrayList<table_albums>();

    public Albums_Adapter(Context c, ArrayList<table_albums> Items) {
        mContext = c;
        this.Items = Items;
        // Created once here and used for every album cell's song count query.
        db = new DatabaseManager(mContext);
    }

    @Override
    public int getCount() {
        return Items.size();
    }

    @Override
    public Object getItem(int position) {
        return Items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position, not the album id.
        return position;
    }

    DatabaseManager db;


    @Override
    public int getViewTypeCount() {

        // Reports one view type per item but never fewer than 1; for example, 3 albums give 3, and
        // an empty list still gives 1.
        return Math.max(getCount(), 1);
    }

    /**
     * Given to MobileAds.initialize on every ad cell build.
     */
    private static final String ADMOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";

    // A native ad unit ID is required to load an ad.
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";

    /**
     * Caches the name, count and image views of an album cell; it is stored as the cell's tag.
     */
    static class ViewHolder {
        public TextView Songname;
        ImageView imageView_Player_Picture;
        TextView textView_griditem_Name, textView_griditem_number;
        Bitmap b;
        int position;

    }

    /**
     * Static, so one holder slot is shared across all instances of this adapter and is overwritten
     * on every getView call.
     */
    static ViewHolder viewHolder;
    /**
     * No view is recycled, so position 7's view is never reused for any other position.
     */
    @Override
    public int getItemViewType(int position) {

        return AdapterView.ITEM_VIEW_TYPE_IGNORE;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = view;


        // Binding happens only when a new view is built; a passed-in view is returned without
        // rebinding, and only its tag is read back.
        if (view == null) {


            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // An album id of 0 marks an ad slot.
            if (Items.get(position).getSongAlbumId() != 0) {

                // Inflated against the parent with attachToRoot false, so the root's layout params
                // are resolved for the grid while the grid still attaches the view itself.
                v = inflater.inflate(R.layout.genral_gridview_item, parent, false);
                viewHolder = new ViewHolder();

                viewHolder.textView_griditem_Name = (TextView) v
                        .findViewById(R.id.textView_griditem_Name);

                viewHolder.textView_griditem_number = (TextView) v
                        .findViewById(R.id.textView_griditem_number);

                viewHolder.imageView_Player_Picture = (ImageView) v
                        .findViewById(R.id.imageView_Player_Picture);

                // Stored so that a later call given this view can read its holder back.
                v.setTag(viewHolder);
                // A database query for each album cell built, keyed by album id.
                int countofsongs = db.getAlbumSongsCont(Items.get(position).getSongAlbumId());

                String countofsongs_string = "";
                if (countofsongs == 1)
                    countofsongs_string = countofsongs + " " + mContext.getString(R.string.track_num);
                else if (countofsongs >= 2 && countofsongs < 11)
                    countofsongs_string = countofsongs + " " + mContext.getString(R.string.tracks_num);
                else if (countofsongs >= 11)
                    countofsongs_string = countofsongs + " " + mContext.getString(R.string.track_num);
                else
                    countofsongs_string = mContext.getString(R.string.Empty_Album);


                SharedPreferences prefs = mContext.getSharedPreferences("CommonPrefs",
                        Activity.MODE_PRIVATE);

                // An empty default means the English album name is used when no language has been
                // saved.
                String language = prefs.getString("Language", "");

                String name = "";
                // Any stored value that contains "ar" as a substring picks the Arabic name.
                if (language.contains("ar")) {
                    name = Items.get(position).getAlbumNameAr();
                } else {
                    name = Items.get(position).getAlbumNameEn();
                }

                String imagepath = Items.get(position).getAlbumImagePath();

                // Shows only the number; a count of 7 displays as "7".
                viewHolder.textView_griditem_number.setText(countofsongs + "");
                viewHolder.textView_griditem_Name.setText(name);
                // The cover loads asynchronously, and default_albums stays visible until it
                // arrives.
                Picasso.with(mContext)
                        .load(imagepath)
                        .placeholder(R.drawable.default_albums)
                        .into(viewHolder.imageView_Player_Picture);
            } else {

                // Inflated before the request is made and captured as final so the loaded-ad
                // callback can reach it later.
                final View adView = inflater.inflate(R.layout.ad_content, null);
                MobileAds.initialize(mContext, ADMOB_APP_ID);

                AdLoader.Builder builder = new AdLoader.Builder(mContext, ADMOB_AD_UNIT_ID);
                // Needed only for the device id passed to addTestDevice.
                TelephonyManager telephonyManager = ((TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE));

                builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        // The root of ad_content must be a NativeContentAdView, otherwise this
                        // cast throws ClassCastException.
                        NativeContentAdView contentAdView = (NativeContentAdView) adView;

                        populateContentAdView(ad, contentAdView);
                    }
                });

                // Neither callback does anything, so a failed load leaves an empty ad layout in
                // the grid.
                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                }).build();

                // The request is asynchronous; the cell is returned at once and gets filled only
                // when the ad arrives.
                adLoader.loadAd(new AdRequest.Builder().addTestDevice(telephonyManager.getDeviceId()).build());
                v = adView;

            }
        } else {
            viewHolder = (ViewHolder) v.getTag();

        }

        return v;
    }
    /**
     * Sets the headline and image views as the ad's asset views, copies the headline and the first
     * image into them, and only then attaches the ad with setNativeAd.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {

// Some assets are guaranteed to be in every NativeContentAd.
        adView.setHeadlineView(adView.findViewById(R.id.headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));


// Some aren't guaranteed, however, and should be checked.
        List<NativeAd.Image> images = nativeContentAd.getImages();


        ((TextView)adView.getHeadlineView()).setText(nativeContentAd.getHeadline());


        // With no images the image view is left as the layout defines it; otherwise only the first
        // image is used.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());
        }


        adView.setNativeAd(nativeContentAd);
    }

}
