/*
 * Binder stub that forwards unconfirmed-click notifications for a native ad to the app's
 * UnconfirmedClickListener, once for a received click with its string and once for a cancellation.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

public final class UnconfirmedClickStub extends ClickListenerStubBase {
    public final NativeAd.UnconfirmedClickListener listener;

    public UnconfirmedClickStub(NativeAd.UnconfirmedClickListener listener) {
        // The descriptor string identifies which binder interface this stub answers.
        super("com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
        this.listener = listener;
    }

    @Override
    public final void notifyClickReceived(String str) {
        this.listener.onUnconfirmedClickReceived(str);
    }

    @Override
    public final void notifyClickCancelled() {
        this.listener.onUnconfirmedClickCancelled();
    }
}
