/*
 * Forwards to Activity.requestPermissions, which exists from API 23.
 */
package unnamed;

import android.app.Activity;

public class ActivityPermissions {

    /** Asks the user; the answer arrives in the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
