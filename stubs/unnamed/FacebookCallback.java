// Stand-in for the Facebook SDK's result callback of logins and dialogs.
package unnamed;

public interface FacebookCallback<R> {
    void onSuccess(R result);

    void onCancel();

    void onError(FacebookException error);
}
