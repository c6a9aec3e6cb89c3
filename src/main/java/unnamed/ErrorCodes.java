package unnamed;

import com.photovideotools.mahadevringtones.R;

/**
 * String resource id of the message for an unknown Google Play services issue.
 */
public final class ErrorCodes {

    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
}
