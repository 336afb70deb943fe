// Stand-in for the mobile ads SDK internal media player view (unreached).
package unnamed;

public class AdMediaPlayerView {
    public EventSink eventSink;
    public Integer bitrate;
    public PlayerEventListener playerListener;
}
