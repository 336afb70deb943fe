// Stand-in for the mobile ads SDK internal request state (unreached).
package unnamed;

public final class RequestState {
    public Object listenerHolder;
}
