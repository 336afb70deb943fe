/* Stand-in for the UMP consent SDK's form error (renamed): the code and message of a failed consent step. */
package unnamed;

public class ConsentFormError {
    public final int errorCode;
    public final String message;

    public ConsentFormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
