/*
 * Forwards to Activity.checkSelfPermission, which exists from API 23.
 */
package unnamed;

import android.app.Activity;

public class PermissionUtils {

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the permission. */
    public static int checkSelfPermission(Activity activity, String permission) {
        return activity.checkSelfPermission(permission);
    }
}
