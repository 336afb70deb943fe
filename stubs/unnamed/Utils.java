// Stand-in for the Facebook SDK's small utilities: string joining and its activity request codes.
package unnamed;

public final class Utils {
    /** Request codes start at the login's, 64206 (the app's RequestCode.FACEBOOK_OFFSET_100). */
    private static final int FIRST_REQUEST_CODE = 64206;

    /** Kinds: 1 login, 2 share dialog, 3 game request dialog. */
    public static int toRequestCode(int kind) {
        return FIRST_REQUEST_CODE + kind - 1;
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
