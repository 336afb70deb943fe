/*
 * Checks the web view passed to a future transform and, if the check passes, returns the stored
 * future unchanged. Kind 0 needs only a non-null view, while any other kind also needs the view to
 * report a video view. A failed check throws AdRequestException with code 1.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureResolver implements FutureTransform {
    public final int kind;
    public final AdViewFuture future;

    public FutureResolver(AdViewFuture adViewFuture, int i) {
        this.kind = i;
        this.future = adViewFuture;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws AdRequestException {
        AdViewFuture adViewFuture = this.future;
        AdWebView adWebView = (AdWebView) obj;
        switch (this.kind) {
            case 0:
                if (adWebView == null) {
                    throw new AdRequestException(1, "Retrieve Web View from image ad response failed.");
                }
                return adViewFuture;
            default:
                if (adWebView == null || adWebView.getVideoView() == null) {
                    throw new AdRequestException(1, "Retrieve video view in html5 ad response failed.");
                }
                return adViewFuture;
        }
    }
}
