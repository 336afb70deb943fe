// Stand-in for Google Play services' conversion of a failed Status into an exception.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusExceptions {
    public static ApiStatusException fromStatus(Status status) {
        return new ApiStatusException(status);
    }
}
