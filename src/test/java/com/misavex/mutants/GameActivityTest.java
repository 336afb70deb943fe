/*
 * Builds MutantsGame and Main with Robolectric and checks how they respond to native calls of
 * their static methods and to lifecycle events, intents, insets and activity results from Android.
 * Calls bound for native code are read back through NativeRecorder by args(), which FacebookTest
 * also uses. Both activities keep static state: the current activity, the splash flag and the last
 * intent URI. reset() clears that state before each test, or a test would see the activity or
 * hidden splash left by the one before. Work the activities post to the main looper only runs when
 * a test calls idle() or idleFor().
 */
package com.misavex.mutants;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.InsetsController;
import android.view.InsetsState;
import android.view.RoundedCorner;
import android.view.RoundedCorners;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.misavex.mobileapp.MobileAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.NativeRecorder;
import org.libsdl.app.SDLActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The game activity's behaviour (MutantsGame, Main) as the native game and Android drive them. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Before
    public void reset() {
        NativeRecorder.clear();
        // The splash flags are set back to true because a hideSplashScreen call before any
        // activity exists turns them off, which would hide the splash in every later test.
        ReflectionHelpers.setStaticField(MutantsGame.class, "sActivity", null);
        ReflectionHelpers.setStaticField(MutantsGame.class, "sShowSplashScreen", true);
        ReflectionHelpers.setStaticField(MobileAppActivity.class, "sShowSplashScreen", true);
        MobileAppActivity.sActivity = null;
    }

    @Test
    public void textBoxSendsEditedTextOnOkAndEmptyOnCancel() throws Exception {
        // Makes this activity the current one that the static showTextBox reaches.
        Robolectric.buildActivity(MutantsGame.class).setup();
        // The native game calls from its own thread.
        Thread nativeThread = new Thread(() -> MutantsGame.showTextBox("Name", "Player"));
        nativeThread.start();
        // Join, then idle: the dialog is posted to the UI thread and only appears once the looper
        // runs.
        nativeThread.join();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Name", shadowOf(dialog).getTitle().toString());
        // The dialog's view is an EditText prefilled with the default text.
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals("Player", input.getText().toString());
        input.setText("Mutant");
        // OK sends the field's current text, "Mutant", not the "Player" it started with.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());

        // Cancel, here from the UI thread, sends "" whatever the field holds.
        MutantsGame.showTextBox("Name", "Player");
        idle();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(second.isShowing());
        // One call per dialog, in the order the buttons were pressed.
        assertEquals(List.of("Mutant", ""), args("MutantsGame.onTextBoxSubmitted"));
    }

    @Test
    public void shareOpensChooserForPlainText() {
        MutantsGame game = Robolectric.buildActivity(MutantsGame.class).setup().get();
        // Reaches the current activity statically and starts a chooser around an ACTION_SEND
        // intent.
        MutantsGame.showAndroidShare("Share with", "Subject", "Come play");
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Come play", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void installUuidIsStoredOnceAndKept() {
        MutantsGame game = Robolectric.buildActivity(MutantsGame.class).setup().get();
        // The first call makes a random UUID; UUID.fromString throws if the string is not in UUID
        // format.
        String first = MutantsGame.getInstallUUID();
        UUID.fromString(first);
        assertEquals(first, MutantsGame.getInstallUUID());
        // Kept in the activity's private preferences under "Stored UUID", so later calls return
        // the stored value.
        assertEquals(first, game.getPreferences(Context.MODE_PRIVATE).getString("Stored UUID", null));
    }

    @Test
    public void lastIntentUriIsReadOnceFromLaunchOrNewestIntent() {
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("mutants://invite/42"));
        ActivityController<MutantsGame> game = Robolectric.buildActivity(MutantsGame.class, launch).setup();
        // Reading returns the URI and clears it, so a second read gives null.
        assertEquals("mutants://invite/42", MutantsGame.getLastIntentUri());
        assertNull(MutantsGame.getLastIntentUri());
        // An intent without data leaves an unread URI in place.
        game.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("mutants://gift/7")));
        game.newIntent(new Intent(Intent.ACTION_MAIN));
        // The ACTION_MAIN intent had no data and left the gift URI unread, so it comes back here.
        assertEquals("mutants://gift/7", MutantsGame.getLastIntentUri());
        assertNull(MutantsGame.getLastIntentUri());

        // Main keeps its own last URI, read through MobileAppActivity.
        ActivityController<Main> main = Robolectric.buildActivity(Main.class, launch).setup();
        assertEquals("mutants://invite/42", MobileAppActivity.getLastIntentUri());
        assertNull(MobileAppActivity.getLastIntentUri());
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("mutants://gift/8")));
        assertEquals("mutants://gift/8", MobileAppActivity.getLastIntentUri());
        assertNull(MobileAppActivity.getLastIntentUri());
    }

    @Test
    public void memoryInformationsAreFreeMaxTotal() {
        long[] memory = MutantsGame.getMemoryInformations();
        assertEquals(3, memory.length);
        // The array is ordered free, max, total, and the check is 0 < free <= total <= max.
        assertTrue(0 < memory[0] && memory[0] <= memory[2] && memory[2] <= memory[1]);
    }

    @Test
    public void hideSplashScreenRemovesSplashOrKeepsItFromShowing() {
        MutantsGame game = Robolectric.buildActivity(MutantsGame.class).setup().get();
        assertNotNull(findSplash(game));
        // Removal is posted, so the splash stays until the looper runs.
        MutantsGame.hideSplashScreen();
        idle();
        assertNull(findSplash(game));

        Main main = Robolectric.buildActivity(Main.class).setup().get();
        FrameLayout splash = findSplash(main);
        // Main's splash takes its background colour from resources and shows an image.
        assertEquals(main.getColor(R.color.color_splash_background), ((ColorDrawable) splash.getBackground()).getColor());
        assertNotNull(((ImageView) splash.getChildAt(0)).getDrawable());
        MobileAppActivity.hideSplashScreen();
        idle();
        assertNull(findSplash(main));
    }

    @Test
    public void hideBeforeCreateShowsNoSplash() {
        // With no activity yet, hiding only clears the static flag, so the next activity created
        // shows no splash; reset() turns the flag back on afterwards.
        MutantsGame.hideSplashScreen();
        assertNull(findSplash(Robolectric.buildActivity(MutantsGame.class).setup().get()));
        MobileAppActivity.hideSplashScreen();
        assertNull(findSplash(Robolectric.buildActivity(Main.class).setup().get()));
    }

    @Test
    public void networkStateIsSentEveryFiveSecondsWhileResumed() {
        ActivityController<MutantsGame> game = Robolectric.buildActivity(MutantsGame.class).setup();
        // Resume sends the state once right away.
        assertEquals(List.of(true), args("MutantsGame.setNetworkAvailability"));
        shadowOf(game.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Advancing the clock by five seconds runs the next periodic check, which now finds no
        // network and sends false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of(true, false), args("MutantsGame.setNetworkAvailability"));
        game.pause();
        // After pause no more checks run, so 20 seconds later there are still only the two calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(2, NativeRecorder.calls("MutantsGame.setNetworkAvailability").size());
    }

    @Test
    public void resumeAndFocusHideBarsAndForwardLandscape() {
        ActivityController<MutantsGame> controller = Robolectric.buildActivity(MutantsGame.class).setup();
        MutantsGame game = controller.get();
        WindowInsetsController bars = game.getWindow().getInsetsController();
        // Bars are hidden and come back only briefly when the user swipes.
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.getSystemBarsBehavior());
        assertFalse(barsVisible(game));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getRequestedOrientation());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                game.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // Rotation 0 is SDL's portrait (3): not forwarded.
        assertTrue(NativeRecorder.calls("SDLActivity.onNativeOrientationChanged").isEmpty());

        // Showing the bars by hand, then giving focus back, hides them again.
        bars.show(WindowInsets.Type.systemBars());
        idle();
        assertTrue(barsVisible(game));
        game.onWindowFocusChanged(true);
        idle();
        assertFalse(barsVisible(game));

        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        // Rotation is read again on resume; ROTATION_270 arrives at native code as 2.
        controller.pause().resume();
        assertEquals(List.of(2), args("SDLActivity.onNativeOrientationChanged"));
    }

    @Test
    public void insetsPadSidesFromCutoutAndCornersAndPassThrough() {
        MutantsGame game = Robolectric.buildActivity(MutantsGame.class).setup().get();
        View decor = game.getWindow().getDecorView();
        // SDL's content view is the one padded for insets.
        View content = SDLActivity.getContentView();
        // No cutout: no padding, black, insets returned as received.
        WindowInsets plain = new WindowInsets.Builder().build();
        // Insets are returned as received, the same object, so views further down see them
        // unchanged.
        assertSame(plain, decor.dispatchApplyWindowInsets(plain));
        assertPadding(content, 0, 0);
        assertEquals(Color.BLACK, ((ColorDrawable) content.getBackground()).getColor());

        WindowInsets cut = new WindowInsets.Builder()
                .setDisplayCutout(new DisplayCutout(Insets.of(80, 20, 30, 0), null, null, null, null)).build();
        assertSame(cut, decor.dispatchApplyWindowInsets(cut));
        assertPadding(content, 80, 30);

        // The system reports a left cutout and rounded corners: each side grows to the radius.
        InsetsController system = decor.getViewRootImpl().getInsetsController();
        // Works on a copy of the system's current state, which is then pushed back in.
        InsetsState state = new InsetsState(system.getState(), true);
        // The width places the top-right corner's centre 20 pixels in from the right edge.
        int width = state.getDisplayFrame().width();
        state.setDisplayCutout(new DisplayCutout(Insets.of(80, 0, 0, 0), null, null, null, null));
        // Left takes the larger of the 80 cutout and the 100 top-left radius, so 100; right has no
        // cutout and a 20 radius, so 20.
        state.setRoundedCorners(new RoundedCorners(
                new RoundedCorner(RoundedCorner.POSITION_TOP_LEFT, 100, 100, 100),
                new RoundedCorner(RoundedCorner.POSITION_TOP_RIGHT, 20, width - 20, 20),
                new RoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT, 0, 0, 0),
                new RoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT, 0, 0, 0)));
        // Pushing the new state dispatches fresh insets to the decor view.
        system.onStateChanged(state);
        idle();
        assertPadding(content, 100, 20);
    }

    @Test
    public void activityResultsReachSignInBridges() {
        MutantsGame game = Robolectric.buildActivity(MutantsGame.class).setup().get();
        MutantsFacebook.init("1234", "client", false, false);
        MutantsFacebook.loginWithManager(false);
        ShadowActivity.IntentForResult login = shadowOf(game).getNextStartedActivityForResult();
        // A cancelled login result sent through the game activity reaches the Facebook bridge,
        // which sends false.
        shadowOf(game).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(false), args("MutantsFacebook.facebookLoginCallback"));

        Intent signedIn = new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("id-1", "token-1"));
        // A result with code 6100 carrying a googleSignInAccount extra makes the Google bridge
        // send the account's token.
        shadowOf(game).callOnActivityResult(6100, Activity.RESULT_OK, signedIn);
        assertEquals(List.of("token-1"), args("MutantsGoogleSignIn.googleLoginCallback"));
    }

    @Test
    public void destroyStopsBillingAndForgetsActivity() {
        ActivityController<MutantsGame> game = Robolectric.buildActivity(MutantsGame.class).setup();
        MutantsBilling.init();
        MutantsBilling.start("key");
        // The billing connection finishes on the looper, so it is drained before the check.
        idle();
        assertTrue(MutantsBilling.isConnected());
        game.pause().stop().destroy();
        // Destroy disconnects billing and clears both the static activity and any unread intent
        // URI.
        assertFalse(MutantsBilling.isConnected());
        assertNull(MutantsGame.getInstance());
        assertNull(MutantsGame.getLastIntentUri());
    }

    @Test
    public void preloadAssetsAreCopiedAndUnchangedSizesSkipped() throws Exception {
        MutantsGame game = Robolectric.buildActivity(MutantsGame.class).setup().get();
        // setup() has already copied every file under preload/ into the files directory.
        File intro = new File(game.getFilesDir(), "intro.ogg");
        File music = new File(game.getFilesDir(), "music.ogg");
        byte[] introAsset = asset(game, "preload/intro.ogg");
        byte[] musicAsset = asset(game, "preload/music.ogg");
        assertArrayEquals(introAsset, Files.readAllBytes(intro.toPath()));
        assertArrayEquals(musicAsset, Files.readAllBytes(music.toPath()));

        byte[] sameSize = new byte[introAsset.length];
        // Same size as the asset but different bytes; the next create keeps this file.
        Files.write(intro.toPath(), sameSize);
        // A one-byte file does not match the asset's size, so the next create copies the asset
        // over it.
        Files.write(music.toPath(), new byte[]{1});
        Robolectric.buildActivity(MutantsGame.class).setup();
        assertArrayEquals(sameSize, Files.readAllBytes(intro.toPath()));
        assertArrayEquals(musicAsset, Files.readAllBytes(music.toPath()));
    }

    @Test
    public void mainCallsLifecycleListenersOncePerEvent() {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class);
        List<String> events = new ArrayList<>();
        MobileAppActivity.IActivityLifeCycleListener listener = new MobileAppActivity.IActivityLifeCycleListener() {
            public void onResume() { events.add("resume"); }
            public void onPause() { events.add("pause"); }
            public void onStart() { events.add("start"); }
            public void onStop() { events.add("stop"); }
            public void onDestroy() { events.add("destroy"); }
        };
        Main main = controller.get();
        // Registered twice and once with null before setup, so the start event is seen too; each
        // event must still arrive exactly once.
        main.registerActivityLifeCycle(listener);
        main.registerActivityLifeCycle(listener);
        main.registerActivityLifeCycle(null);
        controller.setup().pause().stop().destroy();
        // The listener has no create callback, so the list starts at start.
        assertEquals(List.of("start", "resume", "pause", "stop", "destroy"), events);
    }

    @Test
    public void mainSendsResultsToTheListenerOfTheirCode() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        List<String> heard = new ArrayList<>();
        main.registerActivityResult(7, (code, result, data) -> heard.add("first " + code));
        // A second registration for code 7 replaces the first.
        main.registerActivityResult(7, (code, result, data) -> heard.add("second " + code));
        shadowOf(main).callOnActivityResult(7, Activity.RESULT_OK, null);
        // Code 8 has no listener, and nothing is heard.
        shadowOf(main).callOnActivityResult(8, Activity.RESULT_OK, null);
        assertEquals(List.of("second 7"), heard);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first argument of each call to one native method, oldest first. */
    static List<Object> args(String name) {
        // Collects only the first argument of each recorded call.
        List<Object> found = new ArrayList<>();
        for (NativeRecorder.Call call : NativeRecorder.calls(name)) {
            found.add(call.args[0]);
        }
        return found;
    }

    private static boolean barsVisible(Activity activity) {
        // True only when status and navigation bars are both visible.
        return activity.getWindow().getDecorView().getRootWindowInsets().isVisible(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
    }

    private static void assertPadding(View view, int left, int right) {
        // Top and bottom padding are expected to stay 0 in every case.
        assertEquals(List.of(left, 0, right, 0),
                List.of(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
    }

    private static byte[] asset(Context context, String name) throws Exception {
        try (InputStream in = context.getAssets().open(name)) {
            return in.readAllBytes();
        }
    }

    /** The splash frame: a FrameLayout holding only an ImageView. */
    private static FrameLayout findSplash(Activity activity) {
        // Searches from the decor view with the same lookup LaunchTest uses.
        return LaunchTest.findSplash(activity.getWindow().getDecorView());
    }
}
