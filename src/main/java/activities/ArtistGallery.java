/*
 * Shows the images of one gallery, read from the local database by the id in the launching intent,
 * as a vertical list with a gap under each row. onCreate binds the enlarged-image views, then
 * calls init, which loads the image list and the header text that the adapter is built from. The
 * public static view fields are reachable without an instance and keep pointing at the views of
 * the most recently created screen.
 */
package activities;

import Adapters.ImagesAdapter;

import DatabaseManagment.DatabaseManager;

import GreenDAO.table_gallaryImages;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evranix.badawi.R;

import java.util.List;

public class ArtistGallery extends Activity {
    ImageView back;
    TextView header;
    List<table_gallaryImages> images;
    protected RecyclerView mRecyclerView;
    DatabaseManager db;
    /**
     * Stays 0 until init replaces it with the "gallery_id" intent extra, which also falls back to
     * 0 when the extra is absent.
     */
    int id = 0;
    public static LinearLayout  image_layout;
    /**
     * Static, so each new instance overwrites them and they outlive the activity that set them.
     */
    public static ImageView download, share, close, image;
    public static ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_image);
        image_layout = (LinearLayout) findViewById(R.id.show_single_image);
        image = (ImageView) findViewById(R.id.single_image);
        download = (ImageView) findViewById(R.id.download_imageview);
        share = (ImageView) findViewById(R.id.share_imageview);
        close = (ImageView) findViewById(R.id.close);
        // init must run before the adapter is built: it fills images and header, and the adapter
        // takes both.
        init();
        ImagesAdapter adapter = new ImagesAdapter(this, images, header.getText().toString());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ArtistGallery.this));
        // Adds the activity_vertical_margin dimension as bottom padding under every row, spacing
        // the list.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
            }
        });
        mRecyclerView.setAdapter(adapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public  void init() {
        id = getIntent().getIntExtra("gallery_id", 0);
         db = new DatabaseManager(this);
        images = db.getGalleryImagesById(id);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        back = (ImageView) findViewById(R.id.ImageView_back);
        header = (TextView) findViewById(R.id.TextView_Current_Tap);
        header.setText(getIntent().getStringExtra("header"));
    }


}
