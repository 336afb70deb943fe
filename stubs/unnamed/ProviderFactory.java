// Stand-in for the credential manager's provider lookup: the one stand-in provider serves every
// request and type.
package unnamed;

import android.content.Context;

public final class ProviderFactory {
    public final Context context;

    public ProviderFactory(Context context, int flags) {
        this.context = context;
    }

    public static CredentialBackend findProviderForRequest(ProviderFactory factory, CredentialRequest request) {
        return CredentialBackend.INSTANCE;
    }

    public static CredentialBackend findProviderForType(ProviderFactory factory, String type) {
        return CredentialBackend.INSTANCE;
    }
}
