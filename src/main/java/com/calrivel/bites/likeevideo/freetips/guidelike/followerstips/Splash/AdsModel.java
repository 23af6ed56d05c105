/*
 * Plain holder for one promoted app: link, logo, name, banner and ordering number.
 */
package com.calrivel.bites.likeevideo.freetips.guidelike.followerstips.Splash;

public class AdsModel {
    public String AppLink;
    public String AppLogo;
    public String AppName;
    public String AppBanner;
    public int AppTrending;


    public AdsModel(){}
}
