package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String cache kept in the app's SharedPreferences, so it outlives the screens that write it.
 */
public class Preference {

    public static Preference instance;
    public Context context;
    public SharedPreferences preferences;

    public Preference(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    /**
     * The one instance for the application that the context belongs to.
     */
    public static Preference getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new Preference(application);
        }
        return instance;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * What putString stored under the key, or empty when nothing is stored.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
