// Stand-in for Google Play services' precondition check.
package unnamed;

public final class Checks {
    public static void checkNotNull(String message, Object value) {
        if (value == null) {
            throw new IllegalStateException(message);
        }
    }
}
