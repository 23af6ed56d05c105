// Stand-in for the ad network SDK: there is no ad network here. Only the members that the app calls.
package com.facebook.ads;

/**
 * The errors that the app compares against with ==.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError();
    public static final AdError NETWORK_ERROR = new AdError();
}
