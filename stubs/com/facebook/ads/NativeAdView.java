// Stand-in for the ad SDK (there is no ad network here): only what the app calls.
package com.facebook.ads;

public class NativeAdView {

    public enum Type {
        HEIGHT_300
    }
}
