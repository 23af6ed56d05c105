// Stand-in for the ad network SDK: there is no ad network here. Only the members that the app calls.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ServedAd.answer(() -> listener.onAdLoaded(this), () -> listener.onError(this, AdError.NO_FILL));
    }

    /**
     * Shown and closed at once: there is no one to look at it.
     */
    public void show() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
