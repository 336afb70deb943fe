/*
 * Stand-in for AndroidX's WindowInsetsControllerCompat: hides the system bars and lets a swipe
 * show them for a while, through the platform WindowInsetsController (API 30+) or, before it,
 * the window's system UI flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class InsetsControllerCompat {
    public final WindowInsetsController controller;
    public final ContentViewHolder contentView;
    public Window window;

    public InsetsControllerCompat(WindowInsetsController controller, ContentViewHolder contentView) {
        this.controller = controller;
        this.contentView = contentView;
    }

    public InsetsControllerCompat(Window window, ContentViewHolder contentView) {
        this((WindowInsetsController) null, contentView);
        this.window = window;
    }

    public void hideSystemBars() {
        if (controller != null) {
            controller.hide(WindowInsets.Type.systemBars());
        } else {
            addFlags(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public void setTransientBarsBySwipe() {
        if (controller != null) {
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            addFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void addFlags(int flags) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }
}
