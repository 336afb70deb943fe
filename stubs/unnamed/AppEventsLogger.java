// Stand-in for the Facebook SDK's app events logger: app events are not sent anywhere.
package unnamed;

import android.app.Application;

public final class AppEventsLogger {
    public static void activateApp(Application application, String applicationId) {
    }
}
