// Stand-in for the fast-scroll recycler view (not served): a RecyclerView showing its adapter's
// rows. The scroll thumb and its letter bubble are not drawn.
package com.l4digital.fastscroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class FastScrollRecyclerView extends RecyclerView {

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
