// Stand-in for the Google ID token credential; only the account id and the token are kept.
package unnamed;

import android.net.Uri;

public final class IdTokenCredential {
    public final String id;
    public final String idToken;

    public IdTokenCredential(String id, String idToken, String displayName, String familyName, String givenName,
            Uri profilePictureUri, String phoneNumber) {
        this.id = id;
        this.idToken = idToken;
    }
}
