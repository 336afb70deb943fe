// Stand-in for the Facebook SDK's access token tracker: hears token changes while tracking.
package unnamed;

/**
 * A tracker in this stub hears nothing until startTracking, unlike the Facebook SDK's tracker,
 * whose constructor starts tracking.
 */
public abstract class AccessTokenTracker {
    public abstract void onCurrentAccessTokenChanged(AccessToken oldToken, AccessToken newToken);

    public void startTracking() {
        AccessTokenManager.Companion.getInstance().trackers.addIfAbsent(this);
    }

    public void stopTracking() {
        AccessTokenManager.Companion.getInstance().trackers.remove(this);
    }
}
