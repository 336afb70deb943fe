/*
 * Stand-in for AndroidX's WindowInsetsControllerCompat as built on API 35: the same platform
 * controller calls.
 */
package unnamed;

import android.view.WindowInsetsController;

public class InsetsControllerCompatApi35 extends InsetsControllerCompat {
    public InsetsControllerCompatApi35(WindowInsetsController controller, ContentViewHolder contentView) {
        super(controller, contentView);
    }
}
