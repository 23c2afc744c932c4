/*
 * Finds a row's title text and its two icons once by their ids and holds them, so callers can
 * reuse those views without repeated lookups.
 */
package Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evranix.badawi.R;

class  ViewHolder{

        public TextView textView_Dialog_title;
        public ImageView imageView_Dialog_icon;
        public ImageView imageView_Operator_icon;

        public ViewHolder (View view)
        {

            textView_Dialog_title=(TextView)view.findViewById(R.id.textView_Dialog_title);
            imageView_Dialog_icon=(ImageView)view.findViewById(R.id.imageView_Dialog_icon);
            imageView_Operator_icon=(ImageView)view.findViewById(R.id.operator_icon);



        }

}
