/*
 * Reads the unfiltered feed list from the database and takes its first entry. Only when that
 * entry's id differs from the one saved under notifiedFeed does it raise a notification and save
 * the new id, so repeated alarms do not notify the same feed twice.
 */
package receiver;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_feeds;

import Utils.Constant;
import Utils.FeedNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.List;

/**
 * The target of the feed-check alarm: it notifies the newest stored feed, once.
 */
public class feedbroadcastreceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        List<Table_feeds> feeds = new DatabaseManager(context).getFilteredFeedsList(null, null, null, 0);
        SharedPreferences prefs = context.getSharedPreferences(Constant.MY_PREFS_NAME, Context.MODE_PRIVATE);
        // The saved id defaults to 0, so on first run any first feed whose id is not 0 is
        // notified.
        if (!feeds.isEmpty() && feeds.get(0).getFeedId() != prefs.getLong("notifiedFeed", 0)) {
            FeedNotification.generateNotification(context, feeds.get(0));
            prefs.edit().putLong("notifiedFeed", feeds.get(0).getFeedId()).apply();
        }
    }
}
