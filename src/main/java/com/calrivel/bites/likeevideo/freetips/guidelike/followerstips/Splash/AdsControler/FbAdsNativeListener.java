/*
 * Listener for a native ad that swaps the view holding llFBNativeAds for the ad container. On load
 * it hides llFBNativeAds, shows the container and fills it through FbAds.populateAdView. On error
 * it hides both views.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.AdsControler;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

public class FbAdsNativeListener implements NativeAdListener {

    String TAG;

    final LinearLayout llFBNativeAds;
    final NativeAdLayout nl_FB_Native_Ads_Container;
    final NativeAd nativeAd;
    final Activity activity;

    public FbAdsNativeListener(LinearLayout llFBNativeAds, NativeAdLayout nl_FB_Native_Ads_Container, NativeAd nativeAd, Activity activity) {
        this.llFBNativeAds = llFBNativeAds;
        this.nl_FB_Native_Ads_Container = nl_FB_Native_Ads_Container;
        this.nativeAd = nativeAd;
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Both views end up hidden, so the screen shows no ad area at all after a failure.
        llFBNativeAds.setVisibility(View.GONE);
        nl_FB_Native_Ads_Container.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {

        llFBNativeAds.setVisibility(View.GONE);
        nl_FB_Native_Ads_Container.setVisibility(View.VISIBLE);

        // Uses the NativeAd passed to the constructor, not the callback argument, so it must be
        // the instance this listener was attached to.
        FbAds.populateAdView(nativeAd, nl_FB_Native_Ads_Container, activity);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
