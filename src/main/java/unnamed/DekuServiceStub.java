/*
 * Abstract binder stub for the controller callback. It sets the callback descriptor and the
 * handler type 9 on AbstractStubBinder and declares the three callbacks that subclasses implement.
 * The session, callback and data handlers here return false for every op.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/**
 * The controller callback the manager hands the broker. AbstractStubBinder's default branch (type
 * 9) reads its transactions: 1 setController, 2 error, 3 event, 4 request, 5 treatment, 6
 * rendered, 7 and 8 add and remove a game state listener.
 */
public abstract class DekuServiceStub extends AbstractStubBinder {
    public static final String DESCRIPTOR = "com.google.android.play.deku.protocol.IDekuServiceControllerCallback";

    public DekuServiceStub() {
        // Type 9 selects the default branch that reads the callback transactions listed above.
        super(DESCRIPTOR, 9);
    }

    public abstract void setController(DekuServiceController controller, Bundle bundle);

    public abstract void onControllerEvent(Bundle event);

    public abstract void onControllerRequest(Bundle request);

    @Override
    public boolean handleSessionTransaction(int op, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public boolean handleCallbackTransaction(int op, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public boolean handleDataTransaction(Parcel data, int op) {
        return false;
    }
}
