/*
 * Stand-in for the UMP consent SDK's entry point. Tests drive the consent state through the
 * public fields; the form is "answered" at once when shown. Results come on the main looper.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.ConsentFormError;

public class UserMessagingPlatform {
    /** Set by tests: whether this user must answer the consent form. */
    public static boolean consentRequired;
    /** Set by tests: the error the consent info update fails with, or null. */
    public static ConsentFormError updateError;
    /** Set by tests: the error the consent form fails with, or null. */
    public static ConsentFormError formError;
    /** What ran: how many consent forms were shown, and whether consent was given. */
    public static int formsShown;
    public static boolean consentObtained;

    private static final ConsentInformation information = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return information;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only the test fields decide here, even with no prior consent info update; the UMP
            // SDK decides from the status its last update stored.
            if (consentRequired && !consentObtained) {
                if (formError != null) {
                    listener.onConsentFormDismissed(formError);
                    return;
                }
                formsShown++;
                consentObtained = true;
            }
            listener.onConsentFormDismissed(null);
        });
    }
}
