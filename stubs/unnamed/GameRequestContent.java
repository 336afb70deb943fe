// Stand-in for the Facebook SDK's game request content.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GameRequestContent {
    public final String message;
    public final String data;
    public final String title;
    public final List<String> recipients;

    public GameRequestContent(GameRequestContentBuilder builder) {
        message = builder.message;
        data = builder.data;
        title = builder.title;
        recipients = builder.recipients == null ? new ArrayList<>() : new ArrayList<>(builder.recipients);
    }
}
