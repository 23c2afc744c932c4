package Adapters;

import Utils.Controls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A song list adapter's three receivers (the playing song, and the equalizer animation's stop and
 * start), registered on the application context while a list on screen shows the adapter, and
 * unregistered when the list leaves the screen or takes another adapter.
 */
class SongListReceivers implements View.OnAttachStateChangeListener {

    private final Context context;
    private final BroadcastReceiver update, stop, start;

    SongListReceivers(Context context, BroadcastReceiver update, BroadcastReceiver stop, BroadcastReceiver start) {
        this.context = context.getApplicationContext();
        this.update = update;
        this.stop = stop;
        this.start = start;
    }

    /** From the adapter's onAttachedToRecyclerView. */
    void attach(RecyclerView list) {
        list.addOnAttachStateChangeListener(this);
        if (ViewCompat.isAttachedToWindow(list)) {
            onViewAttachedToWindow(list);
        }
    }

    /** From the adapter's onDetachedFromRecyclerView. */
    void detach(RecyclerView list) {
        list.removeOnAttachStateChangeListener(this);
        if (ViewCompat.isAttachedToWindow(list)) {
            onViewDetachedFromWindow(list);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        context.registerReceiver(update, new IntentFilter(Controls.updateuibroadcast));
        context.registerReceiver(stop, new IntentFilter(Controls.stopanim));
        context.registerReceiver(start, new IntentFilter(Controls.startanim));
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        context.unregisterReceiver(update);
        context.unregisterReceiver(stop);
        context.unregisterReceiver(start);
    }
}
