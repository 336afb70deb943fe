/*
 * Stand-in for AndroidX ViewCompat's insets listener: hands the platform insets to the listener as
 * WindowInsetsCompat and gives the platform back the insets the listener returns.
 */
package unnamed;

import android.view.View;

public final class ViewCompatInsets {
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).impl.insets);
    }
}
