/*
 * Shows a short toast with the error code when an ad fails through the int-code callback; all
 * other events keep the empty base behavior.
 */
package unnamed;

import android.widget.Toast;

import mahadevringtone.mahadevsound.guntone.GoActivity;

public class ToastAdListener extends NativeAdCallbacks {

  public final GoActivity activity;

  public ToastAdListener(GoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    Toast.makeText(
        activity,
        "Failed to load native ad: " + errorCode,
        Toast.LENGTH_SHORT).show();
  }

}
