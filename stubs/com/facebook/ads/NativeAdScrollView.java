// Stand-in for the ad SDK (there is no ad network here): only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.HorizontalScrollView;

/** The strip of the manager's ads, which have no content to show. */
public class NativeAdScrollView extends HorizontalScrollView {

    /**
     * The manager is ignored here; the real strip shows its ads.
     */
    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
    }
}
