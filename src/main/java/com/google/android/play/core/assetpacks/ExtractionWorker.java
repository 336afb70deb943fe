/*
 * Background worker that moves asset-pack extraction state from its input data into a Bundle and
 * hands it to an extraction helper. The constructor takes that helper from a static component
 * created once under a class lock. doWork() rebuilds a session bundle with per-session, per-pack
 * and per-slice keys, turning chunk intent URI strings back into Intents. It then runs a
 * session-store update with that bundle and notifies a listener when the store reports a change.
 * getForegroundInfo() rebuilds a notification bundle the same way and turns it into a
 * low-importance download notification with text defaults and an optional content intent.
 */
package com.google.android.play.core.assetpacks;

import android.app.Notification;
import android.app.Notification.Builder;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.StatusExceptions;
import unnamed.b80;
import unnamed.SessionStoreView;
import unnamed.lv;
import unnamed.ContextModule;
import unnamed.ParcelWriter;
import unnamed.LazyProvider;
import unnamed.AssetPackComponent;
import unnamed.DataBundleConverter;
import unnamed.ProtoEnumUtil;
import unnamed.vp0;
import unnamed.wp0;
import unnamed.ExtractionHelper;
import unnamed.ExtractionNotifier;
import unnamed.EventOwner;
import unnamed.xp0;
import unnamed.SessionStoreException;
import unnamed.Logger;

public final class ExtractionWorker extends Worker {
   /**
    * Taken once per worker from the shared component's provider; doWork uses its session store
    * view and listener, getForegroundInfo its notifier.
    */
   public final ExtractionHelper f;

   public ExtractionWorker(Context context, WorkerParameters parameters) {
      super(context, parameters);
      AssetPackComponent component;
      // Lazily creates the shared component on first use.
      synchronized (StatusExceptions.class) {
         // The null check sits inside the class lock, so concurrent worker constructions create at
         // most one component.
         if (StatusExceptions.component == null) {
            Context applicationContext = context.getApplicationContext();
            // The application context is preferred so the long-lived static component is not tied
            // to this worker's context; the worker's context is the fallback when it is null.
            ContextModule module = new ContextModule(applicationContext != null ? applicationContext : context, false);
            StatusExceptions.component = new AssetPackComponent(module);
         }
         component = StatusExceptions.component;
      }
      this.f = (ExtractionHelper)((LazyProvider)component.extractionHelperProvider).get();
   }

   @Override
   public final xp0 doWork() {
      lv inputData = this.getInputData();
      ExtractionHelper helper = this.f;
      helper.getClass();
      // The converter pairs the "session_bundle:" prefix with the input data; where this method
      // reads by hand, it looks up prefix plus key in the data and writes the plain key into
      // converter.bundle.
      DataBundleConverter converter = new DataBundleConverter("session_bundle:", inputData);
      Bundle bundle = (Bundle)converter.bundle;
      converter.copyInt("session_id");
      converter.copyInt("app_version_code");
      // The pack_names list decides which per-pack keys are copied; an empty list sends control
      // straight to the store update.
      Iterator packIterator = ((ArrayList)converter.copyStringList("pack_names")).iterator();

      packLoop:
      while(true) {
         List intentDataList;
         String sliceId;
         while(packIterator.hasNext()) {
            String packName = (String)packIterator.next();
            // Per-pack keys combine the field name with the pack name through packKey, and the
            // long fields pass 0 as their default.
            converter.copyLong(ParcelWriter.packKey("pack_version", packName), 0L);
            converter.copyString(ParcelWriter.packKey("pack_version_tag", packName));
            converter.copyInt(ParcelWriter.packKey("status", packName));
            converter.copyLong(ParcelWriter.packKey("total_bytes_to_download", packName), 0L);
            // Each pack's slice_ids list drives the per-slice copies, with keys built by sliceKey
            // from field, pack and slice.
            Iterator sliceIterator = ((ArrayList)converter.copyStringList(ParcelWriter.packKey("slice_ids", packName))).iterator();

            while(true) {
               while(true) {
                  if (!sliceIterator.hasNext()) {
                     // When a pack's slices run out, control returns to the labelled outer loop,
                     // which moves on to the next pack or, with none left, falls through to the
                     // store update.
                     continue packLoop;
                  }

                  sliceId = (String)sliceIterator.next();
                  String intentsKey = ParcelWriter.sliceKey("chunk_intents", packName, sliceId);
                  // Chunk intents arrive as a String[] under prefix plus key plus ":intent_data",
                  // because input data holds only simple values, and they are rebuilt as Intents
                  // here.
                  String intentDataKey = ProtoEnumUtil.concat(new StringBuilder(), (String)converter.prefix, intentsKey, ":intent_data");
                  Object intentData = ((lv)converter.data).a.get(intentDataKey);
                  if (intentData instanceof String[]) {
                     intentDataList = Arrays.asList((String[])intentData);
                  } else {
                     // A missing key or any value that is not a String[] leaves this slice without
                     // a chunk_intents entry.
                     intentDataList = null;
                  }

                  if (intentDataList != null) {
                     ArrayList intents = new ArrayList(intentDataList.size());

                     for(int index = 0; index < intentDataList.size(); ++index) {
                        String encodedUri = (String)intentDataList.get(index);
                        Intent intent;
                        if (encodedUri.isEmpty()) {
                           intent = null;
                        } else {
                           intent = (new Intent()).setData(Uri.parse(encodedUri));
                        }

                        intents.add(intent);
                     }

                     // Stored under the unprefixed key, which is the form the session store
                     // receives.
                     bundle.putParcelableArrayList(intentsKey, intents);
                  }

                  converter.copyString(ParcelWriter.sliceKey("uncompressed_hash_sha256", packName, sliceId));
                  converter.copyLong(ParcelWriter.sliceKey("uncompressed_size", packName, sliceId), 0L);
                  converter.copyInt(ParcelWriter.sliceKey("patch_format", packName, sliceId));
                  converter.copyInt(ParcelWriter.sliceKey("compression_format", packName, sliceId));
               }
            }
         }

         boolean updated;
         try {
            SessionStoreView storeView = helper.sessionStoreView;
            // The bundle is wrapped in an EventOwner and run through the session store view; the
            // Boolean result decides whether the listener is told below.
            updated = (Boolean)storeView.execute(new EventOwner(storeView, bundle, 18, false));
         } catch (SessionStoreException exception) {
            Logger logger = ExtractionHelper.logger;
            Object[] args = new Object[1];
            String message = exception.getMessage();
            args[0] = message;
            logger.error("Error while updating ExtractorSessionStoreView: %s", args);
            return new vp0();
         }

         if (updated) {
            helper.sessionListener.onSessionStoreUpdated();
         }

         // The result carries lv.c as output, so none of the session values are passed back.
         lv outputData = lv.c;
         wp0 result = new wp0(outputData);
         return result;
      }
   }

   /**
    * Copies notification settings from input data under the "notification_bundle:" prefix, then
    * builds the notification that is returned wrapped in b80.
    */
   @Override
   public final b80 getForegroundInfo() {
      ExtractionHelper helper = this.f;
      lv inputData = this.getInputData();
      ExtractionNotifier notifier = helper.notifier;
      DataBundleConverter converter = new DataBundleConverter("notification_bundle:", inputData);
      converter.copyString("notification_channel_name");
      converter.copyString("notification_title");
      converter.copyString("notification_subtext");
      converter.copyInt("notification_color");
      // The same 600000 ms (ten minute) default is used when copying the timeout and again when
      // reading it back for setTimeoutAfter.
      Long defaultTimeout = 600000L;
      converter.copyLong("notification_timeout", defaultTimeout.longValue());
      StringBuilder keyBuilder = new StringBuilder();
      String prefix = (String)converter.prefix;
      String reconstructKey = keyBuilder.append(prefix).append("notification_intent_reconstruct_from_data").toString();
      Object reconstructValue = ((lv)converter.data).a.get(reconstructKey);
      boolean reconstructFromData;
      // Only a stored Boolean counts; anything else becomes false, and the flag is always written
      // so the later getBoolean reads a defined value.
      if (reconstructValue instanceof Boolean) {
         reconstructFromData = ((Boolean)reconstructValue).booleanValue();
      } else {
         reconstructFromData = false;
      }

      Bundle targetBundle = (Bundle)converter.bundle;
      String reconstructFlagKey = "notification_intent_reconstruct_from_data";
      targetBundle.putBoolean(reconstructFlagKey, reconstructFromData);
      converter.copyString("notification_intent_component_class_name");
      converter.copyString("notification_intent_component_package_name");
      converter.copyString("notification_intent_package");
      converter.copyString("notification_intent_action");
      converter.copyString("notification_intent_data");
      converter.copyInt("notification_intent_flags");
      converter.copyString("notification_intent_extra_error_dialog_document_id");
      notifier.getClass();
      Bundle bundle = (Bundle)converter.bundle;
      String channelNameKey = "notification_channel_name";
      String channelName = bundle.getString(channelNameKey);
      synchronized(notifier) {
         // A missing channel name falls back to a fixed label; the channel is created with
         // importance 2 under the notifier's lock.
         if (channelName == null) {
            channelName = "File downloads by Play";
         }

         NotificationChannel channel = new NotificationChannel("playcore-assetpacks-service-notification-channel", channelName, 2);
         notifier.notificationManager.createNotificationChannel(channel);
      }

      long timeout = bundle.getLong("notification_timeout", defaultTimeout.longValue());
      Context context = notifier.context;
      String channelId = "playcore-assetpacks-service-notification-channel";
      Builder builder = (new Builder(context, channelId)).setTimeoutAfter(timeout);
      PendingIntent contentIntent = null;
      // A PendingIntent already in the bundle wins; otherwise an activity intent is rebuilt only
      // when the reconstruct flag is set, and with neither the notification gets no content
      // intent.
      Parcelable onClickIntent = bundle.getParcelable("notification_on_click_intent");
      if (onClickIntent instanceof PendingIntent) {
         contentIntent = (PendingIntent)onClickIntent;
      } else if (bundle.getBoolean("notification_intent_reconstruct_from_data")) {
         Intent intent = new Intent();
         String className = bundle.getString("notification_intent_component_class_name");
         String packageName = bundle.getString("notification_intent_component_package_name");
         // A component is set only when both its class name and its package name are present.
         if (className != null && packageName != null) {
            intent.setComponent(new ComponentName(packageName, className));
         }

         String intentPackage = bundle.getString("notification_intent_package");
         intent.setPackage(intentPackage);
         String action = bundle.getString("notification_intent_action");
         intent.setAction(action);
         int flags = bundle.getInt("notification_intent_flags");
         intent.setFlags(flags);
         String dataString = bundle.getString("notification_intent_data");
         if (dataString != null) {
            Uri data = Uri.parse(dataString);
            intent.setData(data);
         }

         String errorDocId = bundle.getString("notification_intent_extra_error_dialog_document_id");
         intent.putExtra("error_doc_id", errorDocId);
         contentIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
      }

      if (contentIntent != null) {
         builder.setContentIntent(contentIntent);
      }

      String title = bundle.getString("notification_title");
      String subtext = bundle.getString("notification_subtext");
      Builder iconBuilder = builder.setSmallIcon(android.R.drawable.stat_sys_download).setOngoing(false);
      // Title and subtext fall back to fixed defaults when absent.
      if (title == null) {
         title = "Downloading additional file";
      }

      Builder titledBuilder = iconBuilder.setContentTitle(title);
      if (subtext == null) {
         subtext = "Transferring";
      }

      titledBuilder.setSubText(subtext);
      int color = bundle.getInt("notification_color");
      // A color of 0, which is also what getInt returns for a missing key, leaves the color unset;
      // a nonzero color also sets the visibility to -1.
      if (color != 0) {
         builder.setColor(color).setVisibility(-1);
      }

      Notification notification = builder.build();
      return new b80(notification);
   }
}
