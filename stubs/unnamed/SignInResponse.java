// Stand-in for the credential manager's get-credential response.
package unnamed;

public final class SignInResponse {
    public final BaseCredential credential;

    public SignInResponse(BaseCredential credential) {
        this.credential = credential;
    }
}
