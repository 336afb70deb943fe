// Stand-in for the mobile ads SDK internal app state holder (unreached).
package unnamed;

public final class AppState {
    public Object lock;
    public ActivityTracker tracker;
}
