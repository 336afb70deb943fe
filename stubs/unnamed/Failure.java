// Stand-in for a library failure value (unreached).
package unnamed;

public final class Failure {
    public Failure(Throwable t) {
    }
}
