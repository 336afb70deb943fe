/*
 * Receives data pushes in string and base64 form, logs each message's uid and text under one tag,
 * and returns true for both kinds without otherwise acting on the content.
 */
package com.evriza.capptain.marmalade;

import android.content.Context;
import android.util.Log;

import com.evriza.capptain.android.sdk.reach.CapptainReachDataPushReceiver;

public class CapptainMarmaladeDataPushReceiver extends CapptainReachDataPushReceiver {

    @Override
    protected Boolean onDataPushStringReceived(Context context, String uid, String message) {
        Log.d("CapptainMarmaladeDataPushReceiver", "String data push message (" + uid + ") received: " + message);

        return true;
    }

    @Override
    protected Boolean onDataPushBase64Received(Context context, String uid, byte[] data, String message) {
        // The byte array is not read here; only the message string goes to the log.
        Log.d("CapptainMarmaladeDataPushReceiver", "Base64 data push message (" + uid + ") received: " + message);

        return true;
    }

}
