// Stand-in for the Facebook SDK's login request (the permissions asked) and its profile manager.
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class LoginConfiguration {
    public static final ProfileManager profileManagerProvider = new ProfileManager();

    public final Set<String> permissions;

    public LoginConfiguration(Collection<String> permissions) {
        this.permissions = permissions == null ? new HashSet<>() : new HashSet<>(permissions);
    }

    /** Holds the current profile, in memory; the stand-in fills in none. */
    public static final class ProfileManager {
        Object currentProfile;

        public ProfileManager getProfileManager() {
            return this;
        }

        public void setCurrentProfile(Object profile, boolean save) {
            currentProfile = profile;
        }
    }
}
