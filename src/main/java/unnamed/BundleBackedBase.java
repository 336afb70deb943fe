/*
 * Abstract subclass that forwards both Bundles, the set and the int unchanged to its superclass
 * constructor.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public abstract class BundleBackedBase extends BundleOptionsBase {

    public BundleBackedBase(Bundle bundle, Bundle bundle2, Set set, int i) {
        super(bundle, bundle2, set, i);
    }

}
