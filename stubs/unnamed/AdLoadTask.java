// Stand-in for the mobile ads SDK internal ad load task (unreached).
package unnamed;

public final class AdLoadTask {
    public AdConfig config;
}
