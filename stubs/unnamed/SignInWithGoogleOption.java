// Stand-in for the sign-in-with-Google option of a credential request.
package unnamed;

public final class SignInWithGoogleOption {
    public final String serverClientId;

    public SignInWithGoogleOption(String serverClientId) {
        this.serverClientId = serverClientId;
    }
}
