/*
 * Shows one of six guide pages picked by the integer "position" extra: the title comes from a
 * fixed array and the body from string resources at the same index, and a speaker button reads the
 * body aloud. When the network is available a native ad is requested; on load it fills the ad
 * container, and on any error, or with no network, the container is hidden and a banner image
 * shown instead. One TextToSpeech instance made in onCreate is shared by the speaker button, back
 * handling and onPause, and it is shut down in onDestroy.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.R;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.AdsControler.FbAds;

import androidx.activity.ComponentActivity;

import java.util.Locale;

public class DetailActivity extends ComponentActivity {
    /**
     * Created in onCreate and read by back handling, onPause and the speaker button, so those
     * paths expect onCreate to have reached its construction.
     */
    public TextToSpeech textToSpeech;
    public ImageView ivTextToSpeech, ivBack;
    /**
     * Parallel with strDetail: the same index selects a page's title here and its body there, so
     * both need six entries in the same order.
     */
    public String[] strDetail, strTitle = {"LIKEE", "INITIAL STEP", "CREATE ACCOUNT", "START EDITING", "FINISHED EDITING", "SHARE VIDEO"};
    /**
     * Page index from the launching intent, 0 to 5 as sent by HomeActivity; it must stay inside
     * both arrays.
     */
    public int position;
    public TextView tvDetail, tvTitle;


    public ImageView ivBanner;


    /**
     * Dispatches back first, then settles speech: if speaking, the icon switches to offspeack and
     * speech stops; otherwise the icon is set to onspeak.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        if (textToSpeech.isSpeaking()) {
            ivTextToSpeech.setImageResource(R.drawable.offspeack);
            textToSpeech.stop();
        } else {
            ivTextToSpeech.setImageResource(R.drawable.onspeak);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        try {
            // getIntExtra yields 0 when the extra is absent, so the first page is the default; if
            // reading fails, the message is shown and logged and back is dispatched.
            position = getIntent().getIntExtra("position", 0);
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.d("DetailError", e.getMessage());
            onBackPressed();
        }
        // Needs getResources, so it is filled here rather than at the field; its order must match
        // strTitle.
        strDetail = new String[]{getResources().getString(R.string.LIKE), getResources().getString(R.string.INITIAL_STEP), getResources().getString(R.string.CREATE_ACCOUNT), getResources().getString(R.string.START_EDITING), getResources().getString(R.string.FINISHED_EDITING), getResources().getString(R.string.SHARE_VIDEO)};

        tvDetail = findViewById(R.id.tvDetail);
        tvTitle = findViewById(R.id.tvTitle);
        ivTextToSpeech = findViewById(R.id.ivTextToSpeech);
        ivBack = findViewById(R.id.ivBack);
        ivBanner = findViewById(R.id.ivBanner);


        Animation blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        ivBack.setAnimation(blinkAnimation);


        NativeAdLayout nativeAdLayout = findViewById(R.id.nl_FB_Native_Ads_Container);
        LinearLayout llFBNativeAds = findViewById(R.id.llFBNativeAds);
        // The native-ad wrapper starts visible and the banner hidden; the ad callbacks, the
        // timeout or the no-network branch switch them later.
        llFBNativeAds.setVisibility(View.VISIBLE);
        ivBanner.setVisibility(View.GONE);

        if (FbAds.isNetworkAvailable(this)) {

            NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_nativeAds));

            nativeAd.setAdListener(new NativeAdListener() {

                @Override
                public void onAdLoaded(Ad ad) {
                    // Any Exception or OutOfMemoryError while filling the ad is swallowed, leaving
                    // the container as far as it got.
                    try {

                        nativeAdLayout.setVisibility(View.VISIBLE);

                        int mNativeAdHeight, mNativeAdWidth;
                        // Height is native_ad_height in pixels plus 10, so a 200 px dimension
                        // gives a 210 px tall view; width fills the parent and the view is centred
                        // horizontally.
                        mNativeAdHeight = (int) getResources().getDimension(R.dimen.native_ad_height);
                        mNativeAdWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
                        NativeAdLayout nativeAdLayout2 = findViewById(R.id.nl_FB_Native_Ads_Container);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, null, false);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mNativeAdWidth, mNativeAdHeight + 10);
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                        // Clearing the container first keeps a repeat load from stacking a second
                        // ad view.
                        if (nativeAdLayout2 != null) {
                            nativeAdLayout2.removeAllViews();
                        } else {
                            return;
                        }
                        adView.setLayoutParams(layoutParams);
                        nativeAdLayout2.addView(adView);

                        NativeAdLayout nativeAdLayout3 = findViewById(R.id.nl_FB_Native_Ads_Container);
                        RelativeLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                        // The AdChoices view for this ad goes at index 0 of its cleared container.
                        AdOptionsView adOptionsView = new AdOptionsView(DetailActivity.this, nativeAd, nativeAdLayout3);
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);


                        TextView adUnitTitle = nativeAdLayout3.findViewById(R.id.native_ad_title);
                        TextView adUnitDesc = nativeAdLayout3.findViewById(R.id.native_ad_desc);
                        TextView adSocialContext = nativeAdLayout3.findViewById(R.id.native_ad_social_context);
                        Button adCallToAction = nativeAdLayout3.findViewById(R.id.native_ad_call_to_action);


                        // Text comes from the loaded ad; with no call to action the button is made
                        // INVISIBLE, so it still takes its space.
                        adUnitTitle.setText(nativeAd.getAdvertiserName());
                        adUnitDesc.setText(nativeAd.getAdBodyText());
                        adSocialContext.setText(nativeAd.getAdSocialContext());
                        adCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        adCallToAction.setText(nativeAd.getAdCallToAction());


                    } catch (Exception e) {
                    } catch (OutOfMemoryError e) {
                    }
                }

                @Override
                public void onError(Ad ad, AdError error) {
                    // Every error kind, NO_FILL, NETWORK_ERROR or any other, ends the same way:
                    // banner shown and both native containers hidden.
                    if (error == AdError.NO_FILL) {
                        ivBanner.setVisibility(View.VISIBLE);

                        llFBNativeAds.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);

                    } else if (error == AdError.NETWORK_ERROR) {
                        ivBanner.setVisibility(View.VISIBLE);
                        llFBNativeAds.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);
                    } else {
                        ivBanner.setVisibility(View.VISIBLE);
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
            // Ten seconds after the request the wrapper is hidden if still visible, whether or not
            // the ad loaded; the banner is not touched, so with no callback by then neither is
            // shown.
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
            // Without network the banner takes the ad area at once.
            ivBanner.setVisibility(View.VISIBLE);

            llFBNativeAds.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
        }


        // position picks the matching title and body; a value outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException here.
        tvDetail.setText(strDetail[position]);
        tvTitle.setText(strTitle[position]);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Engine setup is asynchronous and reports through onInit; a missing or unsupported US
        // English voice is only logged, and a failed setup only shows a toast, so the speaker
        // button stays active either way.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(Locale.US);

                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "The Language is not supported!");
                    } else {
                        Log.i("TTS", "Language Supported.");
                    }
                    Log.i("TTS", "Initialization success.");
                } else {
                    Toast.makeText(getApplicationContext(), "TTS Initialization failed!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ivTextToSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles speech: a tap while speaking stops it and shows offspeack; otherwise the
                // icon becomes onspeak and the body is read. No completion listener is set, so the
                // icon is not changed when speech ends on its own.
                if (textToSpeech.isSpeaking()) {
                    ivTextToSpeech.setImageResource(R.drawable.offspeack);
                    textToSpeech.stop();
                    return;
                }
                ivTextToSpeech.setImageResource(R.drawable.onspeak);
                // QUEUE_FLUSH drops anything still queued, so each tap starts the body from its
                // beginning; a result of ERROR is only logged.
                int speech = textToSpeech.speak(strDetail[position], TextToSpeech.QUEUE_FLUSH, null);
                if (speech == TextToSpeech.ERROR) {
                    Log.e("TTS", "Error in converting Text to Speech!");
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Leaving the screen stops speech, with the same icon rule as back handling.
        super.onPause();
        if (textToSpeech.isSpeaking()) {
            ivTextToSpeech.setImageResource(R.drawable.offspeack);
            textToSpeech.stop();
        } else {
            ivTextToSpeech.setImageResource(R.drawable.onspeak);
        }
    }

    @Override
    public void onDestroy() {
        // Each visit binds its own speech engine, so it is released with the screen.
        textToSpeech.shutdown();
        super.onDestroy();
    }

}
