/*
 * Shows the page at Glob.privacy_link full screen in a WebView with JavaScript enabled. It keeps
 * http and https navigation inside the view, hands other link schemes to the system, and reports
 * load errors as toasts.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.R;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets.Glob;

import androidx.activity.ComponentActivity;

public class ARY_WebActivity extends ComponentActivity {


    public WebView webPrivacyPolicy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ary_activity_web);

        webPrivacyPolicy = findViewById(R.id.wvPrivacyPolicy);
        final WebSettings webSettings = webPrivacyPolicy.getSettings();
        // JavaScript is on, and pages may open windows automatically.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webPrivacyPolicy.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load inside the WebView. Any other scheme is passed to the
                // system as an ACTION_VIEW intent, and dropped when no app handles it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // Otherwise allow the OS to handle it
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    // Links such as mailto: reach here. If nothing can open them, the error is
                    // only logged, and the WebView still counts the link as handled, so it stays
                    // on the current page.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error only shows a short toast with the description the WebView reports;
                // no retry follows.
                Toast.makeText(ARY_WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        webPrivacyPolicy.loadUrl(Glob.privacy_link);
    }

    @Override
    public void onBackPressed() {
        // Back goes straight to the dispatcher, which gives the default back behaviour rather than
        // stepping back through the WebView's history.
        getOnBackPressedDispatcher().onBackPressed();
    }
}
