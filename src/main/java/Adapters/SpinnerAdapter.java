/*
 * Supplies rows for a spinner of SpinnerData entries. Each row shows a country name in Arabic or
 * English, chosen by the CommonPrefs Language value, and a flag image loaded with Picasso. getView
 * and getDropDownView both go through getCustomView, so the closed spinner and its drop-down look
 * the same.
 */
package Adapters;

import Model.SpinnerData;

import activities.Booking_Activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter<SpinnerData> {

     /**
      * Scratch field holding the entry for the row being built; it is overwritten on every
      * getCustomView call.
      */
     SpinnerData tempValues=null;
    LayoutInflater inflater;
    private Activity activity;
    private ArrayList<SpinnerData> Items =new ArrayList<>();

    public SpinnerAdapter(Booking_Activity activity, int textViewResourceId, ArrayList<SpinnerData> objects) {
        super(activity, textViewResourceId, objects);

        /********** Take passed values **********/
        this.activity = activity;
        Items  = objects;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    // This function builds the view for each row
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not reused.
        View row = inflater.inflate(R.layout.spinner_item, parent, false);

        tempValues=null;
        tempValues = (SpinnerData) Items.get(position);

        TextView countryName = (TextView) row.findViewById(R.id.CountryName);
        ImageView countryFlag = (ImageView) row.findViewById(R.id.FlagImage);

        String language = activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getString("Language", "");
        String name;

            // Any language value containing "ar" picks the Arabic name; a missing key gives "",
            // which picks English.
            if(language.contains("ar")){
                name = tempValues.getCountryNameAr();

            }else {
                name = tempValues.getCountryNameEn();
            }


        countryName.setText(name);

        String flag = Items.get(position).getCountryFlag();
        // The flag is loaded asynchronously from the entry's flag string, with default_albums
        // shown until it arrives.
        Picasso.with(getContext()).load(flag).placeholder(R.drawable.default_albums).into(countryFlag);

        return row;
    }
}
