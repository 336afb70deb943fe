// Stand-in for the mobile ads SDK internal video player listener (unreached).
package unnamed;

public interface PlayerEventListener {
    void reportEvent(String event, String k1, String v1, String k2, String v2);

    void onMetadataReported();
}
