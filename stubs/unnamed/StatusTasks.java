// Stand-in for the Play services status-to-task helper: nothing the game runs reaches it.
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusTasks {
    /**
     * This does nothing, while Play services sets the result on success and otherwise fails the
     * task with an ApiException.
     */
    public static void setResultOrException(Status status, Object result, TaskCompletionSource source) {
    }
}
