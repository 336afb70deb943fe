/*
 * Stand-in for the UMP consent SDK's consent information: an update fails with
 * UserMessagingPlatform.updateError when a test set one, else succeeds; on the main looper.
 */
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import unnamed.ConsentFormError;

public class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(ConsentFormError formError);
    }

    /**
     * Ignores activity and parameters and keeps no status; the UMP SDK stores the consent status
     * it fetches.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (UserMessagingPlatform.updateError != null) {
                onFailure.onConsentInfoUpdateFailure(UserMessagingPlatform.updateError);
            } else {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }
}
