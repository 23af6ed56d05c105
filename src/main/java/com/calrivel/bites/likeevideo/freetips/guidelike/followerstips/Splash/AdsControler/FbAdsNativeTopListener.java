/*
 * Native ad listener like FbAdsNativeListener, but it also controls the image view llTop. llTop is
 * shown when the ad fails and hidden when the ad loads. In both cases llFBNativeAds is hidden; the
 * ad container is shown and filled only on load.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.AdsControler;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

public class FbAdsNativeTopListener implements NativeAdListener {

    String TAG;

    final LinearLayout llFBNativeAds;
    final ImageView llTop;
    final NativeAdLayout nl_FB_Native_Ads_Container;
    final NativeAd nativeAd;
    final Activity activity;

    public FbAdsNativeTopListener(LinearLayout llFBNativeAds, ImageView llTop, NativeAdLayout nl_FB_Native_Ads_Container, NativeAd nativeAd, Activity activity) {
        this.llFBNativeAds = llFBNativeAds;
        this.llTop = llTop;
        this.nl_FB_Native_Ads_Container = nl_FB_Native_Ads_Container;
        this.nativeAd = nativeAd;
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        llFBNativeAds.setVisibility(View.GONE);
        // A failed load leaves llTop visible, so that image takes the place of the hidden ad
        // views.
        llTop.setVisibility(View.VISIBLE);
        nl_FB_Native_Ads_Container.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // All three visibilities are set before populateAdView runs, so the container is visible
        // when the ad view is added.
        llTop.setVisibility(View.GONE);
        llFBNativeAds.setVisibility(View.GONE);
        nl_FB_Native_Ads_Container.setVisibility(View.VISIBLE);

        FbAds.populateAdView(nativeAd, nl_FB_Native_Ads_Container, activity);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
