/*
 * Stand-in for a collections library's precondition checks: index bounds, through the JDK's own.
 */
package unnamed;

import java.util.Objects;

public final class CheckUtils {
    public static int checkIndex(int index, int size) {
        return Objects.checkIndex(index, size);
    }

    public static void checkFromToIndex(int from, int to, int size) {
        Objects.checkFromToIndex(from, to, size);
    }
}
