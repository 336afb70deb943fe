/*
 * Stand-in for AndroidX's soft keyboard controller holder: keeps the content view an insets
 * controller was made for.
 */
package unnamed;

import android.view.View;

public final class ContentViewHolder {
    public final View view;

    public ContentViewHolder(View view) {
        this.view = view;
    }
}
