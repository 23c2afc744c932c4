/*
 * TextView that, from each constructor, loads the Poppins-Medium font from assets and sets it with
 * the bold style.
 */
package UI;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class Time extends TextView {
    public Time(Context context, AttributeSet attrs,int defStyle){
        super(context, attrs, defStyle);
        init();
        isInEditMode();
    }

    public Time(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public Time(Context context){
        super(context);
        init();
    }
    public void init() {
        // A missing or renamed asset makes createFromAsset throw during construction.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/Poppins-Medium.ttf");
        setTypeface(tf,Typeface.BOLD);
    }
}
