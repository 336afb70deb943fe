// Stand-in for the Play Games client options: the application the client serves.
package unnamed;

import android.app.Application;

public final class ApiOptions {
    public final Application application;

    private ApiOptions(Application application) {
        this.application = application;
    }

    public static ApiOptions forApplication(Application application) {
        return new ApiOptions(application);
    }
}
