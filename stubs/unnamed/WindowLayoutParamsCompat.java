/*
 * Stand-in for AndroidX's window layout params helper: lets the window use the short-edge display
 * cutout area (API 28+).
 */
package unnamed;

import android.view.WindowManager;

public final class WindowLayoutParamsCompat {
    public static void allowShortEdgesCutout(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
