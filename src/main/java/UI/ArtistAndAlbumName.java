/*
 * TextView whose constructors all call init, which loads the GE SS Two Light font from assets and
 * applies it with the bold style.
 */
package UI;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ArtistAndAlbumName extends TextView {

    public ArtistAndAlbumName(Context context, AttributeSet attrs,int defStyle){
        super(context, attrs, defStyle);
        init();
        isInEditMode();
    }

    public ArtistAndAlbumName(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }


    public ArtistAndAlbumName(Context context){
        super(context);
        init();
    }
    public void init() {
        // createFromAsset throws if the asset path is not found, so renaming the font file makes
        // construction fail.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/GE SS Two Light.otf");
        setTypeface(tf,Typeface.BOLD);
    }
}
