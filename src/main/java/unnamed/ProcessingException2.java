/*
 * Exception that passes its message and cause unchanged to WrappedException.
 */
package unnamed;

public final class ProcessingException2 extends WrappedException {
  public ProcessingException2(String message, Throwable cause) {
    super(message, cause);
  }
}
