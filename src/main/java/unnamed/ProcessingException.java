package unnamed;

public final class ProcessingException extends Exception {
    public ProcessingException(Throwable th) {
        super(th);
    }

    public ProcessingException() {
    }
}
