// Stand-in for the ad network SDK: there is no ad network here. Only the members that the app calls.
package com.facebook.ads;

public interface Ad {
}
