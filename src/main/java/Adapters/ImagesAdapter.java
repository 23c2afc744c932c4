/*
 * Shows gallery images in a RecyclerView, each in a parallax image view with a progress bar while
 * Picasso loads. Tapping an item opens a viewer made of static views on ArtistGallery: it shows
 * the image layout and close button, loads the tapped image, and rewires the share and download
 * buttons. Both buttons fetch the bitmap again and write it with storeImage to a "temp" folder on
 * external storage, named by the image's gallery UId. Share then sends an ACTION_SEND with a text
 * built from the app's sharing link and the album name, plus the file. image_position holds the
 * last tapped position and is read by the button handlers and by storeImage.
 */
package Adapters;

import GreenDAO.table_gallaryImages;

import Model.Configuration;

import Utils.Constant;

import activities.ArtistGallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.facebook.login.widget.ProfilePictureView;
import com.gjiazhe.scrollparallaximageview.ScrollParallaxImageView;
import com.gjiazhe.scrollparallaximageview.parallaxstyle.VerticalMovingStyle;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.evranix.badawi.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {
    Context context;
    List<table_gallaryImages> images;
    File f;
    /**
     * Set on every tap. The share and download handlers and storeImage read it later, so they act
     * on whichever item was tapped last.
     */
    int image_position = 0;
    /**
     * One style instance is shared by every bound item.
     */
    private VerticalMovingStyle verticalMovingStyle = new VerticalMovingStyle();
    /**
     * Picasso keeps its targets weakly, so the share and download targets are held here until
     * their image arrives.
     */
    private Target shareTarget, downloadTarget;
/**
 * Appended at the end of the share text.
 */
String albumname;
    public ImagesAdapter(Context context,List<table_gallaryImages> images,String albumname) {
        this.context=context;
        this.images=images;
        this.albumname=albumname;
    }

    @Override
    public ImagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with the parent's layout params but not attached; RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.test, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImagesAdapter.ViewHolder holder, int position) {
        holder.iv.setParallaxStyles(verticalMovingStyle);
        // The spinner shows before each load, and both callbacks hide it, so a failed load doesn't
        // leave it spinning.
        holder.progressBar.setVisibility(View.VISIBLE);

        Picasso.with(context).load(images.get(position).getURL()).into(holder.iv, new Callback() {
            @Override
            public void onSuccess() {
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                holder.progressBar.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ScrollParallaxImageView iv;
        ProgressBar progressBar;
        ViewHolder(View itemView) {
            super(itemView);
            // The whole item view takes the tap.
            itemView.setOnClickListener(ViewHolder.this);
            iv = (ScrollParallaxImageView) itemView.findViewById(R.id.img);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar2);


        }

        @Override
        public void onClick(View v) {
            // These are static views on ArtistGallery, so that screen must have set them before
            // any item is tapped.
            ArtistGallery.image_layout.setVisibility(View.VISIBLE);
            ArtistGallery.close.setVisibility(View.VISIBLE);

            // Read at tap time, so the position matches the item as it now stands in the list.
            image_position = getAdapterPosition();

            // Each tap replaces the listeners, so only the last tapped item's handlers stay
            // attached.
            ArtistGallery.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Picasso.with(context).load(images.get(image_position).getURL()).into(shareTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                            // The bitmap is written before the intent is built, so the file exists
                            // when the receiving app opens the stream.
                            storeImage(bitmap);
                            Intent whatsappIntent = new Intent();
                            whatsappIntent.setAction(Intent.ACTION_SEND);
                            // The text joins the "share" string, the sharing link from the first
                            // app config entry, the "towatch" string and the album name, separated
                            // by spaces.
                            whatsappIntent.putExtra(Intent.EXTRA_TEXT,  context.getResources().getString(R.string.share) + " "
                                    + ((Configuration.AppConfigEntity) Constant.GetAppConfig(context).getAppConfig().get(0)).getSharinglink() + " " +
                                    context.getResources().getString(R.string.towatch) + " " + albumname);
                            // A wildcard type lets apps take the text together with the attached
                            // image.
                            whatsappIntent.setType("*/*");
                            // Uses the same gallery UId + ".jpg" name that storeImage gives the
                            // file.
                            whatsappIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/temp/" + images.get(image_position).getGalleryUId() + ".jpg"));
                            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));

                            context.startActivity(whatsappIntent);


                        }


                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });


                }
            });
            ArtistGallery.download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Download only writes the file; nothing is shown to the user here.
                    Picasso.with(context).load(images.get(image_position).getURL()).into(downloadTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                            storeImage(bitmap);
                        }


                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
                }
            });
            // Loads the tapped image into the viewer; both callbacks are empty, so a failed load
            // leaves the viewer as it was.
            Picasso.with(context).load(images.get(getAdapterPosition()).getURL()).into(ArtistGallery.image, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }

            });
            // Close hides the viewer layout and the close button itself.
            ArtistGallery.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArtistGallery.image_layout.setVisibility(View.GONE);
                    ArtistGallery.close.setVisibility(View.GONE);
                }
            });

        }
    }

    /**
     * mkdir creates only the last folder, so the "temp" folder is made directly under the external
     * storage root.
     */
    private void storeImage(Bitmap image) {
        File pictureFile = new File(Environment.getExternalStorageDirectory() + "/temp/");
        if (!pictureFile.exists()) {
            pictureFile.mkdir();
        }
        if (pictureFile == null) {
            Log.d(ProfilePictureView.TAG,
                    "Error creating media file, check storage permissions: ");
            return;
        }
        try {
            // The name comes from image_position, the item tapped last, not from the bitmap passed
            // in.
            String file = images.get(image_position).getGalleryUId() + ".jpg";
            FileOutputStream fos = new FileOutputStream(Environment.getExternalStorageDirectory() + "/temp/" + file);
            // Android ignores the quality value for PNG output, so 90 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            // Failures are only logged; the share handler still sends its intent afterwards.
            Log.d(ProfilePictureView.TAG, "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d(ProfilePictureView.TAG, "Error accessing file: " + e.getMessage());
        }
    }


}
