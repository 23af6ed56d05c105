/*
 * Shows a grid of promoted apps read from a JSON list kept in preferences, and holds back the next
 * screen until storage permissions are granted. onCreate calls refreshIfStale, which either parses
 * the cached JSON through loadCachedApps or, when the stored fetch time is six or more hours old
 * and a network is up, runs fetchSplashJson on a background thread. A successful fetch saves the
 * JSON and the time, then goes back through refreshIfStale, which now finds a fresh time and loads
 * it. The four string lists are filled in parallel, so index i in each describes the same app, and
 * both the grid adapter and the click handler read them.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.R;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Adapter.StartAppListAdapter;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets.GatData;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets.Preference;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ARY_StartSplash extends ComponentActivity {
    public ArrayList<String> LogoList;
    public ArrayList<String> AppNameList;
    public ArrayList<String> UrlList;
    public ArrayList<String> BannerList;
    /**
     * Static, so one list is shared by every instance in the process. It is recreated in onCreate,
     * and loadCachedApps refills it with only the entries whose admob_int is non-empty, sorted by
     * that number.
     */
    public static ArrayList<AdsModel> adsModels;

    public Uri uri;
    public GridView app_list;

    public ImageView ivStartSplash;

    public int PERMISSION_ALL = 1;
    public String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
    };

    public boolean doubleBackToExitPressedOnce = false;

    public Preference pref;
    /**
     * Set once a fetch has answered, successfully or not. It stops loadCachedApps from fetching
     * again when the cache or its "user" array is empty, which would otherwise repeat fetch and
     * load without end.
     */
    public boolean isAlreadyCall = false;

    @Override
    public void onBackPressed() {
        // The double-press guard applies only when no "exit_json" string is stored and no network
        // is up. In every other case back opens ARY_BackSplash and finishes this activity.
        if (TextUtils.isEmpty(pref.getString("exit_json")) && !isOnline()) {
            if (doubleBackToExitPressedOnce) {
                getOnBackPressedDispatcher().onBackPressed();
            } else {
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(ARY_StartSplash.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                // The first press arms the flag for 2000 ms. A second press inside that window
                // goes to the default back handling, and a later one just shows the toast again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        } else {
            startActivity(new Intent(ARY_StartSplash.this, ARY_BackSplash.class));
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ary_activity_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LogoList = new ArrayList<String>();
        AppNameList = new ArrayList<String>();
        UrlList = new ArrayList<String>();
        BannerList = new ArrayList<String>();
        adsModels = new ArrayList<AdsModel>();

        pref = Preference.getInstance(this);
        app_list = findViewById(R.id.grid_More_Apps);
        ivStartSplash = findViewById(R.id.tap_to_start);
        // Runs before the click listener is set. The grid may be filled now from the cache, or
        // later, once a background fetch answers.
        refreshIfStale();

        ivStartSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasPermissions = true;
                Context context = getApplicationContext();

                // The loop stops at the first permission not granted, and the full array is then
                // requested, not only the missing ones.
                if (context != null && PERMISSIONS != null) {
                    for (String permission : PERMISSIONS) {
                        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                            hasPermissions = false;
                            break;
                        }
                    }
                }
                // Only when every permission checks as granted does the tap open ARY_MainSplash.
                if (!hasPermissions)
                    ActivityCompat.requestPermissions(ARY_StartSplash.this, PERMISSIONS, PERMISSION_ALL);
                else
                    ARY_StartSplash.this.startActivity(new Intent(ARY_StartSplash.this, ARY_MainSplash.class));
            }
        });
    }

    public final void fetchSplashJson() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // callGet is made on a new thread. The callbacks end in refreshIfStale or
                // loadCachedApps, which may therefore run off the main thread; that is why
                // loadCachedApps hands the adapter to runOnUiThread.
                GatData.callGet(new GatData.ResultCallBack() {
                    @Override
                    public void onSuccess(int responseCode, String responseString) {
                        // Set first, so that if this response holds no apps, the loadCachedApps
                        // reached through refreshIfStale does not start another fetch.
                        isAlreadyCall = true;
                        System.out.println("Response-" + responseString);
                        System.out.println("Code-" + responseCode);
                        pref.putString("splash1_json", responseString);
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        String formattedDate = sdf.format(calendar.getTime());
                        // Saved in the same dd-MM-yyyy HH:mm:ss pattern that refreshIfStale
                        // parses. The refreshIfStale call that follows therefore computes 0 hours,
                        // takes the cache path and loads the JSON just stored.
                        pref.putString("time_of_get_app_splash", formattedDate);
                        refreshIfStale();
                    }

                    // On failure nothing is stored: the old JSON and timestamp stay, and the grid
                    // shows the old list if there is one.
                    @Override
                    public void onFailure(int responseCode, String responseString) {
                        isAlreadyCall = true;
                        loadCachedApps();
                    }
                });
            }
        }).start();
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // True while the active network is connected or still connecting; no active network gives
        // false.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public final void refreshIfStale() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String time_of_get_app_splash = sdf.format(calendar.getTime());
        // The last fetch time is compared with the current time, which is formatted and parsed
        // with the same pattern, so both sides have whole-second precision.
        String time_of_exit = pref.getString("time_of_get_app_splash");

        int hours = 0;
        try {
            Date date1 = sdf.parse(time_of_get_app_splash);
            Date date2 = sdf.parse(time_of_exit);
            long difference = date1.getTime() - date2.getTime();
            // Whole hours, truncated toward zero. A save at 08:00:00 and a check at 13:59:59 the
            // same day give 5 and use the cache; a check at 14:00:00 gives 6 and allows a fetch.
            // If either parse throws, hours stays 0 and the cache path runs.
            hours = (int) (difference / (60 * 60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A stored time less than an hour ahead of the clock truncates to 0 and uses the cache.
        // One at least an hour ahead gives a negative value and is treated like a stale one.
        if (hours >= 0 && hours < 6) {
            loadCachedApps();
        } else {
            if (isOnline()) {
                fetchSplashJson();
            } else {
                loadCachedApps();
            }
        }
    }

    /**
     * The lists are cleared only when "user" has entries. An empty array leaves the previous
     * contents in place and triggers a fetch instead, unless one has already answered.
     */
    public final void loadCachedApps() {
        String exit_json = pref.getString("splash1_json");
        if (!TextUtils.isEmpty(exit_json)) {
            try {
                JSONObject jsonObject = new JSONObject(exit_json);
                JSONArray userarry = jsonObject.getJSONArray("user");
                if (userarry.length() != 0) {
                    LogoList.clear();
                    AppNameList.clear();
                    UrlList.clear();
                    BannerList.clear();
                    adsModels.clear();
                    for (int i = 0; i < userarry.length(); i++) {
                        JSONObject object1 = userarry.getJSONObject(i);
                        String photo_name = object1.getString("app_name");
                        String photo_link = object1.getString("app_package_name");
                        String photo_icon = object1.getString("app_logo");
                        String photo_banner = object1.getString("app_banner");
                        // Every field is read with getString, so an entry missing any of these
                        // five keys throws JSONException. That ends the loop with the lists only
                        // partly refilled and skips building the new adapter.
                        String photo_ads = object1.getString("admob_int");

                        System.out.println("photo_name -" + photo_name);
                        System.out.println("photo_link -" + photo_link);
                        System.out.println("photo_icon -" + photo_icon);
                        // Only entries with a non-empty admob_int become AdsModel objects, with
                        // that value parsed as the sort number. Every entry, with or without it,
                        // goes into the four grid lists.
                        if (!photo_ads.isEmpty()) {
                            AdsModel model = new AdsModel();
                            model.AppLogo = photo_icon;
                            model.AppName = photo_name;
                            model.AppLink = "https://play.google.com/store/apps/details?id=" + photo_link;
                            model.AppBanner = photo_banner;
                            model.AppTrending = Integer.parseInt(photo_ads);
                            adsModels.add(model);
                        }
                        LogoList.add(photo_icon);
                        AppNameList.add(photo_name);
                        // Package names become Play Store details links here, and the click
                        // handler opens these strings as they are.
                        UrlList.add("https://play.google.com/store/apps/details?id=" + photo_link);
                        BannerList.add(photo_banner);
                    }
                    // Sorted ascending by AppTrending: values 3, 1, 2 come out as 1, 2, 3.
                    Collections.sort(adsModels, new Comparator<AdsModel>() {
                        public int compare(AdsModel a1, AdsModel a2) {
                            return a1.AppTrending - a2.AppTrending;
                        }
                    });
                    // The adapter holds these same list objects, so it is built only after they
                    // are refilled. It is set on the grid through runOnUiThread because the fetch
                    // callbacks also reach this method.
                    final StartAppListAdapter adapterApp = new StartAppListAdapter(ARY_StartSplash.this,UrlList,LogoList,AppNameList);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            app_list.setAdapter(adapterApp);
                        }
                    });
                } else if (!isAlreadyCall) {
                    fetchSplashJson();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!isAlreadyCall) {
            fetchSplashJson();
        }

        // Set on every call, whether or not any list was loaded; each call replaces the previous
        // listener.
        app_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter repeats the list, so grid positions past its end are folded back by
                // modulo. With 4 URLs, position 9 gives 9 / 4 = 2, so position becomes 9 % 4 = 1,
                // the second app.
                if (position / UrlList.size() >= 1) {
                    position = position % UrlList.size();
                    uri = Uri.parse(UrlList.get(position));
                }
                uri = Uri.parse(UrlList.get(position));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(ARY_StartSplash.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
