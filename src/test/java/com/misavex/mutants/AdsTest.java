/*
 * Robolectric tests that drive the ad and attribution bridges through their static entry points
 * and check what reaches the SDK classes and the native callbacks. The SDK classes expose static
 * counters and lists, and every test resets them in setUp before the activity is built. Building
 * the activity runs onCreate, which starts attribution. Bridge work is posted to the main looper,
 * so tests call idle before asserting on callbacks, which they read by name through
 * GameActivityTest.args.
 */
package com.misavex.mutants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.NativeRecorder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.ConsentFormError;
import unnamed.StoreProduct;
import unnamed.StorePurchase;

/** The ad and attribution bridges, called as the native game calls them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Names of the native callbacks the bridges report to; GameActivityTest.args gives the
     * recorded arguments for one name, in call order.
     */
    private static final String REQUEST = "MutantsAdMob.adMobRequestVideoCallback";
    private static final String PLAY = "MutantsAdMob.adMobPlayVideoCallback";
    private static final String FYBER_REQUEST = "MutantsFyber.fyberRequestVideoCallback";
    private static final String FYBER_PLAY = "MutantsFyber.fyberPlayVideoCallback";

    private ActivityController<MutantsGame> game;

    @Before
    public void setUp() {
        // Static recorders and SDK fields outlive a test, so everything is reset first; otherwise
        // counts such as initializations and shows would add up across tests.
        NativeRecorder.clear();
        MutantsAdMob.reset();
        UserMessagingPlatform.consentRequired = false;
        UserMessagingPlatform.updateError = null;
        UserMessagingPlatform.formError = null;
        UserMessagingPlatform.formsShown = 0;
        UserMessagingPlatform.consentObtained = false;
        MobileAds.initializations = 0;
        RewardedAd.loads.clear();
        RewardedAd.shows = 0;
        IronSource.reset();
        // It must run before trackedEvents is cleared, so the leftover event lands in the list
        // that is then emptied.
        MutantsAdjust.adjustEvent_Apply(); // sends any event a former test left pending
        Adjust.trackedEvents.clear();
        Adjust.config = null;
        Adjust.paused = false;
        // AppsFlyer is cleared before the activity is built, because creating the activity sets
        // the dev key and starts the SDK, which appsFlyerStartsWithTheResourceKeyOnCreate checks.
        AppsFlyerLib.getInstance().devKey = null;
        AppsFlyerLib.getInstance().started = false;
        AppsFlyerLib.getInstance().eventNames.clear();
        AppsFlyerLib.getInstance().eventValues.clear();
        // setup runs create, start and resume; the idle after it drains anything they posted, so
        // each test starts from a quiet looper.
        game = Robolectric.buildActivity(MutantsGame.class).setup();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects only WARN-level messages of the MutantsAdMob tag, in log order.
     */
    private static List<String> warnings() {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MutantsAdMob")) {
            if (item.type == Log.WARN) {
                found.add(item.msg);
            }
        }
        return found;
    }

    @Test
    public void adMobStartsAfterConsentFormThenLoadsAndPlaysVideoAcrossPauseResume() {
        // With consent required, the bridge must show the form once before initializing the SDK
        // and loading the unit.
        UserMessagingPlatform.consentRequired = true;
        assertTrue(MutantsAdMob.start("unit-1"));
        // The early request still yields a single true on the request callback once the looper
        // runs, so it is held rather than refused.
        assertTrue(MutantsAdMob.requestVideo()); // asked before the SDK is ready
        idle();
        assertEquals(1, UserMessagingPlatform.formsShown);
        assertEquals(1, MobileAds.initializations);
        assertEquals(Collections.singletonList("unit-1"), RewardedAd.loads);
        assertEquals(Collections.singletonList(true), GameActivityTest.args(REQUEST));

        // A pause and resume between load and play must not drop the loaded ad.
        game.pause();
        game.resume();
        assertTrue(MutantsAdMob.playVideo());
        idle();
        assertEquals(1, RewardedAd.shows);
        assertEquals(Collections.singletonList(true), GameActivityTest.args(PLAY));
        assertFalse("a shown video is used up", MutantsAdMob.playVideo());
    }

    @Test
    public void adMobNoVideoReady() {
        // An empty unit id leaves nothing to load: play is refused both before and after a
        // request, the request reports false, and nothing is shown.
        MutantsAdMob.start("");
        idle();
        assertFalse(MutantsAdMob.playVideo());
        MutantsAdMob.requestVideo();
        idle();
        assertEquals(Collections.singletonList(false), GameActivityTest.args(REQUEST));
        assertFalse(MutantsAdMob.playVideo());
        idle();
        assertEquals(0, RewardedAd.shows);
        assertTrue(GameActivityTest.args(PLAY).isEmpty());
    }

    @Test
    public void adMobConsentErrorsAreLoggedAndSdkStillStarted() {
        // An update error is logged as a warning with its code and message, yet the SDK still
        // initializes and the load succeeds.
        UserMessagingPlatform.updateError = new ConsentFormError(2, "no network");
        MutantsAdMob.start("unit-1");
        idle();
        MutantsAdMob.requestVideo();
        idle();
        assertEquals(Collections.singletonList("consent info update failed: 2 no network"), warnings());
        assertEquals(1, MobileAds.initializations);
        assertEquals(Collections.singletonList(true), GameActivityTest.args(REQUEST));

        // reset clears the bridge but not MobileAds.initializations or the recorder, so the second
        // run expects two initializations and a second true request result.
        MutantsAdMob.reset();
        ShadowLog.clear();
        UserMessagingPlatform.updateError = null;
        UserMessagingPlatform.consentRequired = true;
        // A form error keeps the form from counting as shown but still lets the SDK start.
        UserMessagingPlatform.formError = new ConsentFormError(3, "form unavailable");
        MutantsAdMob.start("unit-1");
        idle();
        MutantsAdMob.requestVideo();
        idle();
        assertEquals(Collections.singletonList("consent form failed: 3 form unavailable"), warnings());
        assertEquals(0, UserMessagingPlatform.formsShown);
        assertEquals(2, MobileAds.initializations);
        assertEquals(Arrays.asList(true, true), GameActivityTest.args(REQUEST));
    }

    @Test
    public void fyberStartsWithItsAppIdThenRequestsAndPlaysVideo() {
        // start hands the app id and user id through to IronSource as its app key and user id.
        assertTrue(MutantsFyber.start("fyber-app", "user-7"));
        assertEquals("fyber-app", IronSource.appKey);
        assertEquals("user-7", IronSource.userId);
        assertTrue(MutantsFyber.requestVideo());
        idle();
        assertEquals(Collections.singletonList(true), GameActivityTest.args(FYBER_REQUEST));

        assertTrue(MutantsFyber.playVideo());
        idle();
        assertEquals(1, IronSource.shows);
        assertEquals(Collections.singletonList(true), GameActivityTest.args(FYBER_PLAY));
        // The close reports the used-up video, then the next one arrives.
        assertEquals(Arrays.asList(true, false, true), GameActivityTest.args(FYBER_REQUEST));
    }

    @Test
    public void fyberPlayVideoFalseWhenNoVideoReady() {
        // Without a start or a request there is nothing to show, so play returns false and no play
        // callback is sent.
        assertFalse(MutantsFyber.playVideo());
        idle();
        assertEquals(0, IronSource.shows);
        assertTrue(GameActivityTest.args(FYBER_PLAY).isEmpty());
    }

    @Test
    public void adjustInitSetsEachLogLevelAndSuppressesUnknownOnes() {
        // Names and expected levels pair by index; the last, unknown name maps to
        // LogLevel.SUPRESS.
        String[] names = {"verbose", "debug", "info", "warn", "error", "assert", "loud"};
        LogLevel[] levels = {LogLevel.VERBOSE, LogLevel.DEBUG, LogLevel.INFO, LogLevel.WARN,
                LogLevel.ERROR, LogLevel.ASSERT, LogLevel.SUPRESS};
        for (int i = 0; i < names.length; i++) {
            assertTrue(MutantsAdjust.init("app-token", "sandbox", names[i]));
            assertEquals(levels[i], Adjust.config.logLevel);
        }
        // Token and environment are checked once, on the config left by the last init call.
        assertEquals("app-token", Adjust.config.appToken);
        assertEquals("sandbox", Adjust.config.environment);
    }

    @Test
    public void adjustEventIsTrackedOnceOnApply() {
        MutantsAdjust.adjustEvent_Create("evt-1");
        MutantsAdjust.adjustEvent_AddCallbackParameter("level", "3");
        MutantsAdjust.adjustEvent_SetRevenue(1.99, "EUR");
        // Apply sends the pending event and forgets it, so the second Apply tracks nothing.
        MutantsAdjust.adjustEvent_Apply();
        MutantsAdjust.adjustEvent_Apply();
        assertEquals(1, Adjust.trackedEvents.size());
        AdjustEvent event = Adjust.trackedEvents.get(0);
        assertEquals("evt-1", event.eventToken);
        assertEquals(Collections.singletonMap("level", "3"), event.callbackParameters);
        assertEquals(1.99, event.revenue, 0);
        assertEquals("EUR", event.currency);
    }

    @Test
    public void adjustParametersWithNoPendingEventAreDropped() {
        // Parameters and revenue given with no pending event, whether before the first Create or
        // after an Apply, are dropped rather than kept for the next event.
        MutantsAdjust.adjustEvent_AddCallbackParameter("early", "1");
        MutantsAdjust.adjustEvent_SetRevenue(5, "USD");
        MutantsAdjust.adjustEvent_Create("evt-2");
        MutantsAdjust.adjustEvent_Apply();
        MutantsAdjust.adjustEvent_AddCallbackParameter("late", "2");
        MutantsAdjust.adjustEvent_Create("evt-3");
        MutantsAdjust.adjustEvent_Apply();
        assertEquals(2, Adjust.trackedEvents.size());
        for (AdjustEvent event : Adjust.trackedEvents) {
            assertTrue(event.callbackParameters.isEmpty());
            // A null revenue shows the revenue was never set on the event.
            assertNull(event.revenue);
        }
    }

    @Test
    public void adjustLifecycleCallbacksPauseAndResumeTheSdk() {
        // After init, the activity lifecycle callbacks pause the SDK on activity pause and resume
        // it on activity resume.
        MutantsAdjust.init("app-token", "sandbox", "info");
        game.pause();
        assertTrue(Adjust.paused);
        game.resume();
        assertFalse(Adjust.paused);
    }

    @Test
    public void appsFlyerStartsWithTheResourceKeyOnCreate() {
        // setUp cleared the key, so this value was set again while the activity was being created.
        assertEquals("mutants-dev", AppsFlyerLib.getInstance().devKey);
        assertTrue(AppsFlyerLib.getInstance().started);
    }

    @Test
    public void appsFlyerPurchaseWithoutOfferHasNoRevenueAndNothingIsLoggedAfterReset() throws Exception {
        // The purchase JSON carries only the product and order ids the event needs.
        StorePurchase purchase = new StorePurchase("{\"productId\":\"gems\",\"orderId\":\"GPA.1\"}", "sig");
        StoreProduct noOffer = new StoreProduct("{\"productId\":\"gems\",\"type\":\"inapp\"}");
        // The first call finds a product without offer details and the second finds no product at
        // all; both still log a purchase event, but without revenue or currency.
        MutantsAppsFlyer.trackPurchase(purchase, Collections.singletonMap("gems", noOffer));
        MutantsAppsFlyer.trackPurchase(purchase, Collections.emptyMap());
        AppsFlyerLib lib = AppsFlyerLib.getInstance();
        assertEquals(Arrays.asList("af_purchase", "af_purchase"), lib.eventNames);
        for (Map<String, Object> values : lib.eventValues) {
            assertEquals("gems", values.get("af_content_id"));
            assertEquals("GPA.1", values.get("af_order_id"));
            assertFalse(values.containsKey("af_revenue") || values.containsKey("af_currency"));
        }

        // Once the activity is destroyed, tracking is ignored, so the event count stays at the two
        // from before.
        game.pause().stop().destroy();
        MutantsAppsFlyer.trackPurchase(purchase, Collections.singletonMap("gems", noOffer));
        assertEquals(2, lib.eventNames.size());
    }
}
