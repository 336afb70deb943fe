// Stand-in for Guava's futures internals: precondition checks (unreached).
package unnamed;

public final class ErrorReporter {
    public static void reportIllegalState(String message) {
    }
}
