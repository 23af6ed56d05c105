package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets.GatData;
import com.facebook.ads.ServedAd;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppListServer;

/**
 * Screens under Robolectric, with GatData.strURL on the app-list stand-in serving the sample list.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTesting {

    public AppListServer appList;
    public HttpServer answering;
    public final AtomicInteger hits = new AtomicInteger();

    @Before
    public void serveAppList() throws IOException {
        appList = new AppListServer(0, new File("stubs/server/apps/apps.tsv"));
        GatData.strURL = appList.url();
    }

    @After
    public void stopServing() {
        appList.stop();
        if (answering != null) {
            answering.stop(0);
        }
        ServedAd.clear();
    }

    /**
     * Points GatData.strURL at a server that answers every GET with the code and body and counts
     * the GETs in hits, in place of the one before.
     */
    public void answer(int code, String body) throws IOException {
        if (answering != null) {
            answering.stop(0);
        }
        hits.set(0);
        answering = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        answering.createContext("/", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(code, body.getBytes().length);
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        answering.start();
        GatData.strURL = "http://127.0.0.1:" + answering.getAddress().getPort() + "/";
    }

    /**
     * Opens the screen against a server that answers 200 with the body, and counts its GETs once
     * the first has come and the screen has settled.
     */
    public int getsOpening(Class<? extends Activity> screen, String body) throws Exception {
        answer(200, body);
        open(screen);
        waitFor(() -> hits.get() > 0);
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        return hits.get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // What earlier screens started is read already; next() tells what this one starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return activity;
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Runs the main looper until the condition holds, for work that other threads hand it.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * A stored fetch time, in the pattern that the screens write.
     */
    public static String hoursAgo(int hours) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - hours * 3600000L));
    }
}
