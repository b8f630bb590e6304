// Stand-in for the ad SDK (there is no ad network here): only what the app calls.
package com.facebook.ads;

import android.content.Context;

/** Each load succeeds later on the main looper; show() reports the ad displayed, then dismissed. */
public class InterstitialAd extends LoadedAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Dismissed at once here; the real SDK reports it when the user closes the ad.
     */
    public void show() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
