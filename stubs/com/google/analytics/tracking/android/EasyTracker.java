// Stand-in for the analytics SDK (com.google.analytics.tracking.android), which no registry
// serves: nothing is sent anywhere; each screen's start and stop is logged with its name.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Tracks when each screen starts and stops. */
public class EasyTracker {

    private static final String TAG = "EasyTracker";
    private static final EasyTracker INSTANCE = new EasyTracker();

    private Context context;

    public static EasyTracker getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Unlike the real tracker, which reports the screen to Google Analytics, this stub only writes
     * a log line. It reads context, so setContext must run first or this throws a
     * NullPointerException.
     */
    public void activityStart(Activity activity) {
        Log.i(TAG, "activityStart " + activity.getClass().getName() + " in " + context.getPackageName());
    }

    /**
     * Like activityStart, this only logs, with the same need for setContext.
     */
    public void activityStop(Activity activity) {
        Log.i(TAG, "activityStop " + activity.getClass().getName() + " in " + context.getPackageName());
    }
}
