// Stand-in for the legacy Google sign-in result read from an activity result.
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInIntentResult {
    public final GoogleSignInAccount account;
    public final Status status;

    public SignInIntentResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }
}
