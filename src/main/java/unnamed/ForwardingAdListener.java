/*
 * Forwards pause and resume calls to an optional delegate. Both methods lock this object, and a
 * null delegate turns either call into a no-op.
 */
package unnamed;

public final class ForwardingAdListener extends AdListenerBase implements PauseResumeListener {
    public AdLifecycleDelegate delegate;

    @Override
    public final synchronized void onPause() {
        AdLifecycleDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onPause();
        }
    }

    @Override
    public final synchronized void onResume() {
        AdLifecycleDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onResume();
        }
    }
}
