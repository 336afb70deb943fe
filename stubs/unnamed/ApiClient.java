// Stand-in for the Play services API client internals' client (unreached).
package unnamed;

import java.util.Set;

public interface ApiClient {
    boolean requiresSignIn();

    Set requiredScopes();
}
