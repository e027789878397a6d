// Stand-in for the legacy ad SDK (com.google.ads), which no registry serves: an ad service is not
// rebuilt here. Loading hands the listener a ready ad at once, and showing it is logged.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

/** A full-screen ad for one activity. */
public class InterstitialAd implements Ad {

    private static final String TAG = "InterstitialAd";

    private final Activity activity;
    private final String adUnitId;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, which fetches an ad over the network and later calls onReceiveAd or
     * onFailedToReceiveAd, this stub ignores the request. It marks itself ready and calls
     * onReceiveAd at once, on the caller's thread.
     */
    public void loadAd(AdRequest request) {
        ready = true;
        Log.i(TAG, "loaded " + adUnitId);
        if (listener != null) {
            listener.onReceiveAd(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the loaded ad; a shown ad must be loaded again. */
    public void show() {
        // Unlike the real SDK, which opens a full-screen ad, this stub only clears ready and
        // writes a log line.
        ready = false;
        Log.i(TAG, "shown " + adUnitId + " over " + activity.getLocalClassName());
    }
}
