/*
 * Starts the app as its launcher would and reports where it ends up. Each screen is built, given
 * the splash delay, and replaced by the screen it starts, until one starts nothing. That last
 * screen's app grid is then awaited and its names are printed.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.ARY_Splash;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets.GatData;

import java.io.File;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppListServer;

/**
 * The app's start, with Robolectric as its Android host: it starts the manifest's launcher
 * activity against the app-list stand-in, lets the splash delay pass, follows the screens that it
 * opens and prints the screen reached with the app names that it shows.
 * Run: mvn test -Dtest=AppStart [-Dapps=path/to/list.tsv]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The list file comes from the apps system property when it is set, and port 0 lets the
        // server take any free port.
        AppListServer appList = new AppListServer(0, new File(System.getProperty("apps", "stubs/server/apps/apps.tsv")));
        GatData.strURL = appList.url();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = null;
        while (intent != null) {
            screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Each screen in the chain gets the splash delay, so a start posted with that delay
            // has happened before the next started activity is read.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ARY_Splash.SplashTime));
            intent = shadowOf(screen).getNextStartedActivity();
        }
        AdapterView<?> grid = screen.findViewById(R.id.grid_More_Apps);
        // The adapter is set only once the fetched list reaches the main looper from another
        // thread, so the looper is run every 10 ms for up to 10 seconds; if time runs out, the
        // loop below sees no adapter and prints no names.
        for (long deadline = System.currentTimeMillis() + 10000;
             grid.getAdapter() == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // A LinkedHashSet keeps first-seen order and collapses cells that repeat a name.
        Set<CharSequence> names = new LinkedHashSet<>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.txtname);
            names.add(name.getText());
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        System.out.println("Apps shown: " + names);
        appList.stop();
    }
}
