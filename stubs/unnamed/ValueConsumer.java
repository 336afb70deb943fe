// Stand-in for a library value consumer (unreached).
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}
