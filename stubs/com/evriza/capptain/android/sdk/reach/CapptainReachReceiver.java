// Stand-in for the Capptain SDK's reach receiver: a broadcast whose extras hold "id" (and "title",
// "body", "category") is a push message, shown by the notifier the manifest's application meta-data
// NOTIFIER_META names (a class with a Context constructor), or else by the default notifier.
package com.evriza.capptain.android.sdk.reach;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class CapptainReachReceiver extends BroadcastReceiver {
    public static final String NOTIFIER_META = "capptain.reach.notifier";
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
        notifier(context).handleNotification(new CapptainAnnouncement(extras));
    }

    private static CapptainDefaultNotifier notifier(Context context) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            String name = meta == null ? null : meta.getString(NOTIFIER_META);
            if (name != null)
                return (CapptainDefaultNotifier) Class.forName(name).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            Log.e("CapptainReachReceiver", "notifier", e);
        }
        return new CapptainDefaultNotifier(context);
    }
}
