// Stand-in for the Facebook SDK's login callback registered on a callback manager.
package unnamed;

import android.content.Intent;

public final class LoginCallbackWrapper implements CallbackManagerImpl.Callback {
    private final LoginManager manager;
    private final FacebookCallback<LoginResult> callback;

    public LoginCallbackWrapper(LoginManager manager, FacebookCallback<LoginResult> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        manager.onActivityResult(resultCode, data, callback);
    }
}
