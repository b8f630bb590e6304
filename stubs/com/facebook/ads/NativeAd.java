// Stand-in for the ad SDK (there is no ad network here): only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/** Each load succeeds later on the main looper, with an ad that has no content. */
public class NativeAd extends LoadedAd<AdListener> {

    public NativeAd(Context context, String placementId) {
    }

    /**
     * Null here; the real getter gives the loaded ad's title.
     */
    public String getAdTitle() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    /** The ad has no icon to show. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> listener.onAdClicked(this));
        }
    }

    public static class Image {
    }

    public enum MediaCacheFlag {
        ALL
    }
}
