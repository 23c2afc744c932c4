// Stand-in for the scroll parallax image view (not served): an ImageView that applies its
// parallax style each time it is drawn.
package com.gjiazhe.scrollparallaximageview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.gjiazhe.scrollparallaximageview.parallaxstyle.VerticalMovingStyle;

public class ScrollParallaxImageView extends ImageView {

    private VerticalMovingStyle style;

    public ScrollParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParallaxStyles(VerticalMovingStyle style) {
        this.style = style;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (style != null) {
            style.transform(this);
        }
        super.onDraw(canvas);
    }
}
