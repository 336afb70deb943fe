// Stand-in for the Play services credential provider behind the credential manager. It signs in
// whoever asks: its one account answers with a Google ID token credential (an unsigned token
// naming the account, the server client id and the nonce). Nothing goes to a network.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class CredentialBackend {
    static final CredentialBackend INSTANCE = new CredentialBackend();
    private static final String GOOGLE_ID = "com.google.android.libraries.identity.googleid.";

    private static String account = "player@example.com";
    /** Whether the account has signed in since the last clear, so authorized-only options answer. */
    private static boolean authorized;

    /** Test switch: the device's account, or null for a device with no credential. */
    public static synchronized void setAccount(String id) {
        account = id;
        authorized = false;
    }

    /**
     * The context and the cancellation signal are never read, so cancelling does not stop the
     * answer, whereas the credential manager's providers stop work when the signal is cancelled.
     */
    public void onGetCredential(Context context, CredentialRequest request, CancellationSignal signal, Executor executor,
            Controller<SignInResponse, SignInResult> callback) {
        BaseCredential credential = null;
        synchronized (CredentialBackend.class) {
            for (Object option : account == null ? List.of() : request.options) {
                if (option instanceof GoogleIdOption o && (authorized || !o.filterByAuthorizedAccounts)) {
                    credential = idToken(o.serverClientId, o.nonce);
                } else if (option instanceof SignInWithGoogleOption o) {
                    credential = idToken(o.serverClientId, null);
                }
                if (credential != null) {
                    authorized = true;
                    break;
                }
            }
        }
        SignInResponse response = credential == null ? null : new SignInResponse(credential);
        executor.execute(() -> {
            if (response == null) {
                callback.onError(new NoCredentialError());
            } else {
                callback.onResult(response);
            }
        });
    }

    public void onClearCredential(ClearStateRequest request, CancellationSignal signal, Executor executor,
            Controller<Void, ClearError> callback) {
        synchronized (CredentialBackend.class) {
            authorized = false;
        }
        executor.execute(() -> callback.onResult(null));
    }

    private static BundleCredential idToken(String audience, String nonce) {
        JSONObject claims = new JSONObject();
        try {
            // These claims hold no iss or exp, and sub is the account name itself, unlike a
            // Google-issued ID token, whose sub is an opaque user id.
            claims.put("sub", account).put("aud", audience).put("nonce", nonce)
                    .put("iat", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String token = base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        Bundle data = new Bundle();
        data.putString(GOOGLE_ID + "BUNDLE_KEY_ID", account);
        data.putString(GOOGLE_ID + "BUNDLE_KEY_ID_TOKEN", token);
        return new BundleCredential(GOOGLE_ID + "TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", data);
    }
}
