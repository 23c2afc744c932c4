package com.evranix.badawi;

import DatabaseManagment.DatabaseManager;

import Model.Configuration;

import Utils.Constant;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application: it opens the local database for parts that start without a context, and
 * holds the analytics tracker.
 */
public class MyApp extends Application {

    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        new DatabaseManager(this);
    }

    /**
     * The tracker for the analytics id of the stored configuration.
     */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            Configuration configuration = Constant.GetAppConfig(this);
            String id = configuration == null ? "" : configuration.getAppConfig().get(0).getAnalyticstrackID();
            tracker = GoogleAnalytics.getInstance(this).newTracker(id);
        }
        return tracker;
    }
}
