// Stand-in for a Play Games request with no argument, picked by kind (see ApiCaller).
package unnamed;

public final class IndexedRequest {
    public final int kind;

    public IndexedRequest(int kind) {
        this.kind = kind;
    }
}
