/*
 * Stand-in for an analytics library's event logger; only DelayedAction's unreached branch calls
 * it, and it sends nothing.
 */
package unnamed;

public final class Customer {
    public static void logEvent(String name, String value, float[] params) {
    }
}
