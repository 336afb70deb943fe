// Stand-in for a Play services status callback (AbstractStubBinder type 8): nothing the game runs reaches it.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class StatusResultCallback extends AbstractStubBinder {
    public int mode;
    public TaskCompletionSource completionSource;

    public StatusResultCallback(String descriptor) {
        super(descriptor, 8);
    }
}
