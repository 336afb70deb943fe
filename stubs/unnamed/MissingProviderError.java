// Stand-in for the credential manager's error when no provider is installed.
package unnamed;

public class MissingProviderError extends SignInResult {
    public MissingProviderError(String message, int code) {
        super(message);
    }
}
