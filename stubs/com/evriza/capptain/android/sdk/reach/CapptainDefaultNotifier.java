// Stand-in for the Capptain SDK's default notifier: shows a content as a system notification
// (tag = content id) on channel "capptain"; a tap opens INTENT_ACTION_CONTENT with the content.
package com.evriza.capptain.android.sdk.reach;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

public class CapptainDefaultNotifier {
    public static final String CHANNEL_ID = "capptain";
    protected final Context context;

    public CapptainDefaultNotifier(Context context) {
        this.context = context;
    }

    public Boolean handleNotification(CapptainReachInteractiveContent content) throws RuntimeException {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder n = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) {
            if (nm.getNotificationChannel(CHANNEL_ID) == null)
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Announcements", NotificationManager.IMPORTANCE_DEFAULT));
            n.setChannelId(CHANNEL_ID);
        }
        Intent open = new Intent(CapptainReachAgent.INTENT_ACTION_CONTENT).setPackage(context.getPackageName())
                .putExtras(content.extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        n.setSmallIcon(context.getApplicationInfo().icon).setAutoCancel(true)
                .setContentTitle(content.getTitle()).setContentText(content.getBody())
                .setContentIntent(PendingIntent.getActivity(context, content.getId().hashCode(), open,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        nm.notify(content.getId(), 0, n.build());
        return true;
    }

    /** No in-app area or overlay in this app: the notifier shows system notifications only. */
    protected void prepareInAppArea(CapptainReachInteractiveContent content, View view) throws RuntimeException {
    }

    public Integer getOverlayViewId(String categoryAsString) {
        return null;
    }

    public Integer getInAppAreaId(String categoryAsString) {
        return null;
    }
}
