// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here).
// There is no ad server: loadAd reports no fill unless a test has handed it an ad through serve.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private static String[] served;

    private NativeAdListener listener;
    private String[] texts;

    /**
     * Ignores context and placement ID, which the SDK uses to request an ad.
     */
    public NativeAd(Context context, String placementId) {
    }

    /** Hands the next loadAd the ad to serve, once. */
    public static void serve(String advertiserName, String socialContext, String bodyText,
                             String callToAction, String sponsoredTranslation) {
        served = new String[]{advertiserName, socialContext, bodyText, callToAction, sponsoredTranslation};
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        texts = served;
        served = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (texts == null) {
                listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    public String getAdvertiserName() {
        return texts[0];
    }

    public String getAdSocialContext() {
        return texts[1];
    }

    public String getAdBodyText() {
        return texts[2];
    }

    public String getAdCallToAction() {
        return texts[3];
    }

    public String getSponsoredTranslation() {
        return texts[4];
    }

    /**
     * Only sets click listeners here; the SDK also ties these views to the ad and reports
     * impressions through onLoggingImpression.
     */
    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView adIconView,
                                           List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
    }
}
