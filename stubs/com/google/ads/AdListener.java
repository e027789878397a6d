// Stand-in for the legacy ad SDK (com.google.ads), which no registry serves: an ad service is not
// rebuilt here. Only the members that the app calls.
package com.google.ads;

/** Told what happens to an ad. */
public interface AdListener {

    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

    void onPresentScreen(Ad ad);

    void onDismissScreen(Ad ad);

    void onLeaveApplication(Ad ad);
}
