/* Stand-in for the Play Billing library's precondition and error helpers: each throws. */
package unnamed;

public final class ParseErrors {
    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwUnchecked(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwInvalidArgument(Throwable cause) {
        throw new IllegalArgumentException(cause);
    }
}
