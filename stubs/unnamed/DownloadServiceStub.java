// Stand-in for the asset-pack download service callback (AbstractStubBinder type 1): nothing the game
// runs reaches it; only the members AbstractStubBinder uses.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class DownloadServiceStub extends AbstractStubBinder {
    public TaskCompletionSource taskSource;
    public DownloadSessionStub session;

    public DownloadServiceStub(String descriptor) {
        super(descriptor, 1);
    }

    public void onDownloadSessionUpdate(Bundle bundle) {
    }

    public void onSessionDetails(Bundle bundle, Bundle params) {
    }

    public void onDownloadSessionsUpdate(Bundle key, Bundle data) {
    }
}
