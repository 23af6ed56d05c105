/*
 * Runnable that hides the given LinearLayout by setting it to GONE when run.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.AdsControler;

import android.view.View;
import android.widget.LinearLayout;

public class FbAdsHideRunnable implements Runnable {

    final LinearLayout llFBNativeAds;

    public FbAdsHideRunnable(LinearLayout llFBNativeAds) {
        this.llFBNativeAds = llFBNativeAds;
    }

    @Override
    public void run() {
        llFBNativeAds.setVisibility(View.GONE);
    }
}
