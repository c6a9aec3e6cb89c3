// Stand-in for the Google Mobile Ads loader (an ad service, not rebuilt here).
// There is no network, so every load fails with the SDK's network-error code.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.AdLoadError;
import unnamed.NativeAdCallbacks;

public class AdLoader {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final NativeAdCallbacks listener;

    public AdLoader(Context context, NativeAdCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Takes no AdRequest, while the SDK's AdLoader.loadAd requires one.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdFailedToLoad(new AdLoadError(ERROR_CODE_NETWORK_ERROR, "Network error"));
            listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
        });
    }
}
