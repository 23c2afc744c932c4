// Stand-in for the parallax image view's vertical style (not served): it moves the image against
// its view's distance from the middle of the parent, by a quarter of the view's height at most.
package com.gjiazhe.scrollparallaximageview.parallaxstyle;

import android.view.View;
import android.widget.ImageView;

public class VerticalMovingStyle {

    public void transform(ImageView view) {
        View parent = (View) view.getParent();
        if (parent != null && parent.getHeight() > 0) {
            float offset = (view.getTop() + view.getHeight() / 2f) / parent.getHeight() - 0.5f;
            view.setTranslationY(-offset * view.getHeight() / 2f);
        }
    }
}
