// Stand-in for Guava's futures internals: future callback (unreached).
package unnamed;

public interface FutureListener {
    void onSuccess(Object value);

    void onFailure(Throwable t);
}
