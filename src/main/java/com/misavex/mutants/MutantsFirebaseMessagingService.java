/*
 * Receives push messages and new push tokens. A message carrying both a title and a body becomes a
 * system notification that opens MutantsGame, and each new token is handed to the game.
 */
package com.misavex.mutants;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import unnamed.ExtrasParcel;
import unnamed.MessagingService;
import unnamed.NotificationBuilder;

public class MutantsFirebaseMessagingService extends MessagingService
{
	private final static String TAG="MutantsFMS";

	/**
	 * Tapping the notification brings MutantsGame forward with CLEAR_TOP; the pending intent is
	 * one-shot and immutable.
	 */
	private void sendNotification( String inTitle, String inMsg )
	{
		Intent intent = new Intent(this, MutantsGame.class);
		intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
		PendingIntent pendingIntent = PendingIntent.getActivity
		( /*context*/this
		, 0 /* Request code */, intent
		, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
		);

		// The channel id comes from resources and must match the channel created below.
		String channelId = getString(R.string.mutants_notification_channel);

		NotificationBuilder notificationBuilder =
		new NotificationBuilder(getApplicationContext(), channelId);
		notificationBuilder.notification.icon = R.drawable.ic_stat_notify;
		notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(inTitle);
		notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(inMsg);
		notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
		notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
		notificationBuilder.contentIntent = pendingIntent;

			NotificationManager notificationManager =
			(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// Channels exist only from API 26; creating one again with the same id keeps the
			// existing channel's importance.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			notificationManager.createNotificationChannel(
			new NotificationChannel(channelId, "Notification", NotificationManager.IMPORTANCE_DEFAULT));
			// The fixed id 0 makes each new notification replace the previous one.
			notificationManager.notify(0, notificationBuilder.build());
		}

	@Override
	public void onMessageReceived(@NonNull ExtrasParcel remoteMessage)
	{
		final String kFrom = remoteMessage.extras.getString("from");
		Log.d(TAG, "From: " + kFrom);
		if (remoteMessage.getMetadata() != null)
		{
			final String kTitle = remoteMessage.getMetadata().title;
			final String kText = remoteMessage.getMetadata().body;
			// Messages without metadata, or missing either field, post nothing.
			if ( kTitle != null && kText != null)
			{
				Log.d(TAG, "Message Notification Title : " + remoteMessage.getMetadata().title);
				Log.d(TAG, "Message Notification Body : " + kText );
				sendNotification( kTitle, kText );
			}
		}
	}

	@Override
	public void onNewToken(@NonNull String token)
	{
		Log.d(TAG, "Refreshed token");
		// Passes each refreshed token on to the game.
		MutantsGame.onNotificationTokenReceived(token);
	}
}
