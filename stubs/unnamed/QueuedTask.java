// Stand-in for Play Asset Delivery's background task (unreached).
package unnamed;

import android.os.Bundle;

public final class QueuedTask implements Runnable {
    public QueuedTask(int kind, PackListenerRegistry registry, Bundle bundle) {
    }

    @Override
    public void run() {
    }
}
