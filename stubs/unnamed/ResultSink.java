// Stand-in for a library result holder (unreached).
package unnamed;

public final class ResultSink {
    public void set(Object value) {
    }
}
