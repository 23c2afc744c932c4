/*
 * TextView that, from each constructor, loads the Hacen_Tunisia_Bold font from assets and applies
 * it with the bold style.
 */
package UI;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class section_title extends TextView {
    public section_title(Context context, AttributeSet attrs,int defStyle){
        super(context, attrs, defStyle);
        init();
        isInEditMode();
    }

    public section_title(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public section_title(Context context){
        super(context);
        init();
    }
    public void init() {
        // This is the same asset that TextView_text uses; a missing file makes createFromAsset
        // throw.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/Hacen_Tunisia_Bold.ttf");
        setTypeface(tf,Typeface.BOLD);
    }
}
