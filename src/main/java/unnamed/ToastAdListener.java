package unnamed;

import android.widget.Toast;

import mahadevringtone.mahadevsound.guntone.GoActivity;

/**
 * Shows the numeric ad load error code in a short toast on the given activity.
 */
public class ToastAdListener extends NativeAdCallbacks {

  public final GoActivity activity;

  public ToastAdListener(GoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    String error =
    "Failed to load native ad: " + errorCode;
    Toast.makeText(
        activity,
        error,
        Toast.LENGTH_SHORT).show();
  }

}
