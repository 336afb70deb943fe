// Stand-in for a toString helper (unreached).
package unnamed;

public final class NamedHolder {
    public Object last;

    public NamedHolder(String name) {
    }
}
