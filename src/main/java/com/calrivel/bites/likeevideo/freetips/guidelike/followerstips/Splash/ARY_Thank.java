package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.R;

/**
 * Shown after the user confirms leaving on the exit screen. It closes the app's task after a
 * short delay.
 */
public class ARY_Thank extends Activity {

    public static int ThankTime = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ary_activity_thank);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finishAffinity();
            }
        }, ThankTime);
    }
}
