/*
 * Sends game state changes to a listener in another process as one-way binder transactions. Each
 * call fills a pooled parcel with the interface token, the subtype and the state bundle. It then
 * sends code 1 without a reply parcel and recycles the parcel even if the send throws.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Proxy to a controller's game state listener. Code 1 (one way): subtype, state bundle. */
public class GameStateListener implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.play.deku.protocol.IGameStateListener";
    private final IBinder remote;

    public GameStateListener(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void onGameStateChanged(String subtype, Bundle state) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(subtype);
            ParcelHelper.writeParcelable(data, state);
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
