// Stand-in for the Facebook SDK's dialog show modes.
package unnamed;

public enum DialogModes {
    AUTOMATIC
}
