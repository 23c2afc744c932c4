/*
 * TextView that, from each constructor, loads the REGULAR.TTF font from assets and applies it with
 * the bold style.
 */
package UI;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextView_text2 extends TextView {
    public TextView_text2(Context context, AttributeSet attrs,int defStyle){
        super(context, attrs, defStyle);
        init();
        isInEditMode();
    }

    public TextView_text2(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public TextView_text2(Context context){
        super(context);
        init();
    }

    public void init() {
        // Asset lookup matches the name exactly, so the upper-case extension must match the file
        // as packaged.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/REGULAR.TTF");
        setTypeface(tf,Typeface.BOLD);
    }
}
