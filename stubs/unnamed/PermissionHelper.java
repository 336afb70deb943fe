// Stand-in for the Facebook SDK's permission check: publish permissions are named publish_* or manage_*.
package unnamed;

public final class PermissionHelper {
    /**
     * Unlike the Facebook SDK, this does not also count ads_management, create_event or rsvp_event
     * as publish permissions.
     */
    public static boolean isPublishPermission(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage"));
    }
}
