/* Stand-in for the UMP consent SDK's consent form: only its dismissal listener is used. */
package com.google.android.ump;

import unnamed.ConsentFormError;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(ConsentFormError formError);
    }
}
