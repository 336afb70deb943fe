// Stand-in for the Play Games SDK's initialized state: the application it was initialized with.
package unnamed;

import android.app.Application;

public final class SdkState {
    public static SdkState instance;
    public final Application application;

    SdkState(Application application) {
        this.application = application;
    }

    public static Application getApplication() {
        return instance.application;
    }
}
