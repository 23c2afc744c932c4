/*
 * Fills a list of artists. Each entry with a nonzero artist id becomes a row with the artist's
 * picture, name and a song count read from the database. Each entry with id 0 becomes a native
 * content ad row loaded through the Google Mobile Ads SDK. getView picks the row type per position
 * and builds a fresh view. For ad rows it starts an asynchronous load whose callback passes the ad
 * to populateContentAdView.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.table_artist;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;

public class Artists_Adapter extends BaseAdapter {
    /**
     * Shared by every getView call and overwritten for each artist row, so it only refers to the
     * row built last.
     */
    ViewHolder viewHolder;
    private Context mContext;
    private ArrayList<table_artist> Items = new ArrayList<>();
    DatabaseManager db;
    /**
     * The app id goes to MobileAds.initialize and the unit id to the AdLoader, for every ad row.
     */
    private static final String ADMOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";

    public Artists_Adapter(Context c, ArrayList<table_artist> items) {
        mContext = c;
        Items = items;
        db= new DatabaseManager(mContext);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every row is built and filled for its own position; a view passed in for reuse would
        // still show the item it was built for.
        {
            // An artist id of 0 marks an ad slot; every other id builds an artist row.
            if (Items.get(position).getArtistId()!=0){
                convertView = inflater.inflate(R.layout.artists_row, null);
                viewHolder = new ViewHolder();
                viewHolder.imageView_Player_Picture = (ImageView) convertView.findViewById(R.id.imageView_artist);
                viewHolder.adContainer = (LinearLayout) convertView.findViewById(R.id.adView);
                viewHolder.imageView_Player_Picture.setImageBitmap(null);
                convertView.setTag(viewHolder);
                String numOfsongs;
                // Runs a database query for each artist row drawn, so scrolling repeats it for
                // every row that becomes visible.
                int numofdbsongs = db.getArtistSongsListIds(Items.get(position).getArtistId()).size();

                // Chooses the count wording. 1 gives "1 " plus track_num, and 2 gives
                // track_num_two with no number. 3 to 10 give the number plus tracks_num, so 5
                // yields "5 " plus tracks_num. 11 and above go back to track_num, so 12 yields "12
                // " plus track_num. Zero or a negative count shows Empty_Album.
                if (numofdbsongs==1) {
                    numOfsongs = numofdbsongs+" "+mContext.getString(R.string.track_num);
                }else if (numofdbsongs==2) {
                    numOfsongs = mContext.getString(R.string.track_num_two);
                }else if (numofdbsongs>2&&numofdbsongs<11) {
                    numOfsongs = numofdbsongs+" "+mContext.getString(R.string.tracks_num);
                }else if (numofdbsongs>=11){
                    numOfsongs = numofdbsongs+" "+mContext.getString(R.string.track_num);
                }else {
                    numOfsongs =mContext.getString(R.string.Empty_Album);
                }

                // A missing "Language" entry in CommonPrefs reads as an empty string.
                SharedPreferences pref = mContext.getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
                String applang = pref.getString("Language", "");

                String artistname ;
                if (applang.contains("ar")){
                    artistname = Items.get(position).getArtistNameAr();
                }else {
                    artistname = Items.get(position).getArtistNameAr();
                }
                ((TextView) convertView.findViewById(R.id.artist_name)).setText(artistname);
                ((TextView) convertView.findViewById(R.id.artist_song_number)).setText(numOfsongs);

                String ArtistImage = Items.get(position).getArtistImage();
                // default_artists shows until Picasso loads the image at the artist's path into
                // the row.
                Picasso.with(mContext)
                        .load(ArtistImage)
                        .placeholder(R.drawable.default_artists)
                        .into(viewHolder.imageView_Player_Picture);

            }else {
                // The callback casts this inflated root to NativeContentAdView, so ad_content must
                // have that view as its root or the cast throws.
                convertView = inflater.inflate(R.layout.ad_content, null);
                final View adView = convertView;

                MobileAds.initialize(mContext, ADMOB_APP_ID);

                AdLoader.Builder builder = new AdLoader.Builder(mContext, ADMOB_AD_UNIT_ID);
                final TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

                // The ad arrives asynchronously, so this fills the row's view later, possibly
                // after it has scrolled away.
                builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        NativeContentAdView contentAdView = (NativeContentAdView) adView;
                        populateContentAdView(ad, contentAdView);
                    }
                });

                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A failed load hides the whole ad row so no empty slot stays in the list.
                        adView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                }).build();

                // The device id from the telephony service is added to the request as a test
                // device.
                adLoader.loadAd(new AdRequest.Builder()
                        .addTestDevice(telephonyManager.getDeviceId())
                        .build());
            }

        }
        return convertView;
    }
    /**
     * Registers the headline and image views, fills the headline and, when the ad has images, the
     * first image. Then it attaches the ad with setNativeAd as the last step, after its asset
     * views are in place.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.headline));

        adView.setImageView(adView.findViewById(R.id.contentad_image));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());


        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * getView fills only the picture and the ad container before tagging the row with this holder.
     */
    static class ViewHolder {
        ImageView imageView_Player_Picture;
        Bitmap b;
        public  TextView Songname;
        LinearLayout adContainer ;
        NativeContentAdView adView ;
        int position ;
    }
}
