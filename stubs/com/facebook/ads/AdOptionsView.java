// Stand-in for the ad network SDK: there is no ad network here. Only the members that the app calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * An empty view in the place of the ad's choices icon.
 */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
