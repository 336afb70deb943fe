// Stand-in for the mobile ads SDK internal ad web view (unreached).
package unnamed;

public interface AdResponse {
    void prepare();

    AdEventHandler getEventHandler();

    boolean isAttachedToWindow();

    void onPause();

    void releaseTimers();
}
