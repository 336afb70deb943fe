/*
 * Drives the MutantsFacebook bridge the way native code calls it, against a Robolectric-built
 * MutantsGame, and checks what reaches native code through NativeRecorder. Most tests follow the
 * same path. A bridge call starts a screen for result, and answer() pops that started intent and
 * checks its action and request code. It then feeds a result back into the game activity and
 * drains the main looper, so bridge callbacks and token-tracker work run before the asserts.
 * Bridge state is static and shared by all tests, so setUp must finish its reset, logout and queue
 * drain first, or earlier logins and pending screens leak into the next test.
 */
package com.misavex.mutants;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.NativeRecorder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import unnamed.AccessToken;
import unnamed.CallbackManagerImpl;
import unnamed.FacebookException;
import unnamed.GameRequestDialog;
import unnamed.LoginManager;
import unnamed.ShareDialog;

/** Login, token queries, game requests and link sharing, called as the native game calls MutantsFacebook. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    /**
     * Request codes the bridge is expected to start its login, share and game request screens
     * with; answer() fails the test when a started screen carries a different one.
     */
    private static final int LOGIN = 64206;
    private static final int SHARE = 64207;
    private static final int GAME_REQUEST = 64208;
    /**
     * Neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the bridge takes the answer as a failure
     * and reads whatever error extras come with it.
     */
    private static final int FAILED = 3;

    /**
     * A fresh activity for each test; results given to its onActivityResult are what reach the
     * bridge.
     */
    private MutantsGame game;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the activity can start screens for result at
        // once.
        game = Robolectric.buildActivity(MutantsGame.class).setup().get();
        // The bridge and the SDK stand-in are static: stop the last test's tracker, then log out.
        MutantsFacebook.reset();
        MutantsFacebook.setLoginProcessFinished(false);
        MutantsFacebook.stopValidatingAccessToken();
        // Drops leftover game request and share content, so each test's Show calls see only what
        // that test creates.
        MutantsFacebook.gameRequest_Destroy();
        MutantsFacebook.shareLink_Destroy();
        // init must succeed before any login call can start a screen; the test stops here
        // otherwise.
        assertTrue(MutantsFacebook.init("1234", "client-token", false, false));
        MutantsFacebook.logOut();
        // Lets work posted by the logout run now rather than inside the test.
        idle();
        // Discards every screen started so far, so the test's first answer() pops only a screen
        // the test itself caused.
        while (shadowOf(game).getNextStartedActivityForResult() != null) {
        }
        // Cleared last, so args() counts only calls made during the test body.
        NativeRecorder.clear();
    }

    @Test
    public void loginSucceedsWhenTheTrackerSeesTheNewToken() {
        MutantsFacebook.addReadPermission("email");
        MutantsFacebook.addReadPermission("public_profile");
        // True here means a login screen was started; the answer below pops it.
        assertTrue(MutantsFacebook.loginWithManager(false));
        Intent asked = answer(LoginManager.ACTION_LOGIN, LOGIN, RESULT_OK,
                new Intent().putExtra(CallbackManagerImpl.EXTRA_USER_ID, "42"));
        // Compared as sets, so the order the bridge lists the requested permissions in does not
        // matter.
        assertEquals(new HashSet<>(Arrays.asList("email", "public_profile")),
                new HashSet<>(asked.getStringArrayListExtra("permissions")));
        assertTrue(MutantsFacebook.isLoginProcessFinished());
        assertEquals(List.of(true), args("facebookLoginCallback"));
    }

    @Test
    public void loginCancelOrErrorClearsTheTokenAndSendsFalse() {
        // Logs in first so there is a token to clear, then clears the recorder so that login's
        // true is not counted.
        logIn("42");
        NativeRecorder.clear();
        MutantsFacebook.loginWithManager(true);
        answer(LoginManager.ACTION_LOGIN, LOGIN, RESULT_CANCELED, null);
        // A cancelled login leaves an empty string, not null, as the token.
        assertEquals("", MutantsFacebook.getAccessToken());
        assertEquals(List.of(false), args("facebookLoginCallback"));
        // The tracker saw the user go and started a new login: it fails.
        answer(LoginManager.ACTION_LOGIN, LOGIN, FAILED, new Intent().putExtra(CallbackManagerImpl.EXTRA_ERROR_CODE, 2));
        assertEquals(List.of(false, false), args("facebookLoginCallback"));
    }

    @Test
    public void tokenQueriesReadTheCurrentToken() throws Exception {
        // Before any login the token strings are empty while the permission arrays are null, not
        // empty arrays.
        assertEquals("", MutantsFacebook.getAccessToken());
        assertEquals("", MutantsFacebook.getCompleteAccessToken());
        assertNull(MutantsFacebook.getPermissions());
        assertNull(MutantsFacebook.getDeclinedPermissions());

        MutantsFacebook.addReadPermission("email");
        MutantsFacebook.addReadPermission("user_friends");
        // user_friends is declined, so granted is requested minus declined: {email, user_friends}
        // minus {user_friends} gives {email}.
        logIn("42", "user_friends");
        assertArrayEquals(new String[] {"email"}, MutantsFacebook.getPermissions());
        assertArrayEquals(new String[] {"user_friends"}, MutantsFacebook.getDeclinedPermissions());

        // The complete token is a Parcel of the AccessToken in Base64 without wrapping or padding,
        // so it is decoded with the same flags.
        byte[] bytes = Base64.decode(MutantsFacebook.getCompleteAccessToken(), Base64.NO_WRAP | Base64.NO_PADDING);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end of the data; it must go back to 0 before
        // reading.
        parcel.setDataPosition(0);
        // readValue needs a class loader that can load AccessToken to rebuild it.
        AccessToken copy = (AccessToken) parcel.readValue(AccessToken.class.getClassLoader());
        parcel.recycle();
        // Guards the next check, which would pass trivially if both tokens were empty.
        assertFalse(MutantsFacebook.getAccessToken().isEmpty());
        assertEquals(MutantsFacebook.getAccessToken(), copy.token);
        assertEquals("42", copy.userId);
        assertEquals(new HashSet<>(List.of("email")), copy.permissions);
    }

    @Test
    public void authenticateWithAccessTokenAnswersOnTheNextTokenChangeOrAFailedRefresh() {
        // No token to refresh: the failed refresh answers false and stops validating.
        assertTrue(MutantsFacebook.authenticateWithAccessToken("stored"));
        // The refresh only runs when the main looper is drained.
        idle();
        assertFalse(MutantsFacebook.isValidatingAccessToken());
        assertEquals(List.of(false), args("facebookLoginCallback"));
        // A failed refresh starts no login screen.
        assertNull(shadowOf(game).getNextStartedActivityForResult());

        logIn("42");
        NativeRecorder.clear();
        MutantsFacebook.authenticateWithAccessToken("stored");
        // Validation stays on until the posted refresh has run.
        assertTrue(MutantsFacebook.isValidatingAccessToken());
        idle();
        assertEquals(List.of(true), args("facebookLoginCallback"));
        assertFalse(MutantsFacebook.isValidatingAccessToken());
    }

    @Test
    public void reauthorizeAsksForTheSetPermissionsAndKeepsTheGrantedOnes() {
        MutantsFacebook.addReadPermission("email");
        MutantsFacebook.addPublishPermission("publish_actions");
        logIn("42");
        // Read reauthorization asks only for the read set; its screen is popped unanswered on the
        // next line.
        assertTrue(MutantsFacebook.reauthorizeWithReadPermissions());
        assertEquals(List.of("email"), shadowOf(game).getNextStartedActivityForResult().intent
                .getStringArrayListExtra("permissions"));
        // Publish reauthorization starts a second screen, and answer() pops that one.
        assertTrue(MutantsFacebook.reauthorizeWithPublishPermissions());
        Intent asked = answer(LoginManager.ACTION_LOGIN, LOGIN, RESULT_OK,
                new Intent().putExtra(CallbackManagerImpl.EXTRA_USER_ID, "42"));
        assertEquals(List.of("publish_actions"), asked.getStringArrayListExtra("permissions"));
        // The new grant is merged with the earlier one: {email} plus {publish_actions}.
        assertEquals(new HashSet<>(List.of("email", "publish_actions")),
                new HashSet<>(Arrays.asList(MutantsFacebook.getPermissions())));
    }

    @Test
    public void publishReauthorizationRefusesAReadPermission() {
        MutantsFacebook.addPublishPermission("publish_actions");
        // email is a read permission, so putting it in the publish set makes reauthorization
        // throw.
        MutantsFacebook.addPublishPermission("email");
        try {
            MutantsFacebook.reauthorizeWithPublishPermissions();
            fail("a read permission in the publish set");
        } catch (FacebookException e) {
            // The message names the offending permission in parentheses.
            assertTrue(e.getMessage().contains("(email)"));
        }
        // The refusal happens before any screen is started.
        assertNull(shadowOf(game).getNextStartedActivityForResult());
    }

    @Test
    public void logOutClearsTheTokenAndTheTrackerLogsInAgainUntilReset() {
        MutantsFacebook.addReadPermission("email");
        logIn("42");
        NativeRecorder.clear();
        // logOut returns true, clears the token and starts no screen itself.
        assertTrue(MutantsFacebook.logOut());
        assertEquals("", MutantsFacebook.getAccessToken());
        assertNull(shadowOf(game).getNextStartedActivityForResult());
        // After the looper runs, the tracker's reaction leaves the login unfinished and starts a
        // new login screen.
        idle();
        assertFalse(MutantsFacebook.isLoginProcessFinished());
        // The tracker's new login, answered by another user, reports success again.
        answer(LoginManager.ACTION_LOGIN, LOGIN, RESULT_OK, new Intent().putExtra(CallbackManagerImpl.EXTRA_USER_ID, "43"));
        assertEquals(List.of(true), args("facebookLoginCallback"));

        // After reset the tracker no longer reacts: logging out starts no screen and native hears
        // nothing more, so the list is still [true].
        MutantsFacebook.reset();
        MutantsFacebook.logOut();
        idle();
        assertNull(shadowOf(game).getNextStartedActivityForResult());
        assertEquals(List.of(true), args("facebookLoginCallback"));
    }

    @Test
    public void gameRequestShowsAndAnswersOkCancelOrTheErrorCode() {
        MutantsFacebook.gameRequest_Create();
        MutantsFacebook.gameRequest_AddRecipient("7");
        MutantsFacebook.gameRequest_AddRecipient("8");
        MutantsFacebook.gameRequest_SetMessage("Help me");
        MutantsFacebook.gameRequest_SetTitle("Mutants");
        // Optional data is passed through as an opaque string; the screen receives it unchanged as
        // "data".
        MutantsFacebook.gameRequest_SetOptionalData("gift=3");
        assertTrue(MutantsFacebook.gameRequest_Show());
        // EXTRA_ID carries the id of the sent request on success.
        Intent shown = answer(GameRequestDialog.ACTION_GAME_REQUEST, GAME_REQUEST, RESULT_OK,
                new Intent().putExtra(CallbackManagerImpl.EXTRA_ID, "r1"));
        assertEquals("Mutants", shown.getStringExtra("title"));
        assertEquals("Help me", shown.getStringExtra("message"));
        assertEquals("gift=3", shown.getStringExtra("data"));
        // Compared as sets, so recipient order does not matter.
        assertEquals(new HashSet<>(List.of("7", "8")), new HashSet<>(shown.getStringArrayListExtra("recipients")));

        MutantsFacebook.gameRequest_Show();
        answer(GameRequestDialog.ACTION_GAME_REQUEST, GAME_REQUEST, RESULT_CANCELED, null);
        MutantsFacebook.gameRequest_Show();
        answer(GameRequestDialog.ACTION_GAME_REQUEST, GAME_REQUEST, FAILED,
                new Intent().putExtra(CallbackManagerImpl.EXTRA_ERROR_CODE, 4201));
        // Success sends 0, cancel sends 1, and a failure sends the error code from the result's
        // extras (here 4201).
        assertEquals(List.of(0, 1, 4201), args("facebookGameRequestCallback"));
        assertTrue(MutantsFacebook.gameRequest_Destroy());
        // Destroy returns true only while content exists, so a second call returns false.
        assertFalse(MutantsFacebook.gameRequest_Destroy());
    }

    @Test
    public void shareLinkShowsAndAnswersOkCancelOrTheErrorCode() {
        MutantsFacebook.shareLink_Create();
        MutantsFacebook.shareLink_SetQuote("Join me");
        // No link: no mode can show it, and native hears nothing.
        assertFalse(MutantsFacebook.shareLink_Show());
        assertNull(shadowOf(game).getNextStartedActivityForResult());

        MutantsFacebook.shareLink_SetContentUrl("https://example.com/mutants");
        // With a content URL set, the share screen can start.
        assertTrue(MutantsFacebook.shareLink_Show());
        Intent shown = answer(ShareDialog.ACTION_SHARE, SHARE, RESULT_OK, new Intent().putExtra(CallbackManagerImpl.EXTRA_ID, "p1"));
        assertEquals("https://example.com/mutants", shown.getStringExtra("content_url"));
        assertEquals("Join me", shown.getStringExtra("quote"));
        MutantsFacebook.shareLink_Show();
        answer(ShareDialog.ACTION_SHARE, SHARE, RESULT_CANCELED, null);
        MutantsFacebook.shareLink_Show();
        answer(ShareDialog.ACTION_SHARE, SHARE, FAILED, new Intent().putExtra(CallbackManagerImpl.EXTRA_ERROR_CODE, 190));
        // The same mapping as game requests: 0 for success, 1 for cancel, the extras' error code
        // (190) on failure.
        assertEquals(List.of(0, 1, 190), args("facebookShareLinkCallback"));
    }

    @Test
    public void missingContentOrAnUncodedErrorAnswersMinusOne() {
        // Nothing created, or destroyed: -1 at once and no screen.
        assertFalse(MutantsFacebook.gameRequest_Show());
        MutantsFacebook.gameRequest_Create();
        MutantsFacebook.gameRequest_Destroy();
        // Both Show calls return false and send -1 at once, one before creation and one after
        // destroy.
        assertFalse(MutantsFacebook.gameRequest_Show());
        assertNull(shadowOf(game).getNextStartedActivityForResult());
        assertEquals(List.of(-1, -1), args("facebookGameRequestCallback"));

        MutantsFacebook.gameRequest_Create();
        MutantsFacebook.gameRequest_Show();
        // A failed result with no data carries no error code, so -1 is sent; it is the third -1 in
        // the list.
        answer(GameRequestDialog.ACTION_GAME_REQUEST, GAME_REQUEST, FAILED, null);
        assertEquals(List.of(-1, -1, -1), args("facebookGameRequestCallback"));

        MutantsFacebook.shareLink_Create();
        MutantsFacebook.shareLink_SetContentUrl("https://example.com/mutants");
        MutantsFacebook.shareLink_Show();
        // A failure with only a message and no code also sends -1.
        answer(ShareDialog.ACTION_SHARE, SHARE, FAILED, new Intent().putExtra(CallbackManagerImpl.EXTRA_ERROR_MESSAGE, "offline"));
        assertEquals(List.of(-1), args("facebookShareLinkCallback"));
    }

    /** Logs in through loginWithManager as {@code userId}, declining {@code declined}. */
    private void logIn(String userId, String... declined) {
        // The return value is not checked; answer() fails on its own if no login screen was
        // started.
        MutantsFacebook.loginWithManager(false);
        // The declined list is always attached, and it is empty when nothing is declined.
        answer(LoginManager.ACTION_LOGIN, LOGIN, RESULT_OK, new Intent().putExtra(CallbackManagerImpl.EXTRA_USER_ID, userId)
                .putStringArrayListExtra(CallbackManagerImpl.EXTRA_DECLINED_PERMISSIONS, new ArrayList<>(Arrays.asList(declined))));
    }

    /** Answers the next screen started for result, as the user would, through MutantsGame.onActivityResult. */
    private Intent answer(String action, int requestCode, int resultCode, Intent data) {
        // Pops the oldest started screen; with none left it is null and the next line throws.
        IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        assertEquals(requestCode, started.requestCode);
        // Goes through the activity's onActivityResult, the same path a real result would take.
        shadowOf(game).receiveResult(started.intent, resultCode, data);
        // Bridge callbacks may be posted, so the looper is drained before the caller asserts.
        idle();
        // Returned so the caller can check the extras the bridge put on the screen.
        return started.intent;
    }

    private static List<Object> args(String method) {
        // Recorded native calls are keyed by class and method, so the bridge's class name is
        // prefixed.
        return GameActivityTest.args("MutantsFacebook." + method);
    }

    private static void idle() {
        // Runs the tasks already due on the main looper; delayed tasks wait until the clock is
        // advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
