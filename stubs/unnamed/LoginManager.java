/*
 * Stand-in for the Facebook SDK's login manager. Sign-in is not rebuilt: a login starts the
 * stand-in's login screen (ACTION_LOGIN) for result with request code Utils.toRequestCode(1), 64206,
 * and keeps the request. On RESULT_OK it signs in whoever asks with the permissions asked (less
 * EXTRA_DECLINED_PERMISSIONS), as EXTRA_USER_ID or DEFAULT_USER_ID, and makes that token current.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class LoginManager {
    public static final String ACTION_LOGIN = "unnamed.facebook.LOGIN";
    public static final String DEFAULT_USER_ID = "1000";
    private static LoginManager instance;

    /** 1 with the native app or the web, 4 with the web only; passed to the screen as "login_behavior". */
    public int loginBehavior = 1;
    public final SharedPreferences sharedPreferences;
    private LoginConfiguration pendingRequest;

    private LoginManager() {
        sharedPreferences = FacebookSdk.applicationContext.getSharedPreferences("facebook_login", Context.MODE_PRIVATE);
        CallbackManagerImpl.staticCallbacks.put(Utils.toRequestCode(1), new LoginCallbackWrapper(this, null));
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, new LoginConfiguration(permissions));
    }

    public void logIn(Activity activity, LoginConfiguration configuration) {
        pendingRequest = configuration;
        Intent intent = new Intent(ACTION_LOGIN)
                .putStringArrayListExtra("permissions", new ArrayList<>(configuration.permissions))
                .putExtra("login_behavior", loginBehavior);
        activity.startActivityForResult(intent, Utils.toRequestCode(1));
    }

    void onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        LoginConfiguration request = pendingRequest;
        pendingRequest = null;
        CallbackManagerImpl.answer(callback, resultCode, data, () -> {
            Set<String> asked = request == null ? new HashSet<>() : request.permissions;
            List<String> declinedExtra = data == null ? null : data.getStringArrayListExtra(CallbackManagerImpl.EXTRA_DECLINED_PERMISSIONS);
            Set<String> declined = new HashSet<>(asked);
            declined.retainAll(declinedExtra == null ? new HashSet<>() : declinedExtra);
            String userId = CallbackManagerImpl.extra(data, CallbackManagerImpl.EXTRA_USER_ID);
            userId = userId == null ? DEFAULT_USER_ID : userId;
            // A further login of the same user keeps what it had granted before.
            Set<String> granted = new HashSet<>(asked);
            AccessToken current = AccessTokenHolder.getCurrentAccessToken();
            if (current != null && current.userId.equals(userId)) {
                granted.addAll(current.permissions);
            }
            granted.removeAll(declined);
            AccessToken token = new AccessToken(UUID.randomUUID().toString(), FacebookSdk.applicationId, userId,
                    granted, declined, AccessToken.DEFAULT_DATE, new Date());
            AccessTokenManager.Companion.getInstance().setCurrentAccessToken(token, true);
            return new LoginResult(token);
        });
    }
}
