/*
 * TextView that, from each constructor, applies the GE SS Two Light font in bold, the same asset
 * that ArtistAndAlbumName and home_title use.
 */
package UI;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class GESSTWOLIGHT extends TextView {
    public GESSTWOLIGHT(Context context, AttributeSet attrs,int defStyle){
        super(context, attrs, defStyle);
        init();
        isInEditMode();
    }

    public GESSTWOLIGHT(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public GESSTWOLIGHT(Context context){
        super(context);
        init();
    }
    public void init() {
        // createFromAsset throws if this asset is absent, so construction itself fails.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/GE SS Two Light.otf");
        setTypeface(tf,Typeface.BOLD);
    }
}
