/*
 * Base ad callback class whose lifecycle hooks do nothing by default, so a subclass overrides only
 * the events it cares about.
 */
package unnamed;

public class NativeAdCallbacks {

  public void onAdClicked() {}

  public void onAdClosed() {}

  public void onAdFailedToLoad(AdLoadError adLoadError) {}

  @Deprecated
  public void onAdFailedToLoad(int errorCode) {
    throw null;
  }

  public void onAdImpression() {}

  public void onAdLeftApplication() {}

  public void onAdLoaded() {}

  public void onAdOpened() {}

}
