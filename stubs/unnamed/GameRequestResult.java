// Stand-in for the Facebook SDK's game request result: the request id and its recipients.
package unnamed;

import java.util.List;

public final class GameRequestResult {
    public final String requestId;
    public final List<String> recipients;

    public GameRequestResult(String requestId, List<String> recipients) {
        this.requestId = requestId;
        this.recipients = recipients;
    }
}
