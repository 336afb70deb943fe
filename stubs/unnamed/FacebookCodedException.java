// Stand-in for the Facebook SDK's exception that carries an error code.
package unnamed;

public class FacebookCodedException extends FacebookException {
    public final int errorCode;

    public FacebookCodedException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
