/*
 * Stand-in for AndroidX's API 28 display cutout helper: reads the safe insets of the platform
 * cutout.
 */
package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutHelper {
    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }
}
