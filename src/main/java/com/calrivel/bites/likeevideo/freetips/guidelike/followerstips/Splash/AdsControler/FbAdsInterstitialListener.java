/*
 * Handles interstitial callbacks and races FbAdsTimeoutRunnable through the two FbAds flags.
 * Whichever side acts first moves the user on to the target Intent. If the ad loads first, this
 * clears isIntFBHandler and shows the ad, so the timeout does not launch as well. If the timeout
 * fires first, late load or error callbacks find isInitFBLoading false and do nothing.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.AdsControler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

final class FbAdsInterstitialListener implements InterstitialAdListener
{

    private final ProgressDialog progressBar;
    private final Activity context;
    private final Intent intent;
    private final InterstitialAd interstitialAd;

    public FbAdsInterstitialListener(ProgressDialog progressBar, Activity context, Intent intent, InterstitialAd interstitialAd)
    {
        this.progressBar = progressBar;
        this.context = context;
        this.intent = intent;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad)
    {

    }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
        // Every path dismisses the dialog only when it is still showing, because the timeout may
        // already have closed it.
        if (progressBar.isShowing())
        { progressBar.dismiss(); }

        // Navigation after a shown ad always happens here, after the user closes it.
        this.context.startActivity(this.intent);
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        if (progressBar.isShowing())
        { progressBar.dismiss(); }

        // Acts only while the timeout has not fired; otherwise the timeout has already handled
        // navigation.
        if (FbAds.isInitFBLoading)
        {
            FbAds.isIntFBHandler = false;
            this.context.startActivity(this.intent);
        }

    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        if (progressBar.isShowing())
        { progressBar.dismiss(); }

        if (FbAds.isInitFBLoading)
        {
            FbAds.isIntFBHandler = false;
            // Navigation is deferred to onInterstitialDismissed once the shown ad is closed.
            interstitialAd.show();
        }
    }
    @Override
    public void onAdClicked(Ad ad)
    {

    }

    @Override
    public void onLoggingImpression(Ad ad)
    {

    }
}
