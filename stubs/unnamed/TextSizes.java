// Stand-in for the mobile ads SDK internal string size helper (unreached).
package unnamed;

public final class TextSizes {
    public static int capacityFor(int value, int extra) {
        return 0;
    }
}
