/*
 * Builds one list row per category id. Each row shows the category's name and up to three images
 * taken from the category's first three feeds. getView asks the database manager for the name, the
 * category's feed list and each feed's image URL on every bind. getItem returns the integer id
 * itself. Recycled rows reuse the holder stored in the view's tag.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_feeds;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import java.util.ArrayList;
import java.util.List;

public class Feeds_catogry_Adabter extends BaseAdapter {

    private Context mContext;
    private ArrayList<Integer> Items = new ArrayList<Integer>();
    DatabaseManager db;
    static ViewHolder viewHolder;

    public Feeds_catogry_Adabter(Context c, ArrayList<Integer> item) {
        mContext = c;
        this.Items = item;
        this.db = new DatabaseManager(c);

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
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_list_of_feeds_catogries, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        SharedPreferences sharedPrefs = mContext.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        String Language = sharedPrefs.getString("Language", "");
        // The title is read from the database only when the language contains "ar". With "en" or
        // any other value it stays empty, so a recycled row doesn't keep an old name.
        String Artist = "";
        if (Language.contains("ar")) {
            Artist = db.getCatogryName(Items.get(i));

        } else if (Language.contains("en")) {
            Artist = "";
        }
        ArrayList<Table_feeds> tmp = new ArrayList<>();
        // Fetched on every bind, only to pick the first feeds' images.
        List<Table_feeds> feedsList = db.getCatogryFeedsList(Items.get(i));
        viewHolder.CatogryTitle.setText(Artist);


        // The feed images are used only for more than three feeds. Four feeds show feeds 0 to 2,
        // while exactly three feeds take the else branch.
        if (feedsList.size() > 3) {

        Picasso.with(mContext).load(db.getFeedImagesById(feedsList.get(0).getFeedId())).placeholder(R.drawable.default_albums).into(viewHolder.image1);
            Picasso.with(mContext).load(db.getFeedImagesById(feedsList.get(1).getFeedId())).placeholder(R.drawable.default_albums).into(viewHolder.image2);
            Picasso.with(mContext).load(db.getFeedImagesById(feedsList.get(2).getFeedId())).placeholder(R.drawable.default_albums).into(viewHolder.image3);

        }else
        {
            // Each view gets a new request with the default album placeholder. This cancels any
            // earlier request on that view, so a recycled row doesn't keep the previous category's
            // images.
            Picasso.with(mContext).load("0").placeholder(R.drawable.default_albums).into(viewHolder.image1);
            Picasso.with(mContext).load("0").placeholder(R.drawable.default_albums).into(viewHolder.image2);
            Picasso.with(mContext).load("0").placeholder(R.drawable.default_albums).into(viewHolder.image3);
        }



        return view;
    }



    static class ViewHolder {


        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public TextView CatogryTitle;
        public int position;


        /**
         * Looked up once per inflated row, then reused through the view's tag.
         */
        public ViewHolder(View view) {
            CatogryTitle = (TextView) view.findViewById(R.id.gallery_title_textview);
            image1 = (ImageView) view.findViewById(R.id.First);
            image2 = (ImageView) view.findViewById(R.id.Second);
            image3 = (ImageView) view.findViewById(R.id.Third);


        }

    }


}
