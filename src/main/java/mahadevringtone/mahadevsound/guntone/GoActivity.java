/*
 * Shows the second screen: its start button opens Mahadev_MainActivity, and on create it asks
 * AdLoader for an ad whose result goes to a ToastAdListener bound to this activity.
 */
package mahadevringtone.mahadevsound.guntone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdLoader;
import com.photovideotools.mahadevringtones.R;

import unnamed.ToastAdListener;

/**
 * Second screen: loads an ad and starts the main screen.
 */
public class GoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go);
        findViewById(R.id.btnStart).setOnClickListener(
                v -> startActivity(new Intent(this, Mahadev_MainActivity.class)));

        // Runs after the button is wired, so the screen can be used whatever the ad load later
        // reports.
        new AdLoader(this, new ToastAdListener(this)).loadAd();
    }
}
