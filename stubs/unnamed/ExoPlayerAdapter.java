// Stand-in for the mobile ads SDK internal ExoPlayer adapter (unreached).
package unnamed;

public final class ExoPlayerAdapter {
    public PlayerEventListener playerListener;
}
