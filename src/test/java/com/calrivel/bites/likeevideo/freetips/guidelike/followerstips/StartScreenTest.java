/*
 * Checks the splash and start screens: the splash delay, the start grid and what a cell opens, and
 * the permission step before the main screen. It also covers what back does online, offline and
 * with a cached exit list, and how the fetched list is kept in Preference for six hours. CACHED is
 * a one-app list under user, in the shape the screens read from storage, and startScreen opens the
 * start screen and waits until its grid has an adapter.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.ARY_BackSplash;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.ARY_MainSplash;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.ARY_Splash;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.ARY_StartSplash;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets.GatData;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets.Preference;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class StartScreenTest extends ScreenTesting {

    static final String CACHED = "{\"user\":[{\"app_name\":\"Cached App\",\"app_package_name\":\"com.example.cached\","
            + "\"app_logo\":\"\",\"app_banner\":\"\",\"admob_int\":\"1\"}]}";

    /**
     * Opens the start screen and waits until its grid shows a list.
     */
    public static ARY_StartSplash startScreen() throws InterruptedException {
        ARY_StartSplash start = open(ARY_StartSplash.class);
        waitFor(() -> start.app_list.getAdapter() != null);
        return start;
    }

    @Test
    public void splashOpensTheStartScreenAfterItsDelayAlsoWhenLeftAndResumedMeanwhile() {
        ARY_Splash splash = open(ARY_Splash.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ARY_Splash.SplashTime));

        assertEquals(ARY_StartSplash.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Chaining setup, pause and resume leaves the splash left and returned to before its delay
        // runs out.
        ARY_Splash resumed = Robolectric.buildActivity(ARY_Splash.class).setup().pause().resume().get();
        // Checked before the delay ends: a splash that still counts as left ends the test JVM.
        assertTrue(resumed.actRuning);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ARY_Splash.SplashTime));
        assertEquals(ARY_StartSplash.class.getName(), next(resumed).getComponent().getClassName());
    }

    @Test
    public void startScreenShowsTheServedListAndOpensTheStorePageOfATappedCell() throws Exception {
        ARY_StartSplash start = startScreen();
        GridView grid = start.app_list;

        assertEquals(3 * 15, grid.getAdapter().getCount());
        // Position 7 is expected to be the weather app, and the cell opens its https Play Store
        // page with ACTION_VIEW.
        grid.performItemClick(null, 7, 7);
        Intent store = next(start);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.weather", store.getDataString());
    }

    @Test
    public void tapToStartAsksForThePermissionsThenOpensTheMainScreen() throws Exception {
        ARY_StartSplash start = startScreen();
        start.ivStartSplash.performClick();

        // Without the permissions granted, the tap requests all of start.PERMISSIONS with request
        // code 1 and opens the system permission request instead of moving on.
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(start.PERMISSIONS, request.requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(start).getAction());

        // Once the permissions are granted, the same tap goes on to the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(start.PERMISSIONS);
        start.ivStartSplash.performClick();
        assertEquals(ARY_MainSplash.class.getName(), next(start).getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitScreenWithACacheOrOnlineAndOtherwiseOnlyShowsAToast() throws Exception {
        startScreen();
        ARY_MainSplash main = open(ARY_MainSplash.class);
        main.onBackPressed();
        assertEquals(ARY_BackSplash.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Offline and with no exit_json stored, the first back only shows the toast, and a second
        // back closes the screen.
        offline();
        ARY_StartSplash start = open(ARY_StartSplash.class);
        start.onBackPressed();
        assertNull(next(start));
        assertFalse(start.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        start.onBackPressed();
        assertTrue(start.isFinishing());

        // Preference.getInstance gives the instance for the current application, so this is the
        // same store that the screens read.
        Preference.getInstance(start).putString("exit_json", CACHED);
        ARY_StartSplash cached = open(ARY_StartSplash.class);
        cached.onBackPressed();
        assertEquals(ARY_BackSplash.class.getName(), next(cached).getComponent().getClassName());
    }

    @Test
    public void aListUnderSixHoursOldIsShownFromTheCacheAndOutlivesItsScreen() throws Exception {
        startScreen();
        // From here every GET goes to the counting server, so hits tells whether reopening fetched
        // anything.
        answer(200, CACHED);

        ARY_StartSplash again = open(ARY_StartSplash.class);
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        // No GET was made and the served Sample Notes is still first, so the list stored less than
        // six hours ago is reused.
        assertEquals(0, hits.get());
        assertEquals("Sample Notes", again.AppNameList.get(0));
    }

    @Test
    public void aListSixHoursOldIsFetchedAgainOnlineAndStillShownOffline() throws Exception {
        Preference pref = Preference.getInstance(RuntimeEnvironment.getApplication());
        pref.putString("splash1_json", CACHED);
        // hoursAgo writes the time in the pattern the screens read; six hours is already old
        // enough to fetch again, and the fetch brings the three served apps.
        pref.putString("time_of_get_app_splash", hoursAgo(6));
        ARY_StartSplash online = open(ARY_StartSplash.class);
        waitFor(() -> online.AppNameList.size() == 3);

        pref.putString("splash1_json", CACHED);
        pref.putString("time_of_get_app_splash", hoursAgo(7));
        offline();
        // At seven hours old but offline, the stale cached list is still shown, and its single app
        // fills 15 cells.
        ARY_StartSplash stale = open(ARY_StartSplash.class);
        assertEquals("Cached App", stale.AppNameList.get(0));
        assertEquals(1, stale.app_list.getAdapter().getCount() / 15);
    }

    @Test
    public void anEmptyListOrAnEmptyBodyIsFetchedOnceAndNoMore() throws Exception {
        // An empty user array and an empty body each bring one GET and no retries.
        assertEquals(1, getsOpening(ARY_StartSplash.class, "{\"user\":[]}"));
        assertEquals(1, getsOpening(ARY_StartSplash.class, ""));
    }

    @Test
    public void aFailedFetchReachesOnFailureWithItsCodeAndStoresNothing() throws Exception {
        answer(500, "down");
        int[] failed = new int[1];
        // The result is asserted as soon as callGet returns, so the test expects the callback to
        // have run by then.
        GatData.callGet(new GatData.ResultCallBack() {
            public void onSuccess(int resultCode, String response) {
            }

            public void onFailure(int resultCode, String response) {
                failed[0] = resultCode;
            }
        });
        assertEquals(500, failed[0]);

        ARY_StartSplash start = open(ARY_StartSplash.class);
        // Two GETs are expected: the direct callGet above and the one the start screen makes.
        waitFor(() -> hits.get() == 2);
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
        // An empty string is what Preference.getString returns when nothing is stored, so the
        // failed answer left the cache empty and the grid got no adapter.
        assertEquals("", start.pref.getString("splash1_json"));
        assertNull(start.app_list.getAdapter());
    }
}
