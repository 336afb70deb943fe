/*
 * Drives MutantsGoogleSignIn and MutantsPlayServices through their static entry points, as the
 * native game calls them, and checks the callbacks that NativeRecorder records under each
 * "Class.method" name. The recorder, the log and the unnamed backends hold static state, so setUp
 * resets all of them and then builds a MutantsGame activity for every test. Credential callbacks
 * arrive asynchronously and are polled with waitFor. Play Games calls that block are run through
 * offMain, which keeps idling the main looper while they wait. ID tokens are split and decoded
 * with claims so the tests can read their aud and nonce.
 */
package com.misavex.mutants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.NativeRecorder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import unnamed.ApiCaller;
import unnamed.CredentialBackend;
import unnamed.ProviderFactory;
import unnamed.ServicesAvailability;

/** Google credential sign-in and Play Games, called as the native game calls them. */
@RunWith(RobolectricTestRunner.class)
public class GoogleServicesTest {
    /**
     * Each name is the key passed to NativeRecorder.calls, so a misspelt name finds no calls and
     * makes every isEmpty check pass without testing anything.
     */
    private static final String LOGIN = "MutantsGoogleSignIn.googleLoginCallback";
    private static final String SIGNED_IN = "MutantsPlayServices.onSignInCallback";
    private static final String SIGNED_OUT = "MutantsPlayServices.onSignOutCallback";
    private static final String ERROR = "MutantsPlayServices.onErrorCallback";
    private static final String LOADED = "MutantsPlayServices.onAchievementsLoadedCallback";

    private MutantsGame game;

    @Before
    public void setUp() {
        // These are static and outlive a test, so they are reset before the activity is built;
        // otherwise calls and logs from an earlier test would be counted here.
        NativeRecorder.clear();
        ShadowLog.clear();
        CredentialBackend.setAccount("player@example.com");
        ProviderFactory.setInstalled(true);
        ApiCaller.reset();
        ServicesAvailability.setResult(ConnectionResult.SUCCESS);
        // setup() runs create, start and resume; the activity receives onActivityResult and is
        // where showAchievements' screen is started from.
        game = Robolectric.buildActivity(MutantsGame.class).setup().get();
    }

    @Test
    public void loginSendsIdTokenAndSetsUserId() throws Exception {
        MutantsGoogleSignIn.init("server-id");
        MutantsGoogleSignIn.login();
        // The first argument of the first login callback is the ID token, and its payload's aud
        // claim must equal the id given to init.
        String token = (String) waitFor(LOGIN, 1).get(0).args[0];
        assertEquals("server-id", claims(token).getString("aud"));
        assertEquals("player@example.com", MutantsGoogleSignIn.getUserId());
    }

    @Test
    public void loginGivesUpWithEmptyTokenAfterFiveAttemptsOrOnAnotherError() throws Exception {
        // With no account every attempt fails: the test expects five "Get onError" log lines and
        // then exactly one callback with an empty token.
        CredentialBackend.setAccount(null);
        MutantsGoogleSignIn.init("server-id");
        MutantsGoogleSignIn.login();
        assertEquals("", waitFor(LOGIN, 1).get(0).args[0]);
        // The pause gives any further retry time to send a second callback, which the count of one
        // rules out.
        Thread.sleep(200);
        assertEquals(1, NativeRecorder.calls(LOGIN).size());
        long attempts = ShadowLog.getLogsForTag("MutantsGoogleSignIn").stream()
                .filter(item -> item.msg.startsWith("Get onError")).count();
        assertEquals(5, attempts);

        // With no provider installed, a second login is also expected to end with an empty token,
        // which adds the second "" entry.
        ProviderFactory.setInstalled(false);
        MutantsGoogleSignIn.login();
        assertEquals(List.of("", ""), GameActivityTest.args(LOGIN));
    }

    @Test
    public void logOutClearsTheAuthorizedAccount() throws Exception {
        MutantsGoogleSignIn.init("server-id");
        MutantsGoogleSignIn.login();
        // Nonces are compared rather than whole tokens: the login made while authorized must carry
        // a different nonce from the first, and the login after logOut must carry the first nonce
        // again.
        String first = nonce(waitFor(LOGIN, 1).get(0));
        MutantsGoogleSignIn.login();
        String authorized = nonce(waitFor(LOGIN, 2).get(1));
        MutantsGoogleSignIn.logOut();
        MutantsGoogleSignIn.login();
        String afterLogOut = nonce(waitFor(LOGIN, 3).get(2));
        assertNotEquals(first, authorized);
        assertEquals(first, afterLogOut);
    }

    @Test
    public void emptyServerClientIdFailsInit() {
        try {
            // AssertionError is not an IllegalArgumentException, so it escapes the catch and fails
            // the test if init returns normally; the message must match exactly.
            MutantsGoogleSignIn.init("");
            throw new AssertionError("init accepted an empty server client id");
        } catch (IllegalArgumentException expected) {
            assertEquals("serverClientId should not be empty", expected.getMessage());
        }
    }

    @Test
    public void signInActivityResultSendsAccountTokenOnlyForItsCode() {
        Intent data = new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("acct-7", "token-7"));
        // 5100 is not the code this result is expected under, and a cancelled 6100 result carries
        // no account, so neither may send a login; only the RESULT_OK 6100 result passes the
        // account's token and id.
        game.onActivityResult(5100, Activity.RESULT_OK, data);
        game.onActivityResult(6100, Activity.RESULT_CANCELED, null);
        assertTrue(NativeRecorder.calls(LOGIN).isEmpty());
        game.onActivityResult(6100, Activity.RESULT_OK, data);
        assertEquals(1, NativeRecorder.calls(LOGIN).size());
        assertEquals("token-7", NativeRecorder.calls(LOGIN).get(0).args[0]);
        assertEquals("acct-7", MutantsGoogleSignIn.getUserId());
    }

    @Test
    public void nonceIs43UrlSafeCharactersAndFresh() {
        String nonce = MutantsGoogleSignIn.generateSecureRandomNonce();
        // 43 base64url characters is the length of 32 bytes encoded without padding (32 × 4 / 3,
        // rounded up); a second call must give a different value.
        assertTrue(nonce, nonce.matches("[A-Za-z0-9_-]{43}"));
        assertNotEquals(nonce, MutantsGoogleSignIn.generateSecureRandomNonce());
    }

    @Test
    public void availableOnlyWhenServicesAnswerSuccess() {
        // setUp answered SUCCESS; any other result, such as SERVICE_MISSING, must make it report
        // false.
        assertTrue(MutantsPlayServices.isAvailable());
        ServicesAvailability.setResult(ConnectionResult.SERVICE_MISSING);
        assertFalse(MutantsPlayServices.isAvailable());
    }

    @Test
    public void initSignsInWithPlayerIdAndSignOutClearsIt() throws Exception {
        // init blocks, so it runs off the main thread; it must send one sign-in callback and leave
        // a non-empty player id equal to ApiCaller's.
        offMain(() -> MutantsPlayServices.init("0"));
        assertEquals(1, NativeRecorder.calls(SIGNED_IN).size());
        assertEquals(ApiCaller.playerId(), MutantsPlayServices.getPlayerID());
        assertFalse(MutantsPlayServices.getPlayerID().isEmpty());
        MutantsPlayServices.signOut();
        assertEquals("", MutantsPlayServices.getPlayerID());
        // signOut empties the id but is not expected to send SIGNED_OUT; in the next test that
        // callback comes from a failed sign-in.
        assertTrue(NativeRecorder.calls(SIGNED_OUT).isEmpty());
    }

    @Test
    public void signInErrorsAreReportedWithSignOut() throws Exception {
        MutantsPlayServices.init("0"); // on the main thread the blocking wait throws
        // Run on the main thread, init is expected to report error 5 instead of signing in; a
        // failing ApiCaller during signIn then adds a second 5, one SIGNED_OUT and no sign-in.
        assertEquals(5, NativeRecorder.calls(ERROR).get(0).args[0]);
        ApiCaller.setFailing(true);
        offMain(MutantsPlayServices::signIn);
        assertEquals(2, NativeRecorder.calls(ERROR).size());
        assertEquals(5, NativeRecorder.calls(ERROR).get(1).args[0]);
        assertEquals(1, NativeRecorder.calls(SIGNED_OUT).size());
        assertTrue(NativeRecorder.calls(SIGNED_IN).isEmpty());
        assertEquals("", MutantsPlayServices.getPlayerID());
    }

    @Test
    public void achievementsKeepStepsAndUnlocksAndLoad() throws Exception {
        // The achievement with 5 total steps is expected to load with type 1, and the one with 0
        // steps with type 0.
        ApiCaller.defineAchievement("ach_walk", "Walker", "Walk five times", 5);
        ApiCaller.defineAchievement("ach_win", "Winner", "Win once", 0);
        offMain(() -> MutantsPlayServices.init("0"));
        // After 2 of 5 steps ach_walk is expected with status 1 and current steps 2; the unlocked
        // ach_win is expected with status 0.
        MutantsPlayServices.incrementAchievement("ach_walk", 2);
        MutantsPlayServices.unlockAchievement("ach_win");
        offMain(MutantsPlayServices::loadAchievements);
        // The whole list arrives as one array in the first argument of the first LOADED call, in
        // the order the achievements were defined.
        MutantsPlayServices.GooglePlayAchievementInfos[] infos =
                (MutantsPlayServices.GooglePlayAchievementInfos[]) NativeRecorder.calls(LOADED).get(0).args[0];
        assertEquals(2, infos.length);
        assertEquals("ach_walk", infos[0].m_Id);
        assertEquals("Walker", infos[0].m_Name);
        assertEquals("Walk five times", infos[0].m_Description);
        assertEquals(1, infos[0].m_Type);
        assertEquals(1, infos[0].m_Status);
        assertEquals(2, infos[0].m_CurrentSteps);
        assertEquals(5, infos[0].m_TotalSteps);
        assertEquals("ach_win", infos[1].m_Id);
        assertEquals(0, infos[1].m_Type);
        assertEquals(0, infos[1].m_Status);
        assertTrue(NativeRecorder.calls(ERROR).isEmpty());
    }

    @Test
    public void loadWithNoRowsSendsNothingAndFailureIsReported() throws Exception {
        offMain(() -> MutantsPlayServices.init("0"));
        // With no achievements defined, loading sends neither LOADED nor ERROR; a failing load
        // then reports error 0 and still sends no LOADED.
        offMain(MutantsPlayServices::loadAchievements);
        assertTrue(NativeRecorder.calls(LOADED).isEmpty());
        assertTrue(NativeRecorder.calls(ERROR).isEmpty());
        ApiCaller.setFailing(true);
        offMain(MutantsPlayServices::loadAchievements);
        assertTrue(NativeRecorder.calls(LOADED).isEmpty());
        assertEquals(0, NativeRecorder.calls(ERROR).get(0).args[0]);
    }

    @Test
    public void showAchievementsStartsScreenForResult() throws Exception {
        offMain(() -> MutantsPlayServices.init("0"));
        MutantsPlayServices.showAchievements();
        // Idling runs any work posted to the main looper before the started intent is read;
        // request code 5101 and the games achievements action are expected.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(5101, started.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", started.intent.getAction());
    }

    @Test
    public void serverAuthCodeOrEmptyWithError() throws Exception {
        // A one-element array lets the lambda store its result, since a lambda may only capture
        // effectively final locals.
        String[] code = new String[1];
        offMain(() -> MutantsPlayServices.init("0"));
        offMain(() -> code[0] = MutantsPlayServices.getServerAuthCode());
        assertFalse(code[0].isEmpty());
        assertTrue(NativeRecorder.calls(ERROR).isEmpty());
        ApiCaller.setFailing(true);
        offMain(() -> code[0] = MutantsPlayServices.getServerAuthCode());
        // On failure the code is "" and exactly one error is reported.
        assertEquals("", code[0]);
        assertEquals(1, NativeRecorder.calls(ERROR).size());
    }

    /** Runs a blocking bridge call on its own thread, as the native game does, idling the main looper. */
    private static void offMain(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        while (thread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            // join(10) waits at most 10 ms, so the loop keeps idling the main looper; a call that
            // waits for main-thread work would otherwise never finish.
            thread.join(10);
        }
    }

    /** Waits for the credential callbacks, which arrive on the provider's executor thread. */
    private static List<NativeRecorder.Call> waitFor(String name, int count) throws InterruptedException {
        // The deadline is 5 s; if the callbacks never come, the assert below fails with the real
        // count instead of the test hanging.
        long end = System.currentTimeMillis() + 5000;
        while (NativeRecorder.calls(name).size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // This also fails when more callbacks arrived than expected, such as an extra retry
        // result.
        assertEquals(count, NativeRecorder.calls(name).size());
        return NativeRecorder.calls(name);
    }

    private static JSONObject claims(String token) throws Exception {
        // split("\\.") gives header, payload and signature; index 1 is the JSON payload, and the
        // URL-safe decoder also accepts it without padding.
        return new JSONObject(new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8));
    }

    private static String nonce(NativeRecorder.Call login) throws Exception {
        // Reads the nonce claim of the token in the call's first argument.
        return claims((String) login.args[0]).getString("nonce");
    }
}
