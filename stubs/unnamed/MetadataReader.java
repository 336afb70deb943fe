// Stand-in for two library internals merged under one name, picked by kind: Firebase messaging's
// reader of a message's notification fields (kind 0, over the message extras) and the Play Games
// sign-in request (kind 15, over the sign-in client).
package unnamed;

import android.os.Bundle;

/**
 * Any key starting with either prefix counts as a notification here, while Firebase's check asks
 * whether the gcm.n.e flag is 1.
 */
public final class MetadataReader {
    public final int kind;
    public final Object source;

    public MetadataReader(Bundle extras) {
        this(0, extras);
    }

    public MetadataReader(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /** Whether the extras carry any notification field. */
    public static boolean hasMetadata(Bundle extras) {
        for (String key : extras.keySet()) {
            if (key.startsWith("gcm.notification.") || key.startsWith("gcm.n.")) {
                return true;
            }
        }
        return false;
    }

    /** A notification field, under its long or short key. */
    public String getNotificationString(String name) {
        Bundle extras = (Bundle) source;
        String value = extras.getString("gcm.notification." + name);
        return value != null ? value : extras.getString("gcm.n." + name);
    }
}
