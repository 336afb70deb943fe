// Stand-in for the Capptain SDK's data-push receiver: a broadcast with extras "id" and "body"
// (Base64 when "type" is "base64") goes to the matching handler.
package com.evriza.capptain.android.sdk.reach;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

public abstract class CapptainReachDataPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String uid = intent.getStringExtra("id");
        String body = intent.getStringExtra("body");
        if (body == null)
            return;
        if ("base64".equals(intent.getStringExtra("type")))
            onDataPushBase64Received(context, uid, Base64.decode(body, Base64.DEFAULT), body);
        else
            onDataPushStringReceived(context, uid, body);
    }

    protected abstract Boolean onDataPushStringReceived(Context context, String uid, String message);

    protected abstract Boolean onDataPushBase64Received(Context context, String uid, byte[] data, String message);
}
