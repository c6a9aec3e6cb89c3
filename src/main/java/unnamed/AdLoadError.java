/*
 * Carries an ad load failure; the AdLoader stub passes one to onAdFailedToLoad.
 */
package unnamed;

/**
 * Why an ad failed to load: the ad SDK's error code and its message.
 */
public class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
