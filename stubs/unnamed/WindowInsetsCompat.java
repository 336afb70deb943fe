/*
 * Stand-in for AndroidX's WindowInsetsCompat: wraps the platform insets.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public final class WindowInsetsCompat {
    public final Impl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    public static final class Impl {
        public final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** The display cutout, or null when there is none (always before API 28). */
        public DisplayCutoutCompat getDisplayCutout() {
            if (Build.VERSION.SDK_INT < 28 || insets == null) {
                return null;
            }
            DisplayCutout cutout = insets.getDisplayCutout();
            return cutout == null ? null : new DisplayCutoutCompat(cutout);
        }
    }
}
