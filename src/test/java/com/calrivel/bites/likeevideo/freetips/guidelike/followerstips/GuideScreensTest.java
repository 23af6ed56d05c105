/*
 * Checks the home tiles, the topic screen and the native-ad views. Each home tile starts the topic
 * screen with its index as the position extra, whether offline, online with no ad, or with an ad
 * served through ServedAd. The topic screen shows, speaks and releases its text and shows its
 * banner when no native ad fills. FbAdsNativeListener either fills the ad container or hides both
 * ad views.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Activity.DetailActivity;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Activity.HomeActivity;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.AdsControler.FbAdsNativeListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.ServedAd;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class GuideScreensTest extends ScreenTesting {

    /**
     * Tile ids in position order: the tile at index i is expected to open the topic with position
     * i.
     */
    static final int[] TILES = {R.id.ivLike, R.id.ivInitialStep, R.id.ivCreateAccount, R.id.ivStartEditing,
            R.id.ivFinishedEditing, R.id.ivShareVideo};

    public static DetailActivity detail(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        return open(DetailActivity.class, intent.putExtra("position", position));
    }

    @Test
    public void offlineEachTileOpensItsTopic() {
        // Offline, each tap is expected to start the topic screen at once, so each call to next
        // reads the intent of that tap alone.
        offline();
        HomeActivity home = open(HomeActivity.class);
        for (int position = 0; position < TILES.length; position++) {
            home.findViewById(TILES[position]).performClick();
            Intent topic = next(home);
            assertEquals(DetailActivity.class.getName(), topic.getComponent().getClassName());
            assertEquals(position, topic.getIntExtra("position", -1));
        }
    }

    @Test
    public void onlineWithNoAdToServeTheTileStillOpensItsTopic() {
        HomeActivity home = open(HomeActivity.class);
        // With no ad served, both the wrapper and its container stay hidden once the screen has
        // opened.
        assertEquals(View.GONE, home.findViewById(R.id.llFBNativeAds).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.nl_FB_Native_Ads_Container).getVisibility());

        home.ivShareVideo.performClick();
        shadowOf(getMainLooper()).idle();
        Intent topic = next(home);
        assertEquals(DetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(5, topic.getIntExtra("position", -1));
        // Ten more seconds of looper time bring no second start, so the tap opens the topic only
        // once.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(next(home));
    }

    @Test
    public void aServedInterstitialIsShownAndOnceClosedTheTopicOpensOnce() {
        // The five strings are what the ad carries; the listener test below matches four of them
        // to the title, body, call-to-action and sponsored views.
        ServedAd.serve("Advertiser", "Body", "Social", "Install", "Sponsored");
        HomeActivity home = open(HomeActivity.class);
        home.ivLike.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After the ten seconds, exactly one topic start is seen, with the like tile's position 0.
        assertEquals(0, next(home).getIntExtra("position", -1));
        assertNull(next(home));
    }

    @Test
    public void theDetailScreenShowsAndSpeaksTheTopicOfItsPositionBackClosesAndTheSpeechIsReleased() {
        // Position 3 is the START EDITING topic, so both the title and the R.string.START_EDITING
        // text must match it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("position", 3);
        ActivityController<DetailActivity> screen = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        DetailActivity detail = screen.get();
        assertEquals("START EDITING", detail.tvTitle.getText().toString());
        assertEquals(detail.getString(R.string.START_EDITING), detail.tvDetail.getText().toString());

        // The init listener is called here with SUCCESS, so the speak tap finds an engine that
        // reported ready.
        shadowOf(detail.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        detail.ivTextToSpeech.performClick();
        assertEquals(detail.getString(R.string.START_EDITING), shadowOf(detail.textToSpeech).getLastSpokenText());

        detail.ivBack.performClick();
        assertTrue(detail.isFinishing());
        // The controller takes the screen through pause, stop and destroy, and by the end the
        // engine must be shut down.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(detail.textToSpeech).isShutdown());
    }

    @Test
    public void theBannerShowsOfflineOrWhenNoAdComes() {
        // Online but with no ad served, the banner still shows.
        assertEquals(View.VISIBLE, detail(0).ivBanner.getVisibility());

        offline();
        DetailActivity detail = detail(1);
        assertEquals(View.VISIBLE, detail.ivBanner.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llFBNativeAds).getVisibility());
    }

    @Test
    public void theNativeAdListenerFillsTheContainerOrHidesBothViews() {
        // Home is opened offline and the ad is built here, so only this NativeAd and its listener
        // change the two views.
        offline();
        HomeActivity home = open(HomeActivity.class);
        LinearLayout wrapper = home.findViewById(R.id.llFBNativeAds);
        NativeAdLayout container = home.findViewById(R.id.nl_FB_Native_Ads_Container);

        ServedAd.serve("Advertiser", "Body", "Social", "Install", "Sponsored");
        NativeAd ad = new NativeAd(home, home.getString(R.string.fb_nativeAds));
        ad.setAdListener(new FbAdsNativeListener(wrapper, container, ad, home));
        ad.loadAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("Advertiser", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Body", ((TextView) container.findViewById(R.id.native_ad_body)).getText().toString());
        assertEquals("Sponsored", ((TextView) container.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        assertEquals("Install", ((Button) container.findViewById(R.id.native_ad_call_to_action)).getText().toString());

        ServedAd.clear();
        // The wrapper is made visible first, so that its return to GONE can only come from the
        // failed load.
        wrapper.setVisibility(View.VISIBLE);
        ad.loadAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, wrapper.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
    }
}
