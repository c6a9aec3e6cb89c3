package unnamed;

/**
 * String resource id of the message for an unknown Google Play services issue.
 */
public final class ErrorCodes {

    /**
     * Literal resource id. It matches the string only while the build assigns this same value.
     */
    public static final int common_google_play_services_unknown_issue = 2131624036;
}
