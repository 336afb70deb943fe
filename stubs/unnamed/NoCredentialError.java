// Stand-in for the credential manager's error when no credential is available.
package unnamed;

public class NoCredentialError extends SignInResult {
    public NoCredentialError() {
        super("No credentials available");
    }
}
