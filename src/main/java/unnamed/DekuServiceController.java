/*
 * Gives the interface token for the broker's controller; proxies built with it mark their parcels
 * for the controller.
 */
package unnamed;

import android.os.IInterface;

/**
 * The broker's controller as the manager sees it. The manager talks to it through
 * DekuServiceControllerProxy; the codes are listed in DekuLifecycleManager.
 */
public interface DekuServiceController extends IInterface {
    String DESCRIPTOR = "com.google.android.play.deku.protocol.IDekuServiceController";
}
