// Stand-in for Google Play services' ApiException: a failure that carries its Status.
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {
    public final Status status;

    public ApiStatusException(Status status) {
        super(status.getStatusCode() + ": " + status.message);
        this.status = status;
    }
}
