// Stand-in for the Google ID option of a credential request: the server's client id, the nonce to
// put in the token, and whether only accounts that signed in before may answer.
package unnamed;

public final class GoogleIdOption {
    public final String serverClientId;
    public final String nonce;
    public final boolean filterByAuthorizedAccounts;

    public GoogleIdOption(String serverClientId, String nonce, boolean filterByAuthorizedAccounts) {
        this.serverClientId = serverClientId;
        this.nonce = nonce;
        this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
    }
}
