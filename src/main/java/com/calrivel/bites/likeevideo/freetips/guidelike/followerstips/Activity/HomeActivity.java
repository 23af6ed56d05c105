/*
 * Presents six guide tiles; tapping one opens DetailActivity with the tile's index as the
 * "position" extra. With a network connection the tap first requests a full-screen interstitial ad
 * behind a non-cancellable spinner, and the detail screen starts once the ad is dismissed, the
 * load fails, or a ten-second fallback fires. The screen also loads a native ad into its own
 * container, which is hidden on any error, after ten seconds, or when there is no network. Static
 * flags on FbAds are raised before the interstitial load and lowered by its callbacks.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.R;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.AdsControler.FbAds;

import androidx.activity.ComponentActivity;

public class HomeActivity extends ComponentActivity implements View.OnClickListener {

    /**
     * One tile per guide page; onClick maps each id to the page index 0 to 5 in declaration order.
     */
    public ImageView ivLike, ivInitialStep, ivCreateAccount, ivStartEditing, ivFinishedEditing, ivShareVideo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ivLike = findViewById(R.id.ivLike);
        ivInitialStep = findViewById(R.id.ivInitialStep);
        ivCreateAccount = findViewById(R.id.ivCreateAccount);
        ivStartEditing = findViewById(R.id.ivStartEditing);
        ivFinishedEditing = findViewById(R.id.ivFinishedEditing);
        ivShareVideo = findViewById(R.id.ivShareVideo);

        // All six share this activity as listener, so onClick tells them apart by view id.
        ivLike.setOnClickListener(this);
        ivInitialStep.setOnClickListener(this);
        ivCreateAccount.setOnClickListener(this);
        ivStartEditing.setOnClickListener(this);
        ivFinishedEditing.setOnClickListener(this);
        ivShareVideo.setOnClickListener(this);


        NativeAdLayout nativeAdLayout = findViewById(R.id.nl_FB_Native_Ads_Container);
        LinearLayout llFBNativeAds = findViewById(R.id.llFBNativeAds);
        // The wrapper is shown before the request; this screen has no banner to fall back to, so
        // errors only hide it.
        llFBNativeAds.setVisibility(View.VISIBLE);

        if (FbAds.isNetworkAvailable(this)) {

            NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_nativeAds));

            nativeAd.setAdListener(new NativeAdListener() {

                @Override
                public void onAdLoaded(Ad ad) {
                    // Any Exception is printed and an OutOfMemoryError ignored; either leaves the
                    // container as far as it got.
                    try {

                        nativeAdLayout.setVisibility(View.VISIBLE);
                        int mNativeAdHeight, mNativeAdWidth;
                        // Height is native_ad_height in pixels plus 10, so 200 px becomes 210 px;
                        // width fills the parent and the view is centred.
                        mNativeAdHeight = (int) getResources().getDimension(R.dimen.native_ad_height);
                        mNativeAdWidth = RelativeLayout.LayoutParams.MATCH_PARENT;


                        NativeAdLayout nativeAdLayout2 = findViewById(R.id.nl_FB_Native_Ads_Container);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, null, false);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mNativeAdWidth, mNativeAdHeight + 10);
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                        // Clearing first keeps a repeat load from stacking a second ad view.
                        if (nativeAdLayout2 != null) {
                            nativeAdLayout2.removeAllViews();
                        } else {
                            return;
                        }
                        adView.setLayoutParams(layoutParams);
                        nativeAdLayout2.addView(adView);

                        NativeAdLayout nativeAdLayout3 = findViewById(R.id.nl_FB_Native_Ads_Container);
                        RelativeLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                        // AdChoices for this ad goes at index 0 of its cleared container.
                        AdOptionsView adOptionsView = new AdOptionsView(HomeActivity.this, nativeAd, nativeAdLayout3);
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);


                        TextView adUnitTitle = nativeAdLayout3.findViewById(R.id.native_ad_title);
                        TextView adUnitDesc = nativeAdLayout3.findViewById(R.id.native_ad_desc);
                        TextView adSocialContext = nativeAdLayout3.findViewById(R.id.native_ad_social_context);
                        Button adCallToAction = nativeAdLayout3.findViewById(R.id.native_ad_call_to_action);


                        adUnitTitle.setText(nativeAd.getAdvertiserName());
                        adUnitDesc.setText(nativeAd.getAdBodyText());
                        adSocialContext.setText(nativeAd.getAdSocialContext());
                        // INVISIBLE rather than GONE keeps the button's space when the ad has no
                        // call to action.
                        adCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        adCallToAction.setText(nativeAd.getAdCallToAction());


                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                    }
                }

                @Override
                public void onError(Ad ad, AdError error) {
                    // All error kinds hide both containers; the branches differ only in the error
                    // they match.
                    if (error == AdError.NO_FILL) {


                        llFBNativeAds.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);

                    } else if (error == AdError.NETWORK_ERROR) {

                        llFBNativeAds.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);
                    } else {

                        llFBNativeAds.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);

                    }
                }


                @Override
                public void onAdClicked(Ad ad) {

                }


                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });


            nativeAd.loadAd();
            // After ten seconds the wrapper is hidden if still visible, even when the ad has
            // loaded into it.
            Handler handlerfortime = new Handler();
            handlerfortime.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (llFBNativeAds != null && llFBNativeAds.getVisibility() == View.VISIBLE) {
                        llFBNativeAds.setVisibility(View.GONE);
                    }

                }
            }, 10 * 1000);

        } else {

            // Without network the ad area is hidden at once.
            llFBNativeAds.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
        }


    }


    @Override
    public void onClick(View view) {
        // Built before the switch; a view id outside the six cases adds no extra, and
        // DetailActivity then falls back to page 0. For example ivStartEditing sends 3, which
        // shows the START EDITING page.
        Intent intent = new Intent(HomeActivity.this, DetailActivity.class);

        switch (view.getId()) {
            case R.id.ivLike:
                intent.putExtra("position", 0);
                break;
            case R.id.ivInitialStep:
                intent.putExtra("position", 1);
                break;
            case R.id.ivCreateAccount:
                intent.putExtra("position", 2);
                break;
            case R.id.ivStartEditing:
                intent.putExtra("position", 3);
                break;
            case R.id.ivFinishedEditing:
                intent.putExtra("position", 4);
                break;
            case R.id.ivShareVideo:
                intent.putExtra("position", 5);
                break;
        }
        // With network, the detail screen waits behind an interstitial; without it the screen
        // opens at once.
        if (FbAds.isNetworkAvailable(this)) {
            // Both flags are raised before loading; onAdLoaded and onError below lower them as the
            // outcome requires.
            FbAds.isInitFBLoading = true;
            FbAds.isIntFBHandler = true;
            final ProgressDialog progressDialog = new ProgressDialog(HomeActivity.this);
            // Not cancellable, so the user cannot leave the spinner while the ad loads; only a
            // callback or the fallback dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Ads is Loading...");
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();

            // A new interstitial is created and loaded on every tap.
            InterstitialAd interstitialAd = new InterstitialAd(HomeActivity.this, getResources().getString(R.string.fb_interstitial_ads));
            // Holds only the ten-second fallback; onAdLoaded and onError clear it with
            // removeCallbacksAndMessages(null).
            Handler handler = new Handler();
            // Create listeners for the Interstitial Ad
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback

                }

                // The detail screen opens once the shown ad is closed; isIntFBHandler, left true
                // by onAdLoaded, is lowered here.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    FbAds.isIntFBHandler = false;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    startActivity(intent);
                }

                // A failed load lowers both flags, cancels the fallback and goes straight to the
                // detail screen, so the tap still leads somewhere.
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    FbAds.isIntFBHandler = false;
                    FbAds.isInitFBLoading = false;
                    handler.removeCallbacksAndMessages(null);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    startActivity(intent);


                }

                // Dismisses the spinner and cancels the fallback before showing, so the detail
                // screen then waits for the dismissal callback; isIntFBHandler stays true while
                // the ad is up.
                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    FbAds.isInitFBLoading = false;
                    FbAds.isIntFBHandler = true;
                    handler.removeCallbacksAndMessages(null);
                    // Show the ad
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };

            interstitialAd.setAdListener(interstitialAdListener);
            interstitialAd.loadAd();
            // Fallback after 10 000 ms: dismisses the spinner and opens the detail screen if the ad
            // has neither loaded nor failed; a load or an error cancels this callback.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Neither FbAds flag is changed here, so both keep the values raised before
                    // loading.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    startActivity(intent);
                }
            }, 1000 * 10);


        } else {

            startActivity(intent);
        }


    }
}
