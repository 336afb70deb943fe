// Stand-in for the Capptain SDK's reach receiver: a broadcast whose extras hold "id" (and "title",
// "body", "category") is a push message, shown by the default notifier.
package com.evriza.capptain.android.sdk.reach;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CapptainReachReceiver extends BroadcastReceiver {
    private Bundle pushed;

    @Override
    public void onReceive(Context context, Intent intent) {
        String id = intent.getStringExtra("id");
        if (id == null)
            return;
        pushed = new Bundle(intent.getExtras());
        onPushMessageReceived(context, id, intent.getStringExtra("title"), intent.getStringExtra("body"));
    }

    protected void onPushMessageReceived(Context context, String uid, String title, String message) {
        Bundle extras = pushed != null ? new Bundle(pushed) : new Bundle();
        extras.putString("id", uid);
        extras.putString("title", title);
        extras.putString("body", message);
        new CapptainDefaultNotifier(context).handleNotification(new CapptainAnnouncement(extras));
    }
}
