/*
 * Shows the galleries of a side-menu section in a grid and opens ArtistGallery for the tapped one.
 * onCreate reads the sideMenuItem extra, sets the title from it, collects its gallery ids into the
 * static section_gallaries, and asks the database for galleries matching the section's categories
 * and those ids. A tap passes the gallery's id and Arabic title to ArtistGallery as extras.
 */
package activities;

import Adapters.gallaries_list_adapter;

import DatabaseManagment.DatabaseManager;

import GreenDAO.table_gallary;

import DravaNia.GalleriesEntity;
import DravaNia.sideMenuItem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evranix.badawi.R;

import java.util.ArrayList;

public class GallaryActivity extends Activity {

    GridView GridView_Galleries;
    ArrayList<table_gallary> GallariesList;

    ArrayList<GalleriesEntity> galleries_ids;
    /**
     * Static, so it holds the ids from the latest onCreate. It is replaced on each creation, not
     * appended to.
     */
    public static ArrayList<Integer> section_gallaries ;

    ImageView ImageView_back;
    sideMenuItem item ;
    DatabaseManager db ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);

        db = new DatabaseManager(this);
        GridView_Galleries = (GridView) findViewById(R.id.gridView_galleries);
        TextView title = (TextView) findViewById(R.id.TextView_Current_Tap);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // item is required, because the title, the gallery ids and the category filter all come
        // from it.
        item = getIntent().getParcelableExtra("item");
        title.setText(item.getTitle());

         section_gallaries = new ArrayList<>();
        for (int i = 0; i < item.getGalleries().size(); i++) {
            section_gallaries.add(item.getGalleries().get(i).getGalleryID());
        }

        ImageView_back = (ImageView) findViewById(R.id.ImageView_back);
        ImageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only galleries matching the section's categories and collected ids are listed, and the
        // grid positions follow this list.
        GallariesList = (ArrayList<table_gallary>) db.getFilteredGallariesList(item.getCategories(), section_gallaries);


        GridView_Galleries.setAdapter(new gallaries_list_adapter(GallaryActivity.this, GallariesList));
        GridView_Galleries.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                galleries_ids = new ArrayList<>();
                    item = new sideMenuItem();
                    GalleriesEntity galleriesEntity = new GalleriesEntity();

                    item.setTitle(GallariesList.get(position).getGalleryTitleAr());

                    galleriesEntity.setGalleryID(GallariesList.get(position).getGalleryUId());
                    galleries_ids.add(galleriesEntity);
                    item.setGalleries(galleries_ids);

                Intent intent = new Intent(GallaryActivity.this,
                        ArtistGallery.class);
                // Only the tapped gallery's UId and Arabic title are passed to ArtistGallery.
                intent.putExtra("gallery_id", GallariesList.get(position).getGalleryUId());
                intent.putExtra("header", GallariesList.get(position).getGalleryTitleAr());
                startActivity(intent);

            }

        });


    }


}
