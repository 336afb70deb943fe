package unnamed;

public class FrameGuard {

    public FrameGuard() {
    }

    /**
     * Returns the provided frame if its metadata count is positive, else the
     * empty frame.
     */
    public static ContentFrame ensureActive(ContentFrame frame) {
        FrameMetadata metadata = frame.metadata;
        metadata.ensureLoaded();
        if (metadata.count > 0) {
            return frame;
        }
        return ContentFrame.EMPTY;
    }

    public FrameGuard(int i) {
    }

}
