/*
 * Feeds a spinner with the operators held by a GetAppActivations object, showing each operator's
 * name and logo image. The closed spinner uses the network_logo layout through getCustomView, and
 * the open list uses the tt layout. Both fill the same two views by position.
 */
package Adapters;

import Model.GetAppActivations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    Context context ;
    /**
     * Replaced by the constructor's argument; getCount takes the size of its operator list.
     */
    GetAppActivations getAppActivations = new GetAppActivations();

    public CustomSpinnerAdapter(Context context, GetAppActivations getAppActivations) {
        this.context = context;
        this.getAppActivations = getAppActivations;
    }

    @Override
    public int getCount() {
        return getAppActivations.getOperators().size();
    }

    /**
     * Returns null here, and getItemId returns 0, for every position. A caller must therefore map
     * a selected position back to getAppActivations.getOperators() itself.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView network_logo1;
        TextView networkname;

        // A view offered for reuse is kept, but its name and logo views are looked up again and
        // refilled on every call.
        if (convertView == null) {

            convertView = layoutInflater.inflate(R.layout.tt, null);

        }
        networkname = (TextView) convertView.findViewById(R.id.network_name);
        network_logo1 = (ImageView) convertView.findViewById(R.id.network_image);

        // Uses the title of the culture entry at index 1, so each operator needs at least two
        // cultures or get(1) throws.
        networkname.setText(getAppActivations.getOperators().get(position).getOperatorCultures().get(1).getTitle());
        Picasso.with(context).load(getAppActivations.getOperators().get(position).getLogoImage()).into(network_logo1);
        return convertView;
    }

    /**
     * The closed spinner shows the same name and logo as the open list, built from a different
     * layout.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ImageView network_logo;
        TextView networkname1;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.network_logo, null);

        }
        network_logo = (ImageView) convertView.findViewById(R.id.network_image);
        networkname1 = (TextView) convertView.findViewById(R.id.network_name);
        networkname1.setText(getAppActivations.getOperators().get(position).getOperatorCultures().get(1).getTitle());

        Picasso.with(context).load(getAppActivations.getOperators().get(position).getLogoImage()).into(network_logo);
        return convertView;
    }

}
