/*
 * Fills the side menu with one row per menu item. Items with section type 0 are drawn as headers:
 * no icon, the red line shown, the section colour and the title aligned right. All other items are
 * entries: they get an asset font, an icon loaded over the network from a relative path, and grey
 * text. Recycled rows reuse the holder kept in the view's tag.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import DravaNia.sideMenuItem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter {
    private Context context;
    DatabaseManager databaseManager;
    private ArrayList<sideMenuItem> navDrawerItems;


    public NavDrawerListAdapter(Context context,
                                ArrayList<sideMenuItem> navDrawerItems) {
        this.context = context;
        this.navDrawerItems = navDrawerItems;

        databaseManager = new DatabaseManager(context);

    }

    @Override
    public int getCount() {
        return navDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SongsListViewHolder viewHolder = null;
        if (convertView == null) {
            LayoutInflater mInflater;

            mInflater = LayoutInflater.from(context);


            // Inflated with the parent's layout params but not attached; the list attaches the row
            // itself.
            convertView = mInflater.inflate(
                    R.layout.sliding_menu_browsers_layout, parent, false);

            viewHolder = new SongsListViewHolder();

            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.line = (ImageView) convertView.findViewById(R.id.red_line);
            viewHolder.background = (LinearLayout) convertView.findViewById(R.id.ns_menu_row);
            viewHolder.RelativeLayout_nav_item = (LinearLayout) convertView.findViewById(R.id.RelativeLayout_nav_item);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (SongsListViewHolder) convertView.getTag();

        }
        // Both branches set the line and icon visibility and the text colour, because a recycled
        // row may come from the other kind of item.
        if (navDrawerItems.get(position).getSectionTypeId() == 0) {
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.title.setText(navDrawerItems.get(position).getTitle());
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.section_group));
            viewHolder.title.setGravity(Gravity.RIGHT);
        } else {
            viewHolder.line.setVisibility(View.GONE);
            viewHolder.title.setText(navDrawerItems.get(position).getTitle());
            // The font is loaded from the app's assets on every entry bind, so the file must exist
            // at that asset path.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/JF Flat regular.ttf");
            viewHolder.title.setTypeface(tf);
            viewHolder.image.setVisibility(View.VISIBLE);
            // Icon paths are relative and are prefixed with the API host before loading; an empty
            // path shows the placeholder.
            if (!navDrawerItems.get(position).getImage().isEmpty()) {
                Picasso.with(context).load("http://api.zeeranks.com" + navDrawerItems.get(position).getImage()).placeholder(R.mipmap.ic_launcher).into(viewHolder.image);
            } else {
                // A null path makes Picasso send no request and show only the placeholder, which
                // also clears a recycled row's old icon.
                Picasso.with(context).load((String) null).placeholder(R.mipmap.ic_launcher).into(viewHolder.image);
            }
            // Entry rows use a fixed grey colour, while headers take their colour from a resource.
            viewHolder.title.setTextColor(Color.parseColor("#878590"));
        }


        return convertView;
    }

    /**
     * Filled once when a row is inflated and read back through the view's tag when the row is
     * recycled.
     */
    static class SongsListViewHolder {
        public TextView title;
        public ImageView image;
        public ImageView line;
        public LinearLayout background;
        public LinearLayout RelativeLayout_nav_item;
    }
}
