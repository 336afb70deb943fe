// Stand-in for kotlinx.coroutines' exception handler hook (unreached).
package unnamed;

public final class ExceptionHandling {
    public static void handleException(Throwable t, Object context) {
    }
}
