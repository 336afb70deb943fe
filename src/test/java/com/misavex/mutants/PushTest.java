/*
 * Delivers push messages through the entry points Android would use and checks what results. The
 * Firebase service and the Capptain activities are resolved from the manifest, GCM messages are
 * broadcast, and Capptain receivers are called directly. Results are read from the shadowed
 * notification manager, toasts, log lines and NativeRecorder calls. setUp clears the static
 * recorder and log and fetches the notification manager before every test. The AssetManager shadow
 * below is enabled only for the GCM notification test.
 */
package com.misavex.mutants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriza.capptain.marmalade.CapptainMarmaladeDataPushReceiver;
import com.evriza.capptain.marmalade.CapptainMarmaladeReachActivity;
import com.evriza.capptain.marmalade.CapptainMarmaladeReachActivityCategory;
import com.evriza.capptain.marmalade.CapptainMarmaladeReachReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.NativeRecorder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

/** Push messages as Android delivers them: the Firebase service, the GCM receiver and Capptain reach. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The Firebase service is resolved by this action, and messages are delivered to it with the
     * same action.
     */
    private static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String GCM_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private Application app;
    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        NativeRecorder.clear();
        ShadowLog.clear();
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
    }

    // Firebase

    private void startMessagingService(Intent intent) throws Exception {
        // The service declared for MESSAGING_EVENT in this package is resolved, so renaming it in
        // the manifest is enough. startCommand(0, 1) hands the intent to onStartCommand with flags
        // 0 and start id 1.
        ResolveInfo found = app.getPackageManager().resolveService(
                new Intent(MESSAGING_EVENT).setPackage(app.getPackageName()), 0);
        Class<? extends android.app.Service> service =
                Class.forName(found.serviceInfo.name).asSubclass(android.app.Service.class);
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    @Test
    public void firebaseMessageShowsNotificationThatOpensGame() throws Exception {
        // The "gcm.notification.*" extras carry a message's notification title and body, as
        // Firebase reads them.
        startMessagingService(new Intent(MESSAGING_EVENT).putExtra("from", "sender")
                .putExtra("gcm.notification.title", "Raid").putExtra("gcm.notification.body", "Your base is attacked"));

        // The notification is expected under id 0 without a tag. Its channel must exist on the
        // manager, it must cancel on tap, and tapping it must open MutantsGame.
        Notification n = notifications.getNotification(0);
        assertEquals("Raid", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your base is attacked", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.mutants_notification_channel), n.getChannelId());
        assertNotNull(manager.getNotificationChannel(n.getChannelId()));
        assertEquals(R.drawable.ic_stat_notify, n.getSmallIcon().getResId());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MutantsGame.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void firebaseNewTokenReachesNative() throws Exception {
        // The NEW_TOKEN action with a "token" extra must pass the token to
        // onNotificationTokenReceived once.
        startMessagingService(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-1"));

        assertEquals(1, NativeRecorder.calls("MutantsGame.onNotificationTokenReceived").size());
        assertEquals("tok-1", NativeRecorder.calls("MutantsGame.onNotificationTokenReceived").get(0).args[0]);
    }

    @Test
    public void firebaseDataOnlyOrUntitledMessageShowsNothing() throws Exception {
        // The first message has no notification extras and the second has no title, so neither may
        // post anything.
        startMessagingService(new Intent(MESSAGING_EVENT).putExtra("from", "sender").putExtra("reward", "gold"));
        startMessagingService(new Intent(MESSAGING_EVENT).putExtra("gcm.notification.body", "no title"));

        assertEquals(0, notifications.size());
    }

    // GCM

    /** Android's resource lookup skips a leading '@' of a name ("@drawable/x"); Robolectric's does not. */
    @Implements(value = AssetManager.class, isInAndroidSdk = false)
    public static class ShadowAtNameAssetManager extends ShadowArscAssetManager14 {
        @Implementation
        protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
            // One leading '@' is dropped before the API 10 lookup runs, so "@drawable/ic" is
            // looked up as "drawable/ic".
            return ShadowArscAssetManager10.nativeGetResourceIdentifier(
                    ptr, name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
        }
    }

    @Test
    @Config(shadows = ShadowAtNameAssetManager.class)
    public void gcmPushShowsNotificationOpeningUriAndToast() {
        app.sendBroadcast(new Intent(GCM_RECEIVE).putExtra("uri", "https://example.com/event")
                .putExtra("title", "Event").putExtra("text", "Starts now"));
        shadowOf(Looper.getMainLooper()).idle();

        // The GCM notification is expected under id 1, not under Firebase's 0.
        Notification n = notifications.getNotification(1);
        assertEquals("Event", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Starts now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_stat_notify, n.getSmallIcon().getResId());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://example.com/event", tap.getDataString());
        // The toast joins the title and text with a newline.
        assertEquals("Event\nStarts now", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gcmPushWithoutUriOrExtrasIsIgnored() {
        // The first message lacks a uri and the second has no extras at all; both are expected to
        // show neither a notification nor a toast.
        app.sendBroadcast(new Intent(GCM_RECEIVE).putExtra("title", "Event").putExtra("text", "Starts now"));
        app.sendBroadcast(new Intent(GCM_RECEIVE));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, notifications.size());
        assertNull(ShadowToast.getLatestToast());
    }

    // Capptain

    private static Intent push(String id, String category) {
        // The category extra is added only when it is not null, so null tests the default
        // category.
        Intent push = new Intent("com.evriza.capptain.intent.action.MESSAGE")
                .putExtra("id", id).putExtra("title", "News").putExtra("body", "A new mutant");
        return category == null ? push : push.putExtra("category", category);
    }

    /** Launches the activity the intent resolves to, as Android does for a tap or startActivity. */
    private <T extends Activity> ActivityController<T> launch(Intent intent, Class<T> expected) {
        // MATCH_DEFAULT_ONLY keeps only activities with the DEFAULT category, as startActivity
        // needs for implicit intents; the assert fails if the manifest routes the intent
        // elsewhere.
        ResolveInfo found = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(expected.getName(), found.activityInfo.name);
        return Robolectric.buildActivity(expected, intent);
    }

    private static View view(Activity activity, String name) {
        // getIdentifier returns 0 when no id has that name.
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    @Test
    public void reachPushIsNotifiedThroughMarmaladeNotifier() {
        // The receiver is called directly, and the notification is expected under the message id
        // "42" as tag, with id 0; the notifier must log "handleNotification" once.
        new CapptainMarmaladeReachReceiver().onReceive(app, push("42", null));

        Notification n = notifications.getNotification("42", 0);
        assertEquals("News", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A new mutant", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(1, ShadowLog.getLogsForTag("CapptainMarmaladeNotifier").stream()
                .filter(l -> l.msg.equals("handleNotification")).count());
    }

    @Test
    public void reachActivityDisplaysAnnouncementOfTappedNotification() {
        new CapptainMarmaladeReachReceiver().onReceive(app, push("43", null));
        Intent tap = shadowOf(notifications.getNotification("43", 0).contentIntent).getSavedIntent();

        // The notification's own tap intent launches the reach activity, which must start an
        // intent that carries id "43" and resolves to the category activity.
        Activity reach = launch(tap, CapptainMarmaladeReachActivity.class).setup().get();

        Intent shown = shadowOf(reach).getNextStartedActivity();
        assertEquals("43", shown.getStringExtra("id"));
        assertEquals(CapptainMarmaladeReachActivityCategory.class.getName(), app.getPackageManager()
                .resolveActivity(shown, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
    }

    @Test
    public void categoryActivityShowsTextAnnouncementInMainCategoryByDefault() {
        // With no category extra, the announcement must use the main category: the color_main
        // background and a character image.
        Intent display = new Intent("com.evriza.capptain.intent.action.ANNOUNCEMENT").setPackage(app.getPackageName())
                .putExtras(push("44", null));

        Activity a = launch(display, CapptainMarmaladeReachActivityCategory.class).setup().get();

        assertEquals("News", ((TextView) view(a, "title")).getText().toString());
        assertEquals("A new mutant", ((TextView) view(a, "body")).getText().toString());
        assertEquals(a.getColor(R.color.color_main), ((ColorDrawable) view(a, "layout").getBackground()).getColor());
        assertNotNull(((ImageView) view(a, "character")).getDrawable());
        assertFalse(a.isFinishing());
    }

    @Test
    public void withoutAnnouncementBothActivitiesFinish() {
        // Neither intent carries a message, so both activities are expected to finish in onCreate.
        Intent content = new Intent("com.evriza.capptain.intent.action.CONTENT").setPackage(app.getPackageName());
        Activity reach = launch(content, CapptainMarmaladeReachActivity.class).create().get();
        Intent display = new Intent("com.evriza.capptain.intent.action.ANNOUNCEMENT").setPackage(app.getPackageName());
        ActivityController<CapptainMarmaladeReachActivityCategory> category =
                launch(display, CapptainMarmaladeReachActivityCategory.class).create();

        // Android skips onStart/onResume/onPause of an activity finished in onCreate.
        assertTrue(reach.isFinishing());
        assertTrue(category.get().isFinishing());
        category.destroy();
    }

    @Test
    public void unknownCategoryShowsTextWithoutArt() {
        // setClass makes the intent explicit, so the unknown "zombie" category does not need to
        // match any intent filter.
        Intent display = new Intent("com.evriza.capptain.intent.action.ANNOUNCEMENT")
                .setClass(app, CapptainMarmaladeReachActivityCategory.class)
                .addCategory("zombie").putExtras(push("45", "zombie"));

        Activity a = Robolectric.buildActivity(CapptainMarmaladeReachActivityCategory.class, display).setup().get();

        assertEquals("A new mutant", ((TextView) view(a, "body")).getText().toString());
        // For an unknown category the text is shown with no background and no character image.
        assertNull(view(a, "layout").getBackground());
        assertNull(((ImageView) view(a, "character")).getDrawable());
    }

    @Test
    public void dataPushesReachHandlersAsStringAndBase64() {
        CapptainMarmaladeDataPushReceiver receiver = new CapptainMarmaladeDataPushReceiver();
        // Without a "type" extra the body is logged as a string; with "base64" the body is logged
        // as received, still encoded. NO_WRAP keeps a newline out of it, so the log matches
        // exactly.
        receiver.onReceive(app, new Intent().putExtra("id", "d1").putExtra("body", "hello"));
        String encoded = Base64.encodeToString("bytes".getBytes(), Base64.NO_WRAP);
        receiver.onReceive(app, new Intent().putExtra("id", "d2").putExtra("type", "base64").putExtra("body", encoded));

        assertEquals("String data push message (d1) received: hello",
                ShadowLog.getLogsForTag("CapptainMarmaladeDataPushReceiver").get(0).msg);
        assertEquals("Base64 data push message (d2) received: " + encoded,
                ShadowLog.getLogsForTag("CapptainMarmaladeDataPushReceiver").get(1).msg);
    }
}
