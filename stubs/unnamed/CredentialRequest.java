// Stand-in for the credential manager's get-credential request: its options, in order.
package unnamed;

import java.util.List;

public final class CredentialRequest {
    public final List<?> options;

    public CredentialRequest(List<?> options) {
        this.options = options;
    }
}
