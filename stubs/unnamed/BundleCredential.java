// Stand-in for the credential manager's custom credential: a type and its data bundle.
package unnamed;

import android.os.Bundle;

public class BundleCredential extends BaseCredential {
    public final Bundle data;

    public BundleCredential(String type, Bundle data) {
        this.type = type;
        this.data = data;
    }
}
