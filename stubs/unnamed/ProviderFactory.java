// Stand-in for the credential manager's provider lookup: the one stand-in provider serves every
// request and type, while the device has it.
package unnamed;

import android.content.Context;

public final class ProviderFactory {
    public final Context context;
    private static volatile boolean installed = true;

    public ProviderFactory(Context context, int flags) {
        this.context = context;
    }

    /** Test switch: whether the device has the provider. */
    public static void setInstalled(boolean value) {
        installed = value;
    }

    public static CredentialBackend findProviderForRequest(ProviderFactory factory, CredentialRequest request) {
        return installed ? CredentialBackend.INSTANCE : null;
    }

    public static CredentialBackend findProviderForType(ProviderFactory factory, String type) {
        return installed ? CredentialBackend.INSTANCE : null;
    }
}
