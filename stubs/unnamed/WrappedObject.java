// Stand-in for the Play services object wrapper (unreached).
package unnamed;

public final class WrappedObject {
    /**
     * The argument is dropped here, while Play services' object wrapper keeps it so it can be
     * unwrapped.
     */
    public WrappedObject(Object wrapped) {
    }
}
