// Stand-in for the Google ID library's error for credential data it cannot read.
package unnamed;

public class IdTokenParsingException extends Exception {
    public IdTokenParsingException(Throwable cause) {
        super(cause);
    }
}
