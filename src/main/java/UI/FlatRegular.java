/*
 * Each instance loads the JF Flat regular font file from assets and sets it with the bold style.
 */
package UI;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that applies a bundled font through init in every constructor.
 */
public class FlatRegular extends TextView {
    public FlatRegular(Context context) {
        super(context);
        init();
    }

    public FlatRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlatRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public void init() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/JF Flat regular.ttf");
        // Passing Typeface.BOLD makes Android synthesize bold strokes when the loaded face is not
        // itself bold.
        setTypeface(tf,Typeface.BOLD);
    }
}
