package unnamed;

// Stand-in for the Play Integrity client's error: nothing the game runs reaches it.
public final class IntegrityException extends Exception {
    public IntegrityException(int errorCode, Throwable cause) {
        super("Integrity error " + errorCode, cause);
    }
}
