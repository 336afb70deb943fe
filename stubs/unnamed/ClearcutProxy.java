// Stand-in for the mobile ads SDK internal clearcut logger proxy (unreached).
package unnamed;

import android.os.RemoteException;

public interface ClearcutProxy {
    void init(WrappedObject context) throws RemoteException;
}
