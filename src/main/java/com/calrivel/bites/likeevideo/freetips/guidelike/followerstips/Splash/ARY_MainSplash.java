/*
 * Main menu screen. On Android M and later it requests any storage permission not yet granted,
 * then shows either a horizontal list of ads taken from ARY_StartSplash.adsModels or a banner
 * area. The ad list is used only when a network is connected and that static list is non-empty;
 * tapping an entry opens its AppLink. The public methods that take a View handle the menu actions:
 * rate, share, more, privacy, and start, which opens HomeActivity. Back leads to ARY_BackSplash
 * when it has something to show, and otherwise asks for a second press to exit.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Activity.HomeActivity;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.R;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Adapter.MainAppListAdapter;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets.Glob;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets.HorizontalListView;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets.Preference;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

public class ARY_MainSplash extends ComponentActivity {

    /**
     * True for 2000 ms after a first back press made while offline with no cached exit list.
     */
    public boolean doubleBackToExitPressedOnce = false;
    public LinearLayout llBanner, llCustomeAds, llMOptionMenu;
    public HorizontalListView app_list;
    public ImageView ivMOption;
    public RelativeLayout rlMOption;
    public Preference pref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ary_activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // checkPermission adds each permission not yet granted to permissionsList. The request
            // is sent only when that list is non-empty, with request code 100.
            List<String> permissionsNeeded = new ArrayList<String>();
            final List<String> permissionsList = new ArrayList<String>();
            if (!checkPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!checkPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");

            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 100);
            }
        }

        pref = Preference.getInstance(ARY_MainSplash.this);

        llBanner = findViewById(R.id.llBanner);
        llCustomeAds = findViewById(R.id.llCustomeAds);

        app_list = findViewById(R.id.grid_More_Apps_main);

        llMOptionMenu = findViewById(R.id.llMOptionMenu);
        ivMOption = findViewById(R.id.ivMOption);
        rlMOption = findViewById(R.id.rlMOption);
        // The option menu is shown by its icon and hidden by rlMOption; each menu action below
        // also hides it first.
        ivMOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llMOptionMenu.setVisibility(View.VISIBLE);
            }
        });
        rlMOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llMOptionMenu.setVisibility(View.GONE);
            }
        });

        // Every branch makes exactly one of llCustomeAds and llBanner visible and hides the other.
        if(isNetworkConnected()){
            if(!ARY_StartSplash.adsModels.isEmpty()){
                llCustomeAds.setVisibility(View.VISIBLE);
                llBanner.setVisibility(View.GONE);

                final MainAppListAdapter adapter = new MainAppListAdapter(this, ARY_StartSplash.adsModels);
                runOnUiThread(new Runnable() {
                    public void run() {
                        app_list.setAdapter(adapter);
                    }
                });
                app_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // position indexes adsModels directly, because the adapter was built from
                        // that same list.
                        Uri uri = Uri.parse(ARY_StartSplash.adsModels.get(position).AppLink);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(ARY_MainSplash.this,
                                    "You don't have Google Play installed",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }else {
                llCustomeAds.setVisibility(View.GONE);
                llBanner.setVisibility(View.VISIBLE);
            }
        }else {
            llCustomeAds.setVisibility(View.GONE);
            llBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the permission to permissionsList whenever it isn't granted. Returns false only when it
     * isn't granted and no rationale is to be shown. A granted permission, one needing a
     * rationale, or an SDK below M gives true.
     */
    public final boolean checkPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return  true;
    }

    public void rate(View v) {
        llMOptionMenu.setVisibility(View.GONE);
        // The store page opens only when online; offline, a toast is shown instead.
        if (isNetworkConnected()) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(ARY_MainSplash.this, "You don't have Google Play installed.", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(ARY_MainSplash.this, "Please Check Your Internet Connection..", Toast.LENGTH_SHORT).show();
        }

    }

    public void share(View v) {
        llMOptionMenu.setVisibility(View.GONE);
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, Glob.app_link);
            startActivity(Intent.createChooser(i, "Share"));
            // After the chooser starts, the same link is also copied to the clipboard; any
            // exception is printed and ignored.
            ClipboardManager cManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData cData = ClipData.newPlainText("Photo Zone App ", Glob.app_link);
            cManager.setPrimaryClip(cData);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void more(View v) {
        llMOptionMenu.setVisibility(View.GONE);
        // Glob.acc_link is opened with a view intent, and a toast covers the case where no app can
        // handle it.
        Uri uri = Uri.parse(Glob.acc_link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ARY_MainSplash.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public void privacy(View v) {
        llMOptionMenu.setVisibility(View.GONE);
        Intent p = new Intent(ARY_MainSplash.this,
                ARY_WebActivity.class);
        startActivity(p);
    }

    public void start(View v) {

        // HomeActivity is started without finishing this screen, so back returns here.
        Intent intent = new Intent(ARY_MainSplash.this,
                HomeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        // ARY_BackSplash shows its list from exit_json, or fetches it when online. With neither
        // available, back instead needs a second press within 2000 ms to exit.
        if(TextUtils.isEmpty(pref.getString("exit_json")) && !isNetworkConnected()){
            if (doubleBackToExitPressedOnce) {
                // On the second press, back handling goes to the dispatcher's default behaviour.
                getOnBackPressedDispatcher().onBackPressed();
                return;
            }

            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // After 2000 ms the flag resets, so a later single press warns again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }else {
            Intent intent = new Intent(ARY_MainSplash.this, ARY_BackSplash.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * True while the active network is connected or connecting; false when there is no active
     * network.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null || !ni.isConnectedOrConnecting())
            return false;
        else
            return true;
    }

}
