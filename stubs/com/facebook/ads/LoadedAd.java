// Stand-in for the ad SDK (there is no ad network here): what its ads share.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Each load succeeds later on the main looper; no callback comes after destroy(). */
abstract class LoadedAd<L extends AdListener> implements Ad {

    L listener;

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds here; the real SDK may call onError instead.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
