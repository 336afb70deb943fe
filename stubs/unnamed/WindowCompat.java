/*
 * Stand-in for AndroidX's WindowCompat: lets the content draw behind the system bars on the
 * platform window.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowCompat {
    private static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        } else {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~LAYOUT_FLAGS : flags | LAYOUT_FLAGS);
        }
    }
}
