// Stand-in for the Facebook SDK's static access to the current access token.
package unnamed;

public final class AccessTokenHolder {
    public static AccessToken getCurrentAccessToken() {
        return AccessTokenManager.Companion.getInstance().currentAccessToken;
    }
}
