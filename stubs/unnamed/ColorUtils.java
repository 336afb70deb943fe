// Stand-in for the Play Games SDK's initialize: keeps the application.
package unnamed;

import android.app.Application;
import android.content.Context;

public final class ColorUtils {
    public static void initialize(Context context) {
        SdkState.instance = new SdkState((Application) context.getApplicationContext());
    }
}
