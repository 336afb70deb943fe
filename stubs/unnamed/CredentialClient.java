// Stand-in for the credential manager's client interface.
package unnamed;

public interface CredentialClient {
}
