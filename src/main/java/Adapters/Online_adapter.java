/*
 * Binds a list of ChatUser rows to list rows that show a profile image, a flag image and a display
 * name. getView inflates online_user_item only when no recycled view is passed in, and caches its
 * child views in a ViewHolder kept as the view's tag. It then fills them on every bind. The
 * profile URL is URL-decoded as UTF-8 before Picasso loads it. The flag URL is the APILINK value
 * from the CommonPrefs preferences with the user's flag field appended.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import Model.ChatUser;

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

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class Online_adapter  extends BaseAdapter {

    DatabaseManager db;
    private ArrayList<ChatUser> users = new ArrayList<ChatUser>();
    private Context mContext;
    /**
     * Static, so every instance of this adapter shares it; it only refers to the holder of the row
     * currently being bound inside getView.
     */
    static Online_adapter.ViewHolder viewHolder;
    public static String API_URL;

    public Online_adapter(Context context, ArrayList<ChatUser> users) {
        this.mContext = context;
        // The caller's list is kept by reference, so later changes to it show up once the adapter
        // is notified.
        this.users = users;
        db = new DatabaseManager(mContext);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so it follows the item's place in the list, not the
        // item itself.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater layoutInflator = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflator.inflate(R.layout.online_user_item, null);
            viewHolder = new Online_adapter.ViewHolder();
            viewHolder.profile_image = (ImageView) view.findViewById(R.id.profile_image);
            viewHolder.flage_image = (ImageView) view.findViewById(R.id.flag);
            viewHolder.UserName= (TextView) view.findViewById(R.id.username);
            view.setTag(viewHolder);
        } else {
            viewHolder = (Online_adapter.ViewHolder) view.getTag();
        }
        // Read on every bind, so a changed APILINK value is used for the next row drawn.
        SharedPreferences API_url = mContext.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        String apiLink = API_url.getString("APILINK", null);

        String ImageURL=users.get(position).getImgURL();
        String ImageUrl_Decoded = "";
        try {
            // Percent escapes are turned back into characters, e.g. "a%20b" becomes "a b"; a plus
            // sign also becomes a space.
            ImageUrl_Decoded = URLDecoder.decode(ImageURL, "UTF-8");
        } catch (UnsupportedEncodingException e) { e.printStackTrace(); };
        Picasso.with(mContext).load(ImageUrl_Decoded).placeholder(R.drawable.default_artists).into(viewHolder.profile_image);

        // The flag field is appended as-is to the stored link, without decoding.
        String flagURL=apiLink+users.get(position).flag;
        Picasso.with(mContext).load(flagURL).placeholder(R.drawable.default_artists).into(viewHolder.flage_image);
        viewHolder.UserName.setText(users.get(position).DisplayName);
        return view;
    }
    static class ViewHolder {
        public int position;
        ImageView flage_image;

        ImageView profile_image;
        public TextView UserName;

    }
}
