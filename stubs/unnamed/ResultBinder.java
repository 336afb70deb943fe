// Stand-in for the mobile ads SDK internal result callback binder (unreached).
package unnamed;

import android.os.RemoteException;

public interface ResultBinder {
    void sendResult(Object result) throws RemoteException;
}
