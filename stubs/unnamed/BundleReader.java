// Stand-in for the Google ID library's typed bundle read of the profile picture (API 33 and up).
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class BundleReader {
    public static Uri getProfilePictureUri(Bundle data) {
        return data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }
}
