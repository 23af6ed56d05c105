/*
 * Drives the exit screen against the served app list: its grid, and the rate dialog that back
 * brings up with its stars and its no and yes buttons. It also checks how long a fetched list is
 * kept and how often an empty answer is fetched. The helpers wait for the grid's adapter, read a
 * cell's name from a freshly built item view, and read which drawable a dialog star was made from.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.ARY_BackSplash;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.ARY_StartSplash;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.ARY_Thank;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets.GatData;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.AppListServer;

public class ExitScreenTest extends ScreenTesting {

    public static ARY_BackSplash exitScreen() throws InterruptedException {
        ARY_BackSplash exit = open(ARY_BackSplash.class);
        // The grid has no adapter until the list fetched on another thread has been handed to the
        // main looper.
        waitFor(() -> exit.app_list.getAdapter() != null);
        return exit;
    }

    public static String name(ARY_BackSplash exit, int position) {
        TextView name = exit.app_list.getAdapter().getView(position, null, exit.app_list).findViewById(R.id.txtname);
        return name.getText().toString();
    }

    public static Dialog rateDialog(ARY_BackSplash exit) {
        exit.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    public static int star(Dialog dialog, int id) {
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theGridShowsTheServedList() throws Exception {
        ARY_BackSplash exit = exitScreen();
        // Three served apps fill 45 cells, so names recur; positions 0, 4 and 5 are each expected
        // to show a different app.
        assertEquals(3 * 15, exit.app_list.getAdapter().getCount());
        assertEquals("Sample Notes", name(exit, 0));
        assertEquals("Sample Weather", name(exit, 4));
        assertEquals("Sample Puzzle", name(exit, 5));
    }

    @Test
    public void backShowsTheRateDialogWhoseStarsFillUpToTheTappedOne() throws Exception {
        ARY_BackSplash exit = exitScreen();
        Dialog dialog = rateDialog(exit);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.rate_2).performClick();
        assertEquals(R.drawable.ary_rate_dl_fill, star(dialog, R.id.rate_1));
        assertEquals(R.drawable.ary_rate_dl_fill, star(dialog, R.id.rate_2));
        assertEquals(R.drawable.ary_rate_dl_unfill, star(dialog, R.id.rate_3));
        assertEquals(R.drawable.ary_rate_dl_unfill, star(dialog, R.id.rate_5));
        // A two-star rating only relights the stars and starts no activity.
        assertNull(next(exit));

        dialog.findViewById(R.id.rate_4).performClick();
        assertEquals(R.drawable.ary_rate_dl_fill, star(dialog, R.id.rate_4));
        assertEquals(R.drawable.ary_rate_dl_unfill, star(dialog, R.id.rate_5));
        // Four stars open the app's own store page through the market scheme.
        assertEquals("market://details?id=" + exit.getPackageName(), next(exit).getDataString());
    }

    @Test
    public void noReturnsToTheStartScreen() throws Exception {
        ARY_BackSplash exit = exitScreen();
        rateDialog(exit).findViewById(R.id.btn_no).performClick();
        assertEquals(ARY_StartSplash.class.getName(), next(exit).getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void yesShowsTheThankYouScreenWhichFinishesAfterItsDelay() throws Exception {
        ARY_BackSplash exit = exitScreen();
        rateDialog(exit).findViewById(R.id.btn_yes).performClick();

        // The thank-you screen is built from the very intent that yes started, then given its
        // ThankTime delay, after which finishAffinity leaves it finishing.
        ARY_Thank thank = open(ARY_Thank.class, next(exit));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ARY_Thank.ThankTime));
        assertTrue(thank.isFinishing());
    }

    @Test
    public void aChangedListShowsOnlyOnceTheCacheIsSixHoursOldAndOnline() throws Exception {
        File list = File.createTempFile("apps", ".tsv");
        String header = "app_name\tapp_package_name\tapp_logo\tapp_banner\tadmob_int\n";
        Files.writeString(list.toPath(), header + "Old\tcom.example.old\t\t\t1\n");
        // The appList field is replaced rather than a second server kept aside, so the teardown
        // stops this server and not the one from setup.
        appList.stop();
        appList = new AppListServer(0, list);
        GatData.strURL = appList.url();
        ARY_BackSplash exit = exitScreen();
        assertEquals("Old", name(exit, 0));

        Files.writeString(list.toPath(), header + "New\tcom.example.new\t\t\t1\n");
        ARY_BackSplash fresh = exitScreen();
        // The sleep and idle leave room for any fetch the fresh screen began; still seeing Old
        // shows that a list fetched moments ago is not replaced.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals("Old", name(fresh, 0));

        // With the stored fetch time backdated to exactly six hours, the next exit screen fetches
        // again and shows New, so six hours already counts as due.
        exit.pref.putString("time_of_get_app_EXIT", hoursAgo(6));
        assertEquals("New", name(exitScreen(), 0));

        exit.pref.putString("time_of_get_app_EXIT", hoursAgo(7));
        Files.writeString(list.toPath(), header + "Newer\tcom.example.newer\t\t\t1\n");
        // At seven hours old but offline, the screen keeps the cached New instead of reaching the
        // server for Newer.
        offline();
        assertEquals("New", name(exitScreen(), 0));
        list.delete();
    }

    @Test
    public void anEmptyListOrAnEmptyBodyIsFetchedOnceAndNoMore() throws Exception {
        // A body with an empty user array and a wholly empty body each bring a single GET and no
        // further tries.
        assertEquals(1, getsOpening(ARY_BackSplash.class, "{\"user\":[]}"));
        assertEquals(1, getsOpening(ARY_BackSplash.class, ""));
    }
}
