/*
 * Implements the controller callback that the broker calls. setController stores the controller
 * and the connected state, logs the result and sends a pending resume, all under the manager's
 * lock. Controller events are only logged. Controller requests are posted to the main thread and
 * handled there.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.android.play.deku.DekuLifecycleManager;

/** The manager's controller callback. */
public final class DekuServiceStubImpl extends DekuServiceStub {
    private static final String TAG = "DekuLifecycleManager";
    public final DekuLifecycleManager lifecycleManager;

    public DekuServiceStubImpl(DekuLifecycleManager lifecycleManager) {
        this.lifecycleManager = lifecycleManager;
    }

    /**
     * Takes the broker's controller (null disconnects) and the Play version from the bundle's
     * "dekuPlayVersion", then sends the pending resume.
     */
    @Override
    public void setController(DekuServiceController controller, Bundle bundle) {
        // The same lock that DekuServiceConnection holds, so registration and the controller's
        // arrival do not interleave.
        synchronized (lifecycleManager) {
            try {
                lifecycleManager.setDekuControllerService(controller);
                // A null controller also sets the connected state to false.
                lifecycleManager.setConnected(controller != null);
                if (bundle != null) {
                    // A missing key stores -1; a null bundle leaves the previous version in place.
                    lifecycleManager.setDekuPlayVersion(bundle.getInt("dekuPlayVersion", -1));
                }
                lifecycleManager.getDekuLogger().logEvent("setControllerSuccess", "Success");
                // Runs even when the controller is null.
                lifecycleManager.notifyActivityResumed();
            } catch (Throwable e) {
                Log.w(TAG, "setController failed.", e);
                lifecycleManager.getDekuLogger().logError("setControllerFailure", e);
            }
        }
    }

    @Override
    public void onControllerEvent(Bundle event) {
        lifecycleManager.getDekuLogger().record("dekuSdkControllerEvent", String.valueOf(event));
    }

    /** A capture configuration: applied on the main thread (DispatchTask 21). */
    @Override
    public void onControllerRequest(Bundle request) {
        // Posted and not run inline, so this binder thread returns before the request is handled
        // on the main thread.
        lifecycleManager.getMainThreadHandler().post(new DispatchTask(21, this, request));
    }
}
