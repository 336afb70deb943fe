// Stand-in for the credential manager's create-credential error base type (nothing raises one).
package unnamed;

public class CredentialResult extends Exception {
}
