// Stand-in for the Play Games sign-in client: interactive sign-in and the check of the pending
// authentication, both answered by the games service.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

public final class PlaySignInClient {
    static final IndexedRequest SIGN_IN = new IndexedRequest(1);

    public final ApiCaller api;
    public final AtomicReference<TaskCompletionSource<AuthResult>> pendingAuthentication =
            new AtomicReference<>(new TaskCompletionSource<>());

    PlaySignInClient(ApiCaller api) {
        this.api = api;
    }

    public static Task<AuthResult> startSignIn(MetadataReader request) {
        return ((PlaySignInClient) request.source).api.call(SIGN_IN);
    }

    public static Task<AuthResult> checkAuthentication(ApiCaller api, TaskCompletionSource<AuthResult> source) {
        api.run(SIGN_IN, source);
        return source.getTask();
    }
}
