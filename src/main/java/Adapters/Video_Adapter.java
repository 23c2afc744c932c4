/*
 * Binds a list of song records to rows of the single_video layout. Each row shows the song's
 * Arabic name, its album's Arabic name, its duration and its album image. getView looks up the
 * album through DatabaseManager by the song's album id, and Picasso loads the image path that
 * lookup returns. Rows are recycled through a ViewHolder stored as the view's tag, so the child
 * views are looked up only once per inflated row.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;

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

public class Video_Adapter extends BaseAdapter {

   Context context;
	 /**
	  * The constructor replaces this initializer, so the adapter keeps a reference to the caller's
	  * list rather than a copy.
	  */
	 ArrayList<Table_songs> videos=new ArrayList<>();
    DatabaseManager db;
   public Video_Adapter(Context context,ArrayList<Table_songs> videos)
   {
	   this.context=context;
	   this.videos=videos;
       db=new DatabaseManager(context);
   }
	@Override
	public int getCount() {
		// The row count follows the list size. getItem returns null for every position, so rows
		// read from videos directly.
		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// A single view type, with getItemViewType always 0, lets any recycled row be reused for
		// any position.
		return 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder = null;
		if (convertView == null) {
		
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.single_video, null);
			// This resolves to the inner ViewHolder below, which shadows the package-level
			// ViewHolder class of the same name.
			viewholder = new ViewHolder(convertView);
			convertView.setTag(viewholder);
		} else {
			// recycled row: rebind it with the data of the current position
			viewholder = (ViewHolder) convertView.getTag();
		}
         viewholder.videoname.setText(videos.get(position).getSongNameAr());
            // The album is looked up here for the image path and again on the next line for the
            // name. Both results are dereferenced, so every song's album id must match a stored
            // album.
            String imagePath =db.getAlbumById(videos.get(position).getSongAlbumId()).getAlbumImagePath();
         viewholder.album_name.setText(db.getAlbumById(videos.get(position).getSongAlbumId()).getAlbumNameAr());
         viewholder.video_time.setText(videos.get(position).getSongDuration());
         // Picasso shows default_tracks until the album image finishes loading.
         Picasso.with(context).load(imagePath).placeholder(R.drawable.default_tracks).into(viewholder.videoimage);

		return convertView;
	}
	

	
   class  ViewHolder{
	   public TextView videoname;
       public TextView album_name;
       public  ImageView videoimage;
       public  TextView video_time;

	  public  ViewHolder (View view)
	   {
		   videoname=(TextView)view.findViewById(R.id.videoname);
           album_name=(TextView)view.findViewById(R.id.video_artist_name);
           videoimage=(ImageView)view.findViewById(R.id.video_image);
           video_time=(TextView)view.findViewById(R.id.video_time);

	   }
   }



	
	

}
