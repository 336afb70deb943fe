// Stand-in for the Play Integrity client's token callback (AbstractStubBinder type 0): nothing the game
// runs reaches it; only the fields AbstractStubBinder reads.
package unnamed;

import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class IntegrityTokenStub extends AbstractStubBinder {
    public IntegrityManagerHolder manager;
    public TaskCompletionSource taskSource;
    public Logger logger;

    public IntegrityTokenStub(String descriptor) {
        super(descriptor, 0);
    }

    public static final class Logger {
        public void log(String message) {
        }
    }
}
