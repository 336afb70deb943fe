// Stand-in for the credential manager's client: it only keeps the context providers are found for.
package unnamed;

import android.content.Context;

public final class CredentialClientImpl implements CredentialClient {
    public final Context context;

    public CredentialClientImpl(Context context) {
        this.context = context;
    }
}
