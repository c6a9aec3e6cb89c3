/*
 * Fills a native ad layout inside the Mahadev_Entree activity once a Facebook Audience Network
 * native ad finishes loading. The listener has no state of its own and works through the
 * activity's public nativeAdContainer, adView and nativeAd fields. The activity must set nativeAd
 * to the ad this listener is attached to before onAdLoaded fires, because the layout is filled
 * from that field rather than from the Ad argument. The media-downloaded, click and impression
 * callbacks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.photovideotools.mahadevringtones.R;

import java.util.ArrayList;
import java.util.List;

import mahadevringtone.mahadevsound.guntone.Mahadev_Entree;

public class NativeAdLoadListener implements NativeAdListener {
    /**
     * Activity whose views and ad fields are read and replaced on each load callback.
     */
    public final Mahadev_Entree entree;

    public NativeAdLoadListener(Mahadev_Entree entree){
        this.entree = entree;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {
        error.getErrorMessage();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Inflate Native Ad into Container
        this.entree.nativeAdContainer = this.entree.findViewById(R.id.native_ad_container);
        // The layout is inflated with attachToRoot false so it takes its layout params from the
        // container, then added by hand on the next step; each load callback adds a further child,
        // so repeated loads stack ad views.
        this.entree.adView =
                (LinearLayout)
                        LayoutInflater.from(this.entree).inflate(R.layout.native_fbad, this.entree.nativeAdContainer, false);
        this.entree.nativeAdContainer.addView(this.entree.adView);

        // Add the AdChoices view.
        LinearLayout adChoicesContainer = this.entree.findViewById(R.id.ad_choices_container);
        // Index 0 places the AdChoices marker ahead of any children already in its container.
        AdChoicesView adChoicesView = new AdChoicesView(this.entree, this.entree.nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdMedia = this.entree.adView.findViewById(R.id.native_ad_media);
        AdIconView nativeAdIcon = this.entree.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = this.entree.adView.findViewById(R.id.native_ad_title);
        TextView sponsoredLabel = this.entree.adView.findViewById(R.id.sponsored_label);
        TextView nativeAdSocialContext = this.entree.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = this.entree.adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = this.entree.adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(this.entree.nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(this.entree.nativeAd.getAdSocialContext());
        nativeAdBody.setText(this.entree.nativeAd.getAdBodyText());
        nativeAdCallToAction.setText(this.entree.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(this.entree.nativeAd.getSponsoredTranslation());

        // Specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The media and icon views are passed separately from the clickable list so the ad can
        // render its image and icon into them.
        this.entree.nativeAd.registerViewForInteraction(
                this.entree.adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
