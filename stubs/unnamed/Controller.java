// Stand-in for the credential manager's callback: one result or one error.
package unnamed;

public interface Controller<R, E> {
    void onResult(R result);

    void onError(E error);
}
