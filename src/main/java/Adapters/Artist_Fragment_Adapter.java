/*
 * Fills a list with artist rows that show a circular Picasso-loaded image, the artist name and a
 * song-count label, while an entry with artist id 0 becomes a native content ad row. getView
 * builds and binds a row only when convertView is null, and a view passed in is returned
 * untouched; getItemViewType opts every position out of recycling. The song count is the size of
 * the id list that DatabaseManager returns for the artist. Ad rows load asynchronously and are
 * hidden with GONE if the load fails.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.table_artist;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Artist_Fragment_Adapter extends BaseAdapter {

    private Context mContext;

    /**
     * Replaced in the constructor by the caller's list object itself.
     */
    private ArrayList<table_artist> Items = new ArrayList<table_artist>();

    public Artist_Fragment_Adapter(Context c, ArrayList<table_artist> Items) {
        mContext = c;
        this.Items = Items;
        // One DatabaseManager per adapter, queried once for each artist row built.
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
        // The id is the position, not the artist id.
        return position;
    }

    DatabaseManager db;

    /**
     * An instance field rather than a local, so each album row build overwrites it.
     */
    ViewHolder viewHolder;


    @Override
    public int getViewTypeCount() {

        // One type per item with a minimum of 1; for example, 4 artists give 4 and an empty list
        // gives 1.
        return Math.max(getCount(), 1);
    }


    /**
     * Used by MobileAds.initialize every time an ad row is built.
     */
    private static final String ADMOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";

    // A native ad unit ID is required to load an ad.
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // Only the null case builds a row; a non-null convertView is returned as is, and its tag
        // is not read.
        if (convertView == null) {


            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // An artist id of 0 marks an ad slot.
            if (Items.get(position).getArtistId() != 0) {


                v = inflater.inflate(R.layout.single_artist_item, null);
                viewHolder = new ViewHolder();


                viewHolder.artist_image = (CircleImageView) v
                        .findViewById(R.id.artist_image);

                viewHolder.adContainer = (LinearLayout) v.findViewById(R.id.adView);

                // Clears any bitmap from the image view before the Picasso load begins.
                viewHolder.artist_image.setImageBitmap(null);

                viewHolder.track_number = (TextView) v
                        .findViewById(R.id.artist_song_number);


                viewHolder.Artist_name = (TextView) v
                        .findViewById(R.id.artist_name);


                v.setTag(viewHolder);


                // Fetches the full id list only to take its size.
                ArrayList<Integer> songslist = db.getArtistSongsListIds(Items.get(position).getArtistId());
                int countofsongs = songslist.size();

                String countofsongs_string = "";
                // Label rules: 1 gives "1 " plus track_num, 2 gives track_num_two alone with no
                // number, 3 to 10 give the count plus tracks_num, 11 or more give the count plus
                // track_num, and 0 gives Empty_Album; for example, 2 shows only the track_num_two
                // text.
                if (countofsongs == 1)
                    countofsongs_string = countofsongs + " " + mContext.getString(R.string.track_num);
                else if (countofsongs == 2)
                    countofsongs_string = mContext.getString(R.string.track_num_two);
                else if (countofsongs > 2 && countofsongs < 11)
                    countofsongs_string = countofsongs + " " + mContext.getString(R.string.tracks_num);
                else if (countofsongs >= 11)
                    countofsongs_string = countofsongs + " " + mContext.getString(R.string.track_num);
                else
                    countofsongs_string = mContext.getString(R.string.Empty_Album);

                viewHolder.track_number.setText(countofsongs_string);


                SharedPreferences prefs = mContext.getSharedPreferences("CommonPrefs",
                        Activity.MODE_PRIVATE);

                // Preferences are read on every artist row build, so a changed language applies to
                // rows built afterward.
                String language = prefs.getString("Language", "");

                String name = "";
                if (language.contains("ar")) {
                    name = Items.get(position).getArtistNameAr();
                } else {
                    name = Items.get(position).getArtistNameAr();
                }


                viewHolder.Artist_name.setText(name);


                String imagepath = Items.get(position).getArtistImage();

                // default_artists shows in the circular view until the image arrives.
                Picasso.with(mContext)
								.load(imagepath)
								.placeholder(R.drawable.default_artists)
								.into(viewHolder.artist_image);

            } else {
                // The ad layout becomes the returned view directly, and adView is a final alias of
                // it so the callbacks can reach it.
                v = inflater.inflate(R.layout.ad_content, null);
                MobileAds.initialize(mContext, ADMOB_APP_ID);

                AdLoader.Builder builder = new AdLoader.Builder(mContext, ADMOB_AD_UNIT_ID);
                TelephonyManager telephonyManager = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE));
                final View adView = v;


                builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        // Requires ad_content's root to be a NativeContentAdView; any other root
                        // throws ClassCastException when the ad arrives.
                        NativeContentAdView contentAdView = (NativeContentAdView) adView;

                        populateContentAdView(ad, contentAdView);
                    }
                });

                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A failed load hides the whole ad row rather than leaving an empty
                        // layout.
                        adView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                }).build();

                // Asynchronous: the ad row is returned right away and filled later, or hidden on
                // failure.
                adLoader.loadAd(new AdRequest.Builder().addTestDevice(telephonyManager.getDeviceId()).build());

            }
        }
        return v;
    }
    /**
     * Registers the headline and image asset views, fills them from the ad, then attaches the ad
     * with setNativeAd after its asset views are set.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {

// Some assets are guaranteed to be in every NativeContentAd.
        adView.setHeadlineView(adView.findViewById(R.id.headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));



// Some aren't guaranteed, however, and should be checked.
        List<NativeAd.Image> images = nativeContentAd.getImages();


        ((TextView)adView.getHeadlineView()).setText(nativeContentAd.getHeadline());


        // Uses only the first image; if the ad has none, the image view keeps its layout default.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());
        }


        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Inner holder whose views are looked up once per built artist row and stored as that row's
     * tag.
     */
    class ViewHolder {
        TextView Artist_name, track_number;
        LinearLayout adContainer;
        CircleImageView artist_image;
        int position;
    }

    /**
     * No view is recycled, however many artists the list has. Position 2's view is never handed
     * to position 3.
     */
    @Override
    public int getItemViewType(int position) {

        return AdapterView.ITEM_VIEW_TYPE_IGNORE;
    }
}
