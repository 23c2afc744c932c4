/*
 * Fills one row per gallery image record with a single image view loaded from the record's URL
 * through Picasso, showing a placeholder until it arrives. Recycled rows reuse the holder stored
 * in the view's tag. getView sets only that one image view.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.table_gallaryImages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import java.util.ArrayList;

public class Images_Adabter extends BaseAdapter {

    private Context mContext;
    private ArrayList<table_gallaryImages> Items = new ArrayList<table_gallaryImages>();
    int position = 0;
    DatabaseManager db;
    static ViewHolder viewHolder;

    public Images_Adabter(Context c, ArrayList<table_gallaryImages> item) {
        mContext = c;
        this.Items = item;
        db = new DatabaseManager(mContext);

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
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.gallery_image_item,
                    null);
            // Only the image view is looked up and cached; getView uses nothing else from the
            // holder.
            viewHolder = new ViewHolder();
            viewHolder.galley_imge = (ImageView) view
                    .findViewById(R.id.galleyimge);
            view.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) view.getTag();
        }


        String imgUri = Items.get(i).getURL();
        // The URL is read on every bind. Loading into a recycled view cancels its earlier request,
        // so an old image can't appear in a reused row.
        Picasso.with(mContext).load(imgUri).placeholder(R.drawable.default_photos).into(viewHolder.galley_imge);
        return view;
    }



    static class ViewHolder {


        ImageView galley_imge;
        ImageView share;
        int position;


        public ViewHolder() {


        }
    }
}
