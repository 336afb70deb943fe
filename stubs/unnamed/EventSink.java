// Stand-in for the mobile ads SDK internal event sink (unreached).
package unnamed;

import java.util.Map;

public interface EventSink {
    void dispatch(String event, Map values);
}
