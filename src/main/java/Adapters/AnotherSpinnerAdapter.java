/*
 * Supplies spinner rows for category items in the feedback screen, showing each category's Arabic
 * or English title according to the language stored in "CommonPrefs". The closed spinner view and
 * the drop-down rows both come from getCustomView.
 */
package Adapters;

import Model.Catogry;

import activities.Feedback_Activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evranix.badawi.R;

import java.util.ArrayList;

public class AnotherSpinnerAdapter extends ArrayAdapter<Catogry> {
    Catogry tempValues = null;
    private Activity activity;
    LayoutInflater inflater;

    private ArrayList<Catogry> Items = new ArrayList<Catogry>();


    /**
     * Takes Feedback_Activity specifically and keeps it for both inflation and preference access.
     */
    public AnotherSpinnerAdapter(Feedback_Activity activitySpinner, int textViewResourceId, ArrayList<Catogry> objects) {
        super(activitySpinner, textViewResourceId, objects);

        activity = activitySpinner;
        Items = objects;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * A new row is inflated on every call and convertView is ignored, so no row is ever reused.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(R.layout.another_spinner_item, parent, false);
        tempValues = null;
        // tempValues is a field, so each call overwrites the previous item.
        tempValues = (Catogry) Items.get(position);
        TextView tx = (TextView) row.findViewById(R.id.textView);
        SharedPreferences prefs = activity.getSharedPreferences("CommonPrefs",
                Activity.MODE_PRIVATE);

        String language = prefs.getString("Language", "");

        String FeedName = "";
        // Any stored value that contains "ar" selects the Arabic title; an empty or missing value
        // selects the English title.
        if (language.contains("ar")) {

            FeedName = tempValues.getArtitle();
        } else {
            FeedName = tempValues.getEntitle();
        }
        tx.setText(FeedName);

        return row;
    }


}
