// Stand-in for the Facebook SDK's user settings manager: the settings live in memory only.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UserSettingsManager {
    public static final UserSettingsManager INSTANCE = new UserSettingsManager();
    public static final UserSetting autoInitEnabled = new UserSetting();
    public static final UserSetting autoLogAppEventsEnabled = new UserSetting();
    public static final AtomicBoolean isInitialized = new AtomicBoolean();

    public void writeSettingToCache(UserSetting setting) {
    }

    /**
     * Only sets the flag, unlike the Facebook SDK, which also loads each setting from its cache
     * here.
     */
    public void initializeIfNotInitialized() {
        isInitialized.set(true);
    }
}
