// Stand-in for the Facebook SDK's game request content builder.
package unnamed;

import java.util.List;

public final class GameRequestContentBuilder {
    public String message;
    public String data;
    public String title;
    public List<String> recipients;
}
