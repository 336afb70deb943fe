/*
 * Reacts to the binding with the broker on behalf of a DekuLifecycleManager. On connect it wraps
 * the binder in a proxy and stores it on the manager. It then sends one one-way REGISTER_CALLBACK
 * transaction with the manager's callback binder and a bundle naming the package. Connect and null
 * binding run under the manager's own lock, which DekuServiceStubImpl also takes. Failures, a null
 * binding and a dead binding all lead to unbindDekuService; a disconnect only resets the
 * connection.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import com.google.android.play.deku.DekuLifecycleManager;

/**
 * The manager's connection to the broker: on connect it registers the controller callback with
 * the broker; a broker that gives no binder or dies is unbound, and the manager carries on alone.
 */
public final class DekuServiceConnection implements ServiceConnection {
    private static final String TAG = "DekuLifecycleManager";
    private final DekuLifecycleManager manager;

    public DekuServiceConnection(DekuLifecycleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Some systems deliver a null binder here, so it is handled like onNullBinding.
        if (service == null) {
            onNullBinding(name);
            return;
        }
        synchronized (manager) {
            manager.setBound(true);
            try {
                DekuServiceControllerProxy broker =
                        new DekuServiceControllerProxy(service, DekuBrokerService.DESCRIPTOR, 3);
                manager.setDekuBrokerService(broker);
                Bundle bundle = new Bundle();
                bundle.putString("packageName", manager.getApplication().getPackageName());
                Parcel data = broker.obtainParcel();
                // The callback binder goes first and the bundle second, the order the broker
                // reads.
                data.writeStrongBinder(manager.getDekuControllerCallback());
                ParcelHelper.writeParcelable(data, bundle);
                // The call is one-way, so success means the transaction was sent, not that the
                // broker accepted it.
                broker.sendTransaction(data, DekuBrokerService.REGISTER_CALLBACK);
                manager.getDekuLogger().logEvent("onServiceConnectedSuccess", "Success");
            } catch (Throwable e) {
                Log.w(TAG, "onServiceConnected failed.", e);
                manager.getDekuLogger().logError("onServiceConnectedFailure", e);
                // Any failure during registration unbinds, leaving the manager without a broker.
                manager.unbindDekuService();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Resets without unbinding, because the system keeps the binding and may call
        // onServiceConnected again when the service restarts.
        manager.resetDekuConnection();
        manager.getDekuLogger().logEvent("onServiceDisconnected", "Success");
    }

    @Override
    public void onBindingDied(ComponentName name) {
        // A dead binding is never delivered again, so the only way back is to unbind and bind
        // anew.
        manager.unbindDekuService();
    }

    @Override
    public void onNullBinding(ComponentName name) {
        synchronized (manager) {
            // Android keeps a null binding until it is unbound.
            manager.setBound(true);
            manager.getDekuLogger().logEvent("onNullBinding", String.valueOf(name));
            manager.unbindDekuService();
        }
    }
}
