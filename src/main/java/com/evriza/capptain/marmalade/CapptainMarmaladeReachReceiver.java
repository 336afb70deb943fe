/*
 * Logs each incoming broadcast's action and each push message's uid at error level, then passes
 * the call unchanged to the parent, so its handling stays in place while the log traces delivery.
 */
package com.evriza.capptain.marmalade;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evriza.capptain.android.sdk.reach.CapptainReachReceiver;

public class CapptainMarmaladeReachReceiver extends CapptainReachReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("CapptainMarmaladeReachReceiver", "onReceive " + intent.getAction());
        super.onReceive(context, intent);
    }

    @Override
    protected void onPushMessageReceived(Context context, String uid, String title, String message) {
        Log.e("CapptainMarmaladeReachReceiver", "onPushMessageReceived id " + uid);
        super.onPushMessageReceived(context, uid, title, message);
    }
}
