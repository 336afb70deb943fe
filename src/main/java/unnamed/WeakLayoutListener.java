/*
 * Forwards global layout callbacks to a listener held only through a WeakReference, so registering
 * this wrapper does not keep that listener reachable. When the next callback finds the listener
 * collected, the wrapper removes itself from the observed view's current observer, provided the
 * view still exists.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakLayoutListener extends ViewTreeListenerBase implements ViewTreeObserver.OnGlobalLayoutListener {

  public final WeakReference listenerRef;

  public WeakLayoutListener(
      View observedView, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
    super(observedView);
    this.listenerRef = new WeakReference<>(onGlobalLayoutListener);
  }

  public final void attachTo(ViewTreeObserver viewTreeObserver) {
    // The caller chooses which observer to register on, but later removal goes through the view's
    // current observer.
    viewTreeObserver.addOnGlobalLayoutListener(this);
  }

  @Override
  public final void onGlobalLayout() {
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
        (ViewTreeObserver.OnGlobalLayoutListener) listenerRef.get();
    if (onGlobalLayoutListener != null) {
      onGlobalLayoutListener.onGlobalLayout();
    } else {
      // The wrapped listener is gone, so detach from the view if it is still alive.
      View view = viewRef.get();
      ViewTreeObserver observer = null;
      if (view != null) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // Removing a listener from an observer that is no longer alive throws
        // IllegalStateException, so dead observers are skipped.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
          observer = viewTreeObserver;
        }
      }
      if (observer != null) {
        observer.removeOnGlobalLayoutListener(this);
      }
    }
  }
}
