/*
 * Binds a list of GameEntity items to rows that each show a label and an image, reusing inflated
 * rows through a ViewHolder kept in the view's tag.
 */
package Adapters;

import Model.GameEntity;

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

public class CoverFlowAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<GameEntity> mData = new ArrayList<GameEntity>(0);

    public CoverFlowAdapter(Context c ) {
        mContext = c ;
    }

    /**
     * Replaces the list without notifying observers, so rows already on screen change only after
     * notifyDataSetChanged is called elsewhere.
     */
    public void setData( ArrayList<GameEntity> data ) {
        mData = data;
    }



    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get( position );
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and tagged with a new holder only when no view is offered for reuse. A
        // recycled row gives back its holder from the tag, so findViewById runs once per inflated
        // row.
        if( convertView == null ) {
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_coverflow, null);

            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.label);
            holder.image = (ImageView) convertView.findViewById(R.id.image);

            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both fields are passed on unchanged: imageResId goes to Picasso with default_albums as
        // the placeholder, and titleResId goes to setText.
        Picasso.with(mContext)
                .load(mData.get(position).imageResId)
                .placeholder(R.drawable.default_albums)
                .into(holder.image);
        holder.text.setText(mData.get(position).titleResId);

        return convertView;

    }

    static class ViewHolder {
        public TextView text;
        public ImageView image;
    }
}
