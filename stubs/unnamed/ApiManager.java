// Stand-in for the Play services API client internals' manager (unreached).
package unnamed;

import java.util.Map;

public final class ApiManager {
    public Map handlers;
}
