/*
 * Checks the main screen once the start screen has fetched the served list. It covers the sideways
 * app row and what a tap on a cell opens, the option menu toggle, each menu entry's intent, the
 * start button, and the privacy page.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Activity.HomeActivity;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.ARY_MainSplash;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.ARY_WebActivity;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets.Glob;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets.HorizontalListView;

import java.util.ArrayList;

import org.junit.Test;

public class MainScreenTest extends ScreenTesting {

    public ARY_MainSplash mainScreen() throws InterruptedException {
        // Opening and settling the start screen first means the served list has been fetched
        // before the main screen is built.
        StartScreenTest.startScreen();
        return open(ARY_MainSplash.class);
    }

    @Test
    public void theRowShowsTheAppsByAdmobIntAndATapOpensTheTappedApp() throws Exception {
        ARY_MainSplash main = mainScreen();
        HorizontalListView row = main.app_list;

        assertEquals(View.VISIBLE, main.llCustomeAds.getVisibility());
        assertEquals(View.GONE, main.llBanner.getVisibility());
        // The row is expected to hold two cells, Puzzle then Notes, an order other than the
        // grid's, where Notes comes first.
        assertEquals(2, row.getChildCount());
        assertEquals("Sample Puzzle", ((TextView) row.getChildAt(0).findViewById(R.id.tvMainName)).getText());
        assertEquals("Sample Notes", ((TextView) row.getChildAt(1).findViewById(R.id.tvMainName)).getText());

        View second = row.getChildAt(1);
        // The midpoint of the second cell; the row is still unscrolled, so this view x equals the
        // content x that onSingleTapUp gets after adding getScrollX.
        float x = (second.getLeft() + second.getRight()) / 2f;
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 20, 0));
        // A down and an up at the same point 50 ms apart are a single tap for the GestureDetector,
        // whose onSingleTapUp calls performItemClick with position 1.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 20, 0));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes", next(main).getDataString());
    }

    @Test
    public void theMenuOpensAndCloses() throws Exception {
        ARY_MainSplash main = mainScreen();
        main.ivMOption.performClick();
        assertEquals(View.VISIBLE, main.llMOptionMenu.getVisibility());
        main.rlMOption.performClick();
        assertEquals(View.GONE, main.llMOptionMenu.getVisibility());
    }

    @Test
    public void rateShareMoreAndPrivacySendTheirIntentsAndStartOpensHome() throws Exception {
        ARY_MainSplash main = mainScreen();
        LinearLayout menu = main.llMOptionMenu;

        // The menu's first four children are expected to be rate, share, more and privacy, in that
        // order.
        menu.getChildAt(0).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), next(main).getDataString());
        menu.getChildAt(1).performClick();
        // Share starts a wrapping intent whose EXTRA_INTENT holds the ACTION_SEND that carries
        // Glob.app_link.
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Glob.app_link, share.getStringExtra(Intent.EXTRA_TEXT));
        menu.getChildAt(2).performClick();
        assertEquals(Glob.acc_link, next(main).getDataString());
        menu.getChildAt(3).performClick();
        assertEquals(ARY_WebActivity.class.getName(), next(main).getComponent().getClassName());

        ArrayList<View> start = new ArrayList<>();
        // The start button is found by its text among the window's views, and the first match is
        // clicked.
        main.getWindow().getDecorView().findViewsWithText(start, main.getString(R.string.start), View.FIND_VIEWS_WITH_TEXT);
        start.get(0).performClick();
        assertEquals(HomeActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void privacyLoadsThePolicyPage() {
        ARY_WebActivity web = open(ARY_WebActivity.class);
        // The WebView's last loaded URL must be Glob.privacy_link as soon as the screen opens.
        assertEquals(Glob.privacy_link, shadowOf(web.webPrivacyPolicy).getLastLoadedUrl());
    }
}
