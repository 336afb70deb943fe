// Stand-in for the Play services API client internals' service client (unreached).
package unnamed;

import java.util.Set;

public interface ServiceClient {
    void getRemoteService(AccountAccessor accessor, Set scopes);

    void disconnect(String reason);
}
