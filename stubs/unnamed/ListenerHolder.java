// Stand-in for the mobile ads SDK internal listener holder (unreached).
package unnamed;

public final class ListenerHolder {
    public Object inner;
}
