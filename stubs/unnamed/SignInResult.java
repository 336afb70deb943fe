// Stand-in for the credential manager's get-credential error base type.
package unnamed;

public class SignInResult extends Exception {
    public SignInResult(String message) {
        super(message);
    }
}
