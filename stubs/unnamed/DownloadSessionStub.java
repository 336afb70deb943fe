package unnamed;

// Stand-in for the asset-pack download session: nothing the game runs reaches it.
public final class DownloadSessionStub {
    public static final Logger logger = new Logger();
    public ServiceHandler serviceHandler;

    public static final class Logger {
        public void debug(String format, Object... args) {
        }
    }

    public static final class ServiceHandler {
        public void removeTask(Object task) {
        }
    }
}
