/*
 * Backs a grid of galleries. getView fills each cell with the gallery's title in the language
 * saved in preferences and with up to three of its images, which it reads from the local database
 * by the gallery's id and loads with Picasso.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.table_gallary;
import GreenDAO.table_gallaryImages;

import android.content.Context;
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

/**
 * The gallery grid: each cell shows the gallery's title and its first three images.
 */
public class gallaries_list_adapter extends BaseAdapter {

    private Context mContext;
    /**
     * The list is kept as passed in, so changes the caller makes to it show up on the next redraw.
     */
    private ArrayList<table_gallary> Items;
    DatabaseManager db;

    public gallaries_list_adapter(Context c, ArrayList<table_gallary> item) {
        mContext = c;
        this.Items = item;
        // One manager for every cell; each getView runs one image query through it for its
        // gallery.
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
        // Recycled cells keep their old title and images until the lines below overwrite them.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_list_of_feeds_catogries, viewGroup, false);
        }
        // The language is read again for every cell, so a change shows at the next redraw; an
        // unset value gives the English title.
        String language = mContext.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getString("Language", "");
        ((TextView) view.findViewById(R.id.gallery_title_textview)).setText(language.contains("ar")
                ? Items.get(i).getGalleryTitleAr() : Items.get(i).getGalleryTitleEn());
        // Looked up by the gallery's GalleryUId, not by its position in the grid.
        List<table_gallaryImages> images = db.getGalleryImagesById(Items.get(i).getGalleryUId());
        int[] covers = {R.id.First, R.id.Second, R.id.Third};
        // Every pass sets all three image views, so a recycled cell never keeps an image from
        // another gallery. For example, a gallery with one image loads that URL into the first
        // view and "0" into the other two.
        for (int c = 0; c < covers.length; c++) {
            String path = c < images.size() ? images.get(c).getURL() : null;
            // A missing or empty URL becomes "0", so load always gets a non-empty string; each
            // view shows the placeholder while its load runs.
            Picasso.with(mContext).load(path == null || path.isEmpty() ? "0" : path).placeholder(R.drawable.default_photos)
                    .into((ImageView) view.findViewById(covers[c]));
        }
        return view;
    }
}
