// Stand-in for the ad network SDK: there is no ad network here. Only the members that the app calls.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The ad that the stand-ins serve. None unless a test hands one over, so every load answers
 * NO_FILL.
 */
public final class ServedAd {
    /**
     * Advertiser name, body text, social context, call to action and sponsored label.
     */
    static String[] texts;

    public static void serve(String advertiserName, String body, String socialContext, String callToAction,
                             String sponsored) {
        texts = new String[]{advertiserName, body, socialContext, callToAction, sponsored};
    }

    public static void clear() {
        texts = null;
    }

    /**
     * Answers a load on the main thread: loaded when an ad is served, else no fill.
     */
    static void answer(Runnable loaded, Runnable noFill) {
        final boolean served = texts != null;
        new Handler(Looper.getMainLooper()).post(served ? loaded : noFill);
    }
}
