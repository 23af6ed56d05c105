/*
 * Runs when the interstitial wait times out. It stops the listener from acting, closes the dialog
 * and launches the Intent unless the listener already handled navigation.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.AdsControler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

final class FbAdsTimeoutRunnable implements Runnable
{

    private final ProgressDialog progressBar;
    private final Activity context;
    private final Intent intent;

    public FbAdsTimeoutRunnable(ProgressDialog progressBar, Activity context, Intent intent)
    {
        this.progressBar = progressBar;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run()
    {
        // Set first, so any load or error that arrives after this point is ignored by
        // FbAdsInterstitialListener.
        FbAds.isInitFBLoading = false;

        if (progressBar.isShowing())
        { progressBar.dismiss(); }

        // Still true only if the ad has neither loaded nor failed in time; the listener clears it
        // when it acts.
        if (FbAds.isIntFBHandler)
        {
            this.context.startActivity(this.intent);
        }
    }
}
