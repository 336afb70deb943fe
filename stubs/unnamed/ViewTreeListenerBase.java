/*
 * Stand-in for the base of a library's view tree listeners: keeps the observed view weakly.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public abstract class ViewTreeListenerBase {
    public final WeakReference<View> viewRef;

    public ViewTreeListenerBase(View view) {
        this.viewRef = new WeakReference<>(view);
    }
}
