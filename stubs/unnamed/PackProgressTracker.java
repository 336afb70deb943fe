// Stand-in for Play Asset Delivery's progress tracker (unreached).
package unnamed;

import java.util.Map;

public final class PackProgressTracker {
    public Map progressByPack;
}
