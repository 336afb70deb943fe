// Stand-in for Play Asset Delivery's listener notify task (unreached).
package unnamed;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.bs;

public final class RegistryTask implements Runnable {
    public RegistryTask(PackListenerRegistry registry, Bundle bundle, bs state, int kind) {
    }

    @Override
    public void run() {
    }
}
