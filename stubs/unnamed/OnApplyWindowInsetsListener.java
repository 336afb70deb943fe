/*
 * Stand-in for AndroidX's OnApplyWindowInsetsListener: the compat form of the platform listener.
 */
package unnamed;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
