/*
 * Static helpers for Facebook Audience Network ads, plus two process-wide flags shared with the
 * interstitial listener and timeout runnable. isNetworkAvailable checks for an active connection.
 * populateAdView fills a loaded NativeAd into a fresh layout and makes it clickable; both native
 * listeners call it from onAdLoaded.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.AdsControler;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.R;

import java.util.ArrayList;
import java.util.List;

public class FbAds
{
    /**
     * Cleared by whichever side handles navigation first, the interstitial listener or the
     * timeout; the timeout only launches the next screen while this is still true.
     */
    public static boolean isIntFBHandler = false;
    /**
     * Cleared when the timeout fires; after that the interstitial listener ignores late load or
     * error callbacks.
     */
    public static boolean isInitFBLoading = false;

    /**
     * Returns false when there is no active network, for example in airplane mode, and true while
     * a connection is up or still being set up.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static void populateAdView(NativeAd ad, NativeAdLayout adContainer, Activity context)
    {
        // Releases any earlier view binding so the ad can be registered against the newly inflated
        // layout below.
        ad.unregisterView();

        LayoutInflater inflater = LayoutInflater.from( context );
        // Inflated with attachToRoot false and added explicitly on the next line; the container is
        // not cleared first, so each call appends another ad layout.
        LinearLayout adView = (LinearLayout) inflater.inflate( R.layout.ary_ad_content_fb_native, adContainer, false );
        adContainer.addView( adView );

        LinearLayout adChoicesContainer = adView.findViewById( R.id.ad_choices_container );
        com.facebook.ads.AdOptionsView adOptionsView = new com.facebook.ads.AdOptionsView( context, ad, adContainer );
        // Cleared before the options view goes in at index 0, so only one options view remains in
        // that slot.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView( adOptionsView, 0 );

        com.facebook.ads.AdIconView nativeAdIcon = adView.findViewById( R.id.native_ad_icon );
        TextView nativeAdTitle = adView.findViewById( R.id.native_ad_title );
        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById( R.id.native_ad_media );
        TextView nativeAdSocialContext = adView.findViewById( R.id.native_ad_social_context );
        TextView nativeAdBody = adView.findViewById( R.id.native_ad_body );
        TextView ad_sponsored_label = adView.findViewById( R.id.native_ad_sponsored_label );
        Button nativeAdCallToAction = adView.findViewById( R.id.native_ad_call_to_action );


        nativeAdTitle.setText( ad.getAdvertiserName() );
        nativeAdBody.setText( ad.getAdBodyText() );
        nativeAdSocialContext.setText( ad.getAdSocialContext() );
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility( ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE );
        nativeAdCallToAction.setText( ad.getAdCallToAction() );
        ad_sponsored_label.setText( ad.getSponsoredTranslation() );

        // Only the title and the call-to-action button are clickable; the media and icon views are
        // passed separately below.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add( nativeAdTitle );
        clickableViews.add( nativeAdCallToAction );

        ad.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews );
    }
}
