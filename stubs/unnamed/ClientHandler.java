// Stand-in for the Play services API client internals' connection handler (unreached).
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ClientHandler {
    void onConnectionFailed(ConnectionResult result, Exception e);
}
