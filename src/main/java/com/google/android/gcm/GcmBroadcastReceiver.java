/*
 * Turns incoming push-message broadcasts into a system notification plus a short toast. onReceive
 * reads the "text", "title" and "uri" extras and drops any message that has no uri. Otherwise
 * showNotification builds a notification whose tap opens that uri with ACTION_VIEW. Any exception
 * raised while handling a message is logged and swallowed, so a bad message never escapes the
 * receiver.
 */
package com.google.android.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public class GcmBroadcastReceiver extends BroadcastReceiver {

	private static final String LOG_TAG = "NotifReceiver";
	/**
	 * Every notification uses this one id, so each new message replaces the one still shown
	 * instead of stacking.
	 */
	private static final int NOTIFICATION_ID = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle extras = intent.getExtras();
			Log.d(LOG_TAG, "Receive notification: " + extras.keySet().toString());

			// Bundle parsing.
			String text = extras.getString("text");
			String title = extras.getString("title");
			String uri = extras.getString("uri");

			// The uri is required because showNotification parses it into the tap intent; title
			// and text may be null.
			if (uri == null)
			{
				Log.d(LOG_TAG, "ignore notification");
				return;
			}

			// Display the notification.
			showNotification(context, title, text, uri);
			Toast.makeText(context, (title + "\n" + text), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Log.e(LOG_TAG, "onReceive error");
			e.printStackTrace();
			return;
		}
	}

	private void showNotification(Context context, String title, String text, String uri) {
		// Get the notification manager.
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Resources res = context.getResources();

		// Look up the notification icon.
		int iconId = res.getIdentifier("@drawable/ic_stat_notify", "id", context.getPackageName());

		// Create the content intent.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		intent.putExtra("text", text);
		// Needed because the activity is started from a receiver context, not from an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// FLAG_IMMUTABLE keeps the receiving app from altering the wrapped intent.
		PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

		// Create the notification.
		Notification.Builder builder = new Notification.Builder(context);
		// Notification channels exist only from API 26; creating the "gcm" channel again with the
		// same id does not duplicate it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationManager.createNotificationChannel(new NotificationChannel("gcm", "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId("gcm");
		}
	    // The notification is removed once the user taps it.
	    builder.setAutoCancel(true);
	    builder.setTicker(text);
	    builder.setContentTitle(title);
	    builder.setContentText(text);
	    builder.setSmallIcon(iconId);
	    builder.setContentIntent(mainPendingIntent);
	    builder.setOngoing(false);

	    notificationManager.notify(NOTIFICATION_ID, builder.build());
	}
}
