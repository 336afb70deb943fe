// Stand-in for kotlinx.coroutines' limited dispatcher worker (unreached).
package unnamed;

public class BoundedDispatcher {
    public TaskDispatcher dispatcher;

    public Runnable nextTask() {
        return null;
    }
}
