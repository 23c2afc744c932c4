/*
 * Feeds a list or grid with album entries: each row shows the album's localized name, a
 * track-count label and a cover image loaded by Picasso, while an entry whose album id is 0
 * becomes a native content ad row. getView builds a row only when it is given no view to reuse,
 * and because getItemViewType opts every position out of recycling, each call builds a fresh row.
 * Album rows read their song count from DatabaseManager and the language from the "CommonPrefs"
 * shared preferences each time they are built. Ad rows start an AdLoader, and its callback fills
 * the already returned ad layout later through populateContentAdView.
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

public class Album_Fragment_Item_Adapter extends BaseAdapter {


    /**
     * Used for inflation, string resources, shared preferences and Picasso, and handed to
     * DatabaseManager in the constructor.
     */
    private Context mContext;

    /**
     * The constructor replaces this empty default with the caller's list object itself, so later
     * changes to that list show up in getCount and getView.
     */
    private ArrayList<table_albums> Items = new ArrayList<table_albums>();

    public Album_Fragment_Item_Adapter(Context c, ArrayList<table_albums> Items) {
        mContext = c;
        this.Items = Items;
        // One DatabaseManager per adapter; every album row built later queries it for its song
        // count.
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
        // The id is the position itself, not the album id.
        return position;
    }

    DatabaseManager db;


    @Override
    public int getViewTypeCount() {

        // One type per item with a floor of 1, so an empty list still reports at least one type;
        // for example, 5 albums give 5 and an empty list gives 1.
        return Math.max(getCount(), 1);
    }


    /**
     * Passed to MobileAds.initialize each time an ad row is built.
     */
    private static final String ADMOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";

    // A native ad unit ID is required to load an ad.
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";

    /**
     * Child views of an album row, looked up once and stored as that row's tag.
     */
    static class ViewHolder {
        public TextView Songname;
        ImageView imageView_Player_Picture;
        TextView textView_griditem_Name, textView_griditem_number;
        Bitmap b;
        int position;

    }

    /**
     * Static, so every instance of this adapter shares one holder slot; getView overwrites it on
     * each call and fills the row through it.
     */
    static ViewHolder viewHolder;
    /**
     * No view is recycled: the view built for position 3 is never handed to position 4, however
     * many items the list has.
     */
    @Override
    public int getItemViewType(int position) {

        return AdapterView.ITEM_VIEW_TYPE_IGNORE;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View v = view;


        // Only a null view is built and bound; a view passed in is returned unchanged, with just
        // its tag read back into viewHolder.
        if (view == null) {


            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // An album id of 0 marks an ad slot.
            if (Items.get(position).getSongAlbumId() != 0) {

        // Inflated with no parent, so the root's layout params are not resolved against the list.
        v = inflater.inflate(R.layout.albums_fragment_layout, null);
        viewHolder = new ViewHolder();

        viewHolder.textView_griditem_Name = (TextView) v
                .findViewById(R.id.textView_album_Name);

        viewHolder.textView_griditem_number = (TextView) v
                .findViewById(R.id.textView_album_number);

        viewHolder.imageView_Player_Picture = (ImageView) v
                .findViewById(R.id.album_image_item);

        // The tag lets a later call recover the holder when this view is passed back in.
        v.setTag(viewHolder);
                // One database query per album row built, keyed by the album id.
                int countofsongs = db.getAlbumSongsCont(Items.get(position).getSongAlbumId());

                String countofsongs_string = "";
                // Picks the label: 1 gives "1 " plus track_num, 2 to 10 give the count plus
                // tracks_num, 11 or more give the count plus track_num, and 0 or a negative count
                // gives Empty_Album alone; for example, 7 gives "7 " followed by tracks_num.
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

                // With no stored language the default is empty, which selects the English name.
                String language = prefs.getString("Language", "");

                String name = "";
                // This is a substring match, so any stored value that contains "ar" selects the
                // Arabic name.
                if (language.contains("ar")) {
                    name = Items.get(position).getAlbumNameAr();
                } else {
                    name = Items.get(position).getAlbumNameEn();
                }

                String imagepath = Items.get(position).getAlbumImagePath();

                viewHolder.textView_griditem_number.setText(countofsongs_string);
                viewHolder.textView_griditem_Name.setText(name);
                // Picasso loads asynchronously, and default_albums stays in the image view until
                // the cover arrives.
                Picasso.with(mContext)
								.load(imagepath)
								.placeholder(R.drawable.default_albums)
								.into(viewHolder.imageView_Player_Picture);
            } else {

                // The ad layout is inflated before the load starts and kept final so the load
                // callback can fill it after getView has returned it.
                final View adView = inflater.inflate(R.layout.ad_content, null);
                MobileAds.initialize(mContext, ADMOB_APP_ID);

                AdLoader.Builder builder = new AdLoader.Builder(mContext, ADMOB_AD_UNIT_ID);
                // Used only for the device id that is registered as a test device on the request.
                TelephonyManager telephonyManager = ((TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE));

                builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        // The cast requires the root of ad_content to be a NativeContentAdView;
                        // any other root throws ClassCastException when the ad arrives.
                        NativeContentAdView contentAdView = (NativeContentAdView) adView;

                        populateContentAdView(ad, contentAdView);
                    }
                });

                // Both callbacks are empty, so a failed load leaves the ad layout in the list with
                // nothing filled in.
                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                }).build();

                // The load runs asynchronously: v is returned right away, and its content appears
                // only when onContentAdLoaded fires.
                adLoader.loadAd(new AdRequest.Builder().addTestDevice(telephonyManager.getDeviceId()).build());
                v = adView;

            }
        } else {
            viewHolder = (ViewHolder) v.getTag();

        }

        return v;
    }

    /**
     * Registers the headline and image views on the ad view, fills them from the ad, and calls
     * setNativeAd last, after the asset views are set.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {

// Some assets are guaranteed to be in every NativeContentAd.
        adView.setHeadlineView(adView.findViewById(R.id.headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));



// Some aren't guaranteed, however, and should be checked.
        List<NativeAd.Image> images = nativeContentAd.getImages();


        ((TextView)adView.getHeadlineView()).setText(nativeContentAd.getHeadline());


        // Only the first image is shown; with no images the image view keeps whatever the layout
        // gives it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());
        }


        adView.setNativeAd(nativeContentAd);
    }


}
