/*
 * Fills one list row per feed record with the feed's name, its publish date shown in the Hijri
 * calendar, an image and an overlay background. getView reads the "Language" preference on every
 * bind to choose the Arabic or English name. It parses the stored "dd/MM/yyyy" date, converts it
 * with Joda-Time chronologies, and asks the database manager for the feed's image URL by feed id.
 * Recycled rows reuse the ViewHolder kept in the view's tag, so every field is set again on each
 * bind rather than carried over from the previous item.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_feeds;

import Utils.Constant;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.Chronology;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

public class FeedItem extends BaseAdapter {

    private Context mContext;
    /**
     * Replaced in the constructor by the caller's list itself, so the adapter reads whatever that
     * list holds at bind time.
     */
    private ArrayList<Table_feeds> Items = new ArrayList<Table_feeds>();
    DatabaseManager db;
    private final boolean[] mCheckedState;
    Table_feeds data;

    public FeedItem(Context c, ArrayList<Table_feeds> item) {
        mContext = c;
        this.Items = item;
        // One database manager per adapter, used on every bind to look up the feed image URL.
        this.db = new DatabaseManager(c);
        mCheckedState = new boolean[item.size()];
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        // A row is inflated only when there is nothing to recycle; the holder then caches its view
        // lookups for later binds.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.feeditem, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        SharedPreferences sharedPrefs = mContext.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        String Language = sharedPrefs.getString("Language", "");
        // Any stored value containing "ar" selects the Arabic name; a missing preference falls
        // back to a default without "ar", so the English name is shown.
        if (Language.contains("ar")) {
            viewHolder.FeedName.setText(Items.get(i).getFeedNameAr());
        } else {
            viewHolder.FeedName.setText(Items.get(i).getFeedNameEn());
        }

        String ourDate = Items.get(i).getPublishedDate();
        String pattern = "dd/MM/yyyy";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            // For example, "05/03/2017" parses to 5 March 2017. A string that doesn't match is
            // logged and leaves date null.
            date = formatter.parse(ourDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A published date that doesn't parse shows no date.
        if (date == null) {
            viewHolder.textView_Feed_time.setText("");
        } else {
            Calendar cal = Calendar.getInstance();
            // The Calendar reads the parsed date in the same default time zone the formatter used,
            // so the day doesn't shift. Calendar.MONTH is zero-based, hence the +1 when building
            // the LocalDate.
            cal.setTime(date);
            Chronology isoChronology = ISOChronology.getInstanceUTC();
            Chronology islamicChronology = IslamicChronology.getInstanceUTC();

            // Convert the Gregorian publish date to the Hijri calendar
            org.joda.time.LocalDate gregorianDate =
                    new org.joda.time.LocalDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE), isoChronology);
            // Midnight of the Gregorian day is re-read in the Islamic chronology, so the same
            // instant yields the Hijri year, month and day.
            gregorianDate = new org.joda.time.LocalDate(gregorianDate.toDateTimeAtStartOfDay(), islamicChronology);
            // The Hijri fields are shown as they are: a Gregorian calendar would roll a Hijri day 30
            // of month 2 over into the next month.
            String monthName = Constant.iMonthNames[gregorianDate.getMonthOfYear() - 1];
            // Joda's Islamic months run from 1 to 12, so month - 1 indexes Constant.iMonthNames
            // from 0 to 11.
            viewHolder.textView_Feed_time.setText(gregorianDate.getDayOfMonth() + " - " + monthName + " - " + gregorianDate.getYear() + "هـ ");
        }
        String ImageUrl = db.getFeedImagesById(Items.get(i).getFeedId());
        // The placeholder shows until Picasso delivers. Loading into a recycled ImageView cancels
        // its earlier request, so an old image can't land in a reused row.
        Picasso.with(mContext).load(ImageUrl).placeholder(R.drawable.default_albums).into(viewHolder.FeedImage);
        // Even positions get one overlay and odd positions the other, so neighbouring rows
        // alternate. Both branches set it because a recycled row may still carry the other
        // drawable.
        if (i%2==0)     {
            Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.default_photos);
            viewHolder.overlay.setBackgroundDrawable(drawable1);
        } else {
            Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.effect_two);
            viewHolder.overlay.setBackgroundDrawable(drawable1);
        }
        return view;
    }

    class ViewHolder {

        public TextView FeedName;
        public ImageView FeedImage;
        public TextView textView_Feed_time;
        public LinearLayout Showmore;
        public ImageView overlay;


        /**
         * The lookups run once per inflated row; getView then only sets values on these views.
         */
        public ViewHolder(View view) {

            FeedName = (TextView) view.findViewById(R.id.feedtitle);
            textView_Feed_time = (TextView) view.findViewById(R.id.feeddate);
            Showmore = (LinearLayout) view.findViewById(R.id.Showmore);
             FeedImage = (ImageView) view.findViewById(R.id.feedimage);
            overlay = (ImageView) view.findViewById(R.id.overlyscreen);

        }

    }
}
