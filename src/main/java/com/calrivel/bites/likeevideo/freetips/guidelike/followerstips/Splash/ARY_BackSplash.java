/*
 * Shows a grid of other apps read from a cached JSON response, and asks for a rating when the user
 * presses back. loadAppList checks the age of the stored fetch time. It either shows the cache or,
 * when online, fetches afresh on a background thread. A successful fetch stores the JSON and its
 * time, then calls loadAppList again, which now finds the cache fresh. showAppList parses the
 * cache into three parallel static lists that back the grid adapter, and makes item taps open a
 * store page. The preference keys time_of_get_app_EXIT and exit_json are the state these calls
 * share.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.R;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Adapter.BackAppListAdapter;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets.GatData;
import com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets.Preference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import helper.ImageHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ARY_BackSplash extends Activity {
    /**
     * Parallel lists: index i of listIcon, listName and listUrl describes the same app. They are
     * static, so every instance of this activity shares them, and showAppList clears all three
     * before each refill.
     */
    public static ArrayList<String> listIcon = new ArrayList<String>();
    public static ArrayList<String> listName = new ArrayList<String>();
    public static ArrayList<String> listUrl = new ArrayList<String>();
    public GridView app_list;
    public Preference pref;
    public LinearLayout llConfirmExit;
    /**
     * Link of the last tapped grid item, written by the click listener in showAppList.
     */
    public Uri uri;
    /**
     * Whole hours since the last stored fetch, set by loadAppList; 0 when either time fails to
     * parse.
     */
    public int totalHours;
    /**
     * Set once a fetch has answered, successfully or not. It stops showAppList from fetching again
     * when the cache or its "user" array is empty, which would otherwise repeat fetch and load
     * without end.
     */
    public boolean isAlreadyCall = false;

    @Override
    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ary_activity_back);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // pref must be set before loadAppList runs, because loadAppList reads the stored fetch
        // time at once.
        pref = Preference.getInstance(ARY_BackSplash.this);
        llConfirmExit = findViewById(R.id.llConfirmExit);
        app_list = findViewById(R.id.gvAppList);
        loadAppList();
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBackPressed() {
        // Back doesn't leave at once: it opens a rating dialog, and the dialog's Yes and No
        // buttons decide where to go.
        final Dialog dialog = new Dialog(ARY_BackSplash.this, R.style.ThemeRateDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.ary_rate_dlg);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.RateEffect;
        }
        ImageView btnYes = dialog.findViewById(R.id.btn_yes);
        ImageView btnNo = dialog.findViewById(R.id.btn_no);
        final ImageView rate_1 = dialog.findViewById(R.id.rate_1);
        final ImageView rate_2 = dialog.findViewById(R.id.rate_2);
        final ImageView rate_3 = dialog.findViewById(R.id.rate_3);
        final ImageView rate_4 = dialog.findViewById(R.id.rate_4);
        final ImageView rate_5 = dialog.findViewById(R.id.rate_5);
        // Tapping star n fills stars 1 to n and clears the rest; for example rate_2 fills stars 1
        // and 2 and clears 3 to 5.
        rate_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_fill, rate_1);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_unfill, rate_2);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_unfill, rate_3);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_unfill, rate_4);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_unfill, rate_5);

            }
        });
        rate_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_fill, rate_2);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_fill, rate_1);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_unfill, rate_3);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_unfill, rate_4);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_unfill, rate_5);
            }
        });
        rate_3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_fill, rate_3);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_fill, rate_1);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_fill, rate_2);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_unfill, rate_4);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_unfill, rate_5);
                // A three-star tap only thanks the user; four and five stars go on to open the
                // store page.
                Toast.makeText(ARY_BackSplash.this, "Thank You For given Review..", Toast.LENGTH_LONG).show();
            }
        });
        rate_4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_fill, rate_4);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_fill, rate_1);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_fill, rate_2);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_fill, rate_3);
                rate_5.setImageDrawable(getResources().getDrawable(R.drawable.ary_rate_dl_unfill));

                // The market scheme asks an installed store app to open this app's own page. With
                // no app to handle it, startActivity throws ActivityNotFoundException and a toast
                // is shown instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ARY_BackSplash.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Five stars fill every star and, like four, open the store page.
        rate_5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_fill, rate_5);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_fill, rate_1);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_fill, rate_2);
                ImageHelper.setDrawable(ARY_BackSplash.this, R.drawable.ary_rate_dl_fill, rate_4);
                rate_3.setImageDrawable(getResources().getDrawable(R.drawable.ary_rate_dl_fill));

                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ARY_BackSplash.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        // No goes back to ARY_StartSplash and finishes this activity, so it is removed from the
        // back stack.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent gi = new Intent(ARY_BackSplash.this,
                        ARY_StartSplash.class);
                startActivity(gi);
                finish();
            }
        });
        // Yes opens ARY_Thank but, unlike No, leaves this activity running beneath it.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent gi = new Intent(ARY_BackSplash.this,
                        ARY_Thank.class);
                startActivity(gi);

            }
        });

        dialog.show();
    }

    /**
     * Chooses between the cache and the network. Both times use the same dd-MM-yyyy HH:mm:ss
     * pattern, so the stored string parses back to a Date at whole-second precision.
     */
    public final void loadAppList() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDate = simpleDateFormat.format(calendar.getTime());
        // Time of the last successful fetch, written only by the onSuccess callback in
        // fetchAppList.
        String previousDate = pref.getString("time_of_get_app_EXIT");

        try {
            Date currentD = simpleDateFormat.parse(currentDate);
            Date preD = simpleDateFormat.parse(previousDate);
            // Example: a fetch stored 5 h 59 min ago gives 21,540,000 ms. Integer division by
            // 3,600,000 turns that into 5, so the cache is shown; from 6 hours on, the network is
            // tried.
            long difference = currentD.getTime() - preD.getTime();
            totalHours = (int) (difference / (1000 * 60 * 60));
        } catch (Exception e) {
            e.printStackTrace();
            // A stored time that fails to parse ends up here. The value 0 falls inside the cache
            // window, so showAppList runs, and it fetches by itself if the cache is empty.
            totalHours = 0;
        }

        // a list fetched less than 6 hours ago is shown from the cache
        if (totalHours >= 0 && totalHours < 6) {
            showAppList();
        }else {
            /*Network Check*/
            boolean isNetworkConnected = false;
            // Reached when the cache is 6 or more hours old, or when its time is later than now,
            // which gives negative hours. With no active or connecting network, the stale cache is
            // shown instead of fetching.
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.isConnectedOrConnecting()) {
                isNetworkConnected = true;
            }
            /*Network Check End*/
            if(isNetworkConnected){
                fetchAppList();
            }else {
                showAppList();
            }
        }
    }

    /**
     * Runs GatData.callGet on a new thread so the request stays off the main thread; its callbacks
     * then lead to showAppList.
     */
    public final void fetchAppList() {

        new Thread(new Runnable() {
            public void run() {
                GatData.callGet(new GatData.ResultCallBack() {
                    @Override
                    public void onSuccess(int responseCode, String responseString) {
                        // Set first so that, if the new JSON has an empty user array, showAppList
                        // won't fetch again.
                        isAlreadyCall = true;
                        System.out.println("Response-" + responseString);
                        System.out.println("Code-" + responseCode);
                        // The raw response is stored as it is. showAppList parses it later, and a
                        // body that isn't the expected JSON only fails there.
                        pref.putString("exit_json", responseString);
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        String currentDate = simpleDateFormat.format(calendar.getTime());
                        // The time is stored right after the JSON, so the loadAppList call below
                        // computes 0 hours and shows the new data from the cache.
                        pref.putString("time_of_get_app_EXIT", currentDate);
                        loadAppList();

                    }

                    // On failure nothing is stored, so the timestamp stays old and the next load
                    // tries again; the stale cache is shown meanwhile.
                    @Override
                    public void onFailure(int responseCode, String responseString) {
                        isAlreadyCall = true;
                        showAppList();
                    }
                });
            }
        }).start();

    }

    /**
     * Expects exit_json to hold an object with a user array. Each entry must carry app_name,
     * app_package_name, app_logo and app_banner. A missing key throws JSONException, which is
     * printed, and the grid's adapter is then not replaced.
     */
    public final void showAppList(){
        String jsonString = pref.getString("exit_json");

        // An absent or empty cache triggers a fetch unless one has already answered.
        if(!TextUtils.isEmpty(jsonString)){
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONArray jsonArray = jsonObject.getJSONArray("user");
                if(jsonArray.length() > 0){
                    listIcon.clear();
                    listName.clear();
                    listUrl.clear();
                    for(int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jObject = jsonArray.getJSONObject(j);
                        String name = jObject.getString("app_name");
                        String link = jObject.getString("app_package_name");
                        String icon = jObject.getString("app_logo");
                        // app_banner is read and thrown away, so an entry without it still raises
                        // JSONException.
                        jObject.getString("app_banner");
                        System.out.println("photo_name -" + name);
                        System.out.println("photo_link -" + link);
                        System.out.println("photo_icon -" + icon);

                        listIcon.add(icon);
                        listName.add(name);
                        // The package name is turned into a Play Store web URL, which the click
                        // listener opens later.
                        listUrl.add("https://play.google.com/store/apps/details?id="+link);

                    }
                    final BackAppListAdapter adapterApp = new BackAppListAdapter(ARY_BackSplash.this, listUrl, listIcon,listName);

                    // showAppList can be reached from a fetch callback rather than the main
                    // thread, so the adapter is attached through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            app_list.setAdapter(adapterApp);
                        }
                    });

                }else if(!isAlreadyCall){
                    fetchAppList();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(!isAlreadyCall){
            fetchAppList();
        }

        // The listener is set on every call, whatever the parse outcome. It reads listUrl only
        // when tapped, so it sees the latest refill.
        app_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // wrap positions past the end back into the list
                if ((position / listUrl.size()) >= 1) {
                    // Example: with 4 links, position 9 gives 9 / 4 = 2 and 9 − 4 × 2 = 1, so the
                    // second link opens.
                    position = position
                            - listUrl.size()
                            * (position / listUrl.size());
                    uri = Uri.parse(listUrl.get(position));
                }
                uri = Uri.parse(listUrl.get(position));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ARY_BackSplash.this,
                            "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
