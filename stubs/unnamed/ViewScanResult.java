// Stand-in for the mobile ads SDK internal view scan counts (unreached).
package unnamed;

public final class ViewScanResult {
    public int textCount, mediaCount;
}
