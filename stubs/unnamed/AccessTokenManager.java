/*
 * Stand-in for the Facebook SDK's access token manager: holds the current token in memory and tells
 * the started trackers of each change on the main looper, after the call that made it. No server.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AccessTokenManager {
    public static final class Companion {
        private static AccessTokenManager instance;

        public static synchronized AccessTokenManager getInstance() {
            if (instance == null) {
                instance = new AccessTokenManager();
            }
            return instance;
        }
    }

    volatile AccessToken currentAccessToken;
    final CopyOnWriteArrayList<AccessTokenTracker> trackers = new CopyOnWriteArrayList<>();

    /** Trackers hear of it only when the token is another one. {@code save} is not kept: memory only. */
    public void setCurrentAccessToken(AccessToken token, boolean save) {
        AccessToken old = currentAccessToken;
        currentAccessToken = token;
        // This stub compares tokens by identity, unlike the Facebook SDK, which compares them by
        // equality and tells no one of an equal new token.
        if (old != token) {
            tellTrackers(old, token);
        }
    }

    /**
     * Renews the current token's refresh date, tells the trackers, then the callback. With no token
     * only the callback hears, of the failure.
     */
    public void refreshCurrentAccessToken(AccessToken.AccessTokenRefreshCallback callback) {
        AccessToken old = currentAccessToken;
        if (old == null) {
            callback.OnTokenRefreshFailed(new FacebookException("No current access token to refresh"));
            return;
        }
        // This stub makes the new token at once on the caller's thread, unlike the Facebook SDK,
        // which refreshes through a server request.
        currentAccessToken = new AccessToken(old.token, old.applicationId, old.userId,
                old.permissions, old.declinedPermissions, old.expires, new Date());
        tellTrackers(old, currentAccessToken);
        callback.OnTokenRefreshed(currentAccessToken);
    }

    private void tellTrackers(AccessToken old, AccessToken now) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AccessTokenTracker tracker : trackers) {
                tracker.onCurrentAccessTokenChanged(old, now);
            }
        });
    }
}
