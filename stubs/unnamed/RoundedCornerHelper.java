/*
 * Stand-in for AndroidX's API 31 rounded corner helper: the larger of the two screen corners on
 * each side, or null when the insets or both corners are missing.
 */
package unnamed;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class RoundedCornerHelper {
    public static RoundedCorner getLeftRoundedCorner(WindowInsets insets) {
        return larger(insets, RoundedCorner.POSITION_TOP_LEFT, RoundedCorner.POSITION_BOTTOM_LEFT);
    }

    public static RoundedCorner getRightRoundedCorner(WindowInsets insets) {
        return larger(insets, RoundedCorner.POSITION_TOP_RIGHT, RoundedCorner.POSITION_BOTTOM_RIGHT);
    }

    private static RoundedCorner larger(WindowInsets insets, int first, int second) {
        if (insets == null) {
            return null;
        }
        RoundedCorner a = insets.getRoundedCorner(first);
        RoundedCorner b = insets.getRoundedCorner(second);
        return a == null || (b != null && b.getRadius() > a.getRadius()) ? b : a;
    }
}
