// Stand-in for the Play Games authentication result.
package unnamed;

public final class AuthResult {
    public final boolean signedIn;

    public AuthResult(boolean signedIn) {
        this.signedIn = signedIn;
    }
}
