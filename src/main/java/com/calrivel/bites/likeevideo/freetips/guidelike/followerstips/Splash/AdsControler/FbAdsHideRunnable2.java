/*
 * Runnable that hides the given LinearLayout by setting it to GONE when run, exactly as
 * FbAdsHideRunnable does.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.AdsControler;

import android.view.View;
import android.widget.LinearLayout;

public class FbAdsHideRunnable2 implements Runnable {

    final LinearLayout llFBNativeAds;

    public FbAdsHideRunnable2(LinearLayout llFBNativeAds) {
        this.llFBNativeAds = llFBNativeAds;
    }

    @Override
    public void run() {
        llFBNativeAds.setVisibility(View.GONE);

    }
}
