/*
 * Names the broker's interface token and the transaction code that registers the manager's
 * controller callback.
 */
package unnamed;

import android.os.IInterface;

/**
 * The Play Store's Deku broker as the manager sees it. Code 1 registers the controller callback
 * (callback binder, bundle with the package name); the broker answers on the callback with code 1
 * (setController).
 */
public interface DekuBrokerService extends IInterface {
    String DESCRIPTOR = "com.google.android.play.deku.protocol.IDekuBrokerService";
    int REGISTER_CALLBACK = 1;
}
