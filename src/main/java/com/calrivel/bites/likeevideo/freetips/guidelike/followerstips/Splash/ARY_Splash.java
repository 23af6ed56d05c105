/*
 * Shows a splash layout for SplashTime milliseconds, then opens ARY_StartSplash and finishes, but
 * only if the activity is in the foreground at that moment; otherwise it ends the app.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.R;

import androidx.activity.ComponentActivity;

public class ARY_Splash extends ComponentActivity {

    /**
     * Delay in milliseconds before the timer fires; it is static, so a change applies to the next
     * splash created.
     */
    public static int SplashTime = 5000;
    public boolean actRuning = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ary_activity_splash);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Cleared by onPause and set again by onResume. If the user is away when the delay
                // ends, the next screen isn't opened and the process ends through onBackPressed.
                if (actRuning) {
                    startActivity(new Intent(ARY_Splash.this, ARY_StartSplash.class));
                    finish();
                } else {
                    onBackPressed();
                }
            }
        }, SplashTime);

    }

    @Override
    public void onPause() {
        super.onPause();
        actRuning = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        actRuning = true;
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finish();
        // After the dispatcher runs and finish is called, System.exit(0) ends the whole process,
        // not just this screen.
        System.exit(0);
    }

}
