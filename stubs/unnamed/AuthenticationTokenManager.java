// Stand-in for the Facebook SDK's authentication token manager: keeps the current token, in memory.
package unnamed;

public final class AuthenticationTokenManager {
    static Object currentAuthenticationToken;

    public static void setCurrentAuthenticationToken(Object token) {
        currentAuthenticationToken = token;
    }
}
