/*
 * Holds three public, mutable static URL strings, for a privacy page, a developer store page and
 * an app store page, that other code reads directly.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash.Assets;

public class Glob {
    public static String privacy_link = "https://privacy.example/";
    public static String acc_link = "https://play.google.com/store/apps/developer?id=Sample+Studio";
    public static String app_link = "https://play.google.com/store/apps/details?id=com.samplestudio.tipsapp&hl=en";

}
