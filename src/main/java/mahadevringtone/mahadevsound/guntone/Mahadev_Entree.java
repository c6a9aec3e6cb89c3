/*
 * Shows the entry screen: its start button opens GoActivity, and on create it requests a native ad
 * whose load result goes to a NativeAdLoadListener given this activity.
 */
package mahadevringtone.mahadevsound.guntone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.photovideotools.mahadevringtones.R;

import unnamed.NativeAdLoadListener;

/**
 * Entry screen: shows a native ad and starts GoActivity.
 */
public class Mahadev_Entree extends Activity {
    /**
     * Never assigned in this class; they stay null until code outside it sets them.
     */
    public LinearLayout nativeAdContainer;
    public LinearLayout adView;
    public NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entree);
        findViewById(R.id.btnStart).setOnClickListener(
                v -> startActivity(new Intent(this, GoActivity.class)));

        nativeAd = new NativeAd(this, "entree_native_ad");
        // The listener is set before loadAd so the load result has somewhere to go.
        nativeAd.setAdListener(new NativeAdLoadListener(this));
        nativeAd.loadAd();
    }
}
