/*
 * One-way binder client for the Deku broker and controller interfaces. It writes the given
 * descriptor as the interface token of every parcel it hands out. Callers fill that parcel and
 * pass it back with a transaction code. The proxy then transacts it without a reply and always
 * recycles it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy to a remote Deku interface, named by its descriptor (callers also pass a type: 3 the
 * broker, 4 the controller). Calls are one way: the caller fills the parcel from obtainParcel and
 * sends it.
 */
public final class DekuServiceControllerProxy implements DekuServiceController, DekuBrokerService {
    private final IBinder remote;
    private final String descriptor;

    public DekuServiceControllerProxy(IBinder remote, String descriptor, int type) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel that already holds the interface token. */
    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // The token is written first so the receiving stub can check the interface before reading
        // arguments.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data as transaction code and recycles it. */
    public void sendTransaction(Parcel data, int code) throws RemoteException {
        try {
            // FLAG_ONEWAY with a null reply returns without waiting for the remote side, so no
            // result or remote exception comes back.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally, even if transact throws; callers must not touch data after this
            // call.
            data.recycle();
        }
    }
}
