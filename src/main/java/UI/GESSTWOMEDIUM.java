/*
 * TextView that, from each constructor, loads the GE SS Two Medium font from assets and applies it
 * with the bold style.
 */
package UI;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class GESSTWOMEDIUM extends TextView {
    public GESSTWOMEDIUM(Context context, AttributeSet attrs,int defStyle){
        super(context, attrs, defStyle);
        init();
        isInEditMode();
    }

    public GESSTWOMEDIUM(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public GESSTWOMEDIUM(Context context){
        super(context);
        init();
    }
    public void init() {
        // The asset name is matched exactly, spaces and extension included; a mismatch makes
        // createFromAsset throw.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/GE SS Two Medium.otf");
        setTypeface(tf,Typeface.BOLD);
    }
}
