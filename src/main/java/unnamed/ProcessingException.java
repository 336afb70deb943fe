/*
 * Checked exception that can be thrown with or without a cause.
 */
package unnamed;

public final class ProcessingException extends Exception {
    public ProcessingException(Throwable cause) {
        super(cause);
    }

    public ProcessingException() {
    }
}
