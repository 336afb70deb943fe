/*
 * Checks under Robolectric that several provider processes start one manager, that activity
 * lifecycle events reach the broker in order, and that the broker's codes set the experiment row
 * other apps query. DekuBrokerStandIn records each manager call as a string and sends codes back
 * through tell, whose result shows whether a code was accepted. Each test wires or withholds the
 * broker before building the game, because the manager binds while the game starts up.
 */
package com.misavex.mutants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.google.android.play.deku.DekuContentProvider$Process0;
import com.google.android.play.deku.DekuContentProvider$Process1;
import com.google.android.play.deku.DekuContentProvider$Process2;
import com.google.android.play.deku.DekuContentProvider$Process3;
import com.google.android.play.deku.DekuContentProvider$Process4;
import com.google.android.play.deku.DekuContentProvider$Process5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import unnamed.DekuBrokerStandIn;

/** The Play Games sidekick: providers, lifecycle manager, broker and experiment data. */
@RunWith(RobolectricTestRunner.class)
public class DekuTest {
    /**
     * The bind action and the provider authority prefix; the provider created for process n
     * answers under the prefix plus n.
     */
    private static final String ACTION = "com.google.android.play.deku.action.BIND_DEKU_BROKER_SERVICE";
    private static final String AUTHORITY = "com.misavex.mutants.gpdeku.contentprovider";
    private static final String GAME = MutantsGame.class.getName();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** The Play Store's broker, bound as Android binds it for the manager's intent. */
    private DekuBrokerStandIn wireBroker() {
        DekuBrokerStandIn broker = Robolectric.setupService(DekuBrokerStandIn.class);
        // A bind must match this exact intent, action plus package, for Robolectric to hand back
        // the broker's binder.
        Intent intent = new Intent(ACTION).setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.android.vending", DekuBrokerStandIn.class.getName()), broker.onBind(intent));
        return broker;
    }

    private static void createProvider(Class<? extends ContentProvider> type, int n) {
        Robolectric.buildContentProvider(type).create(AUTHORITY + n);
    }

    private ActivityController<MutantsGame> startGame() {
        ActivityController<MutantsGame> game = Robolectric.buildActivity(MutantsGame.class).setup();
        // Idling lets the posted bind and lifecycle work reach the broker before the test inspects
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    /** The experiment row as another app reads it: in_treatment, in_control, sidekick_rendered. */
    private List<Integer> query(int n, String path) {
        // A null projection asks for every column; null comes back when that provider or path
        // gives no cursor, and the method passes that on.
        Cursor c = app.getContentResolver().query(Uri.parse("content://" + AUTHORITY + n + "/" + path),
                null, null, null, null);
        if (c == null) {
            return null;
        }
        // The row must exist even before any broker answer, and it then reads as all zeros.
        assertTrue(c.moveToFirst());
        return Arrays.asList(c.getInt(c.getColumnIndexOrThrow("in_treatment")),
                c.getInt(c.getColumnIndexOrThrow("in_control")),
                c.getInt(c.getColumnIndexOrThrow("sidekick_rendered")));
    }

    private static long count(List<String> calls, String call) {
        return calls.stream().filter(call::equals).count();
    }

    @Test
    public void providersOfOneProcessStartOneManager() {
        // All six process providers are created in one process, yet register and the first resume
        // reach the broker once each, so only one manager starts.
        DekuBrokerStandIn broker = wireBroker();
        createProvider(DekuContentProvider$Process0.class, 0);
        createProvider(DekuContentProvider$Process1.class, 1);
        createProvider(DekuContentProvider$Process2.class, 2);
        createProvider(DekuContentProvider$Process3.class, 3);
        createProvider(DekuContentProvider$Process4.class, 4);
        createProvider(DekuContentProvider$Process5.class, 5);
        startGame();
        assertEquals(1, count(broker.calls(), "register com.misavex.mutants"));
        assertEquals(1, count(broker.calls(), "onActivityResumed " + GAME));
    }

    @Test
    public void queryAnswersStoredTreatmentAndRendered() throws Exception {
        DekuBrokerStandIn broker = wireBroker();
        createProvider(DekuContentProvider$Process0.class, 0);
        startGame();
        assertEquals(Arrays.asList(0, 0, 0), query(0, "sidekickexperimentdata"));
        // Code 5 sets treatment from its value, 1 meaning in treatment and 2 in control; code 6
        // sets the rendered flag.
        assertTrue(broker.tell(5, 1));
        assertTrue(broker.tell(6, 1));
        // After 5:1 and 6:1 the row reads 1, 0, 1; after 5:2 and 6:0 it flips to 0, 1, 0.
        assertEquals(Arrays.asList(1, 0, 1), query(0, "sidekickexperimentdata"));
        assertTrue(broker.tell(5, 2));
        assertTrue(broker.tell(6, 0));
        assertEquals(Arrays.asList(0, 1, 0), query(0, "sidekickexperimentdata"));
    }

    @Test
    public void queryGivesUnknownColumnNullAndKeepsKnownOnes() throws Exception {
        DekuBrokerStandIn broker = wireBroker();
        createProvider(DekuContentProvider$Process0.class, 0);
        startGame();
        assertTrue(broker.tell(5, 2));
        // An unknown column between two known ones gives null in its slot, while the known ones
        // keep their values and positions.
        Cursor c = app.getContentResolver().query(Uri.parse("content://" + AUTHORITY + "0/sidekickexperimentdata"),
                new String[] {"in_treatment", "player_level", "in_control"}, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals(0, c.getInt(0));
        assertTrue(c.isNull(1));
        assertFalse(c.isNull(2));
        assertEquals(1, c.getInt(2));
    }

    @Test
    public void controllerHearsActivityLifecycle() {
        DekuBrokerStandIn broker = wireBroker();
        createProvider(DekuContentProvider$Process0.class, 0);
        ActivityController<MutantsGame> game = startGame();
        // recreate pauses, stops and destroys the old instance, then creates, starts and resumes a
        // new one; the expected list shows that the first launch reports only register and resume.
        game.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        game.pause().stop().destroy();
        assertEquals(Arrays.asList("register com.misavex.mutants", "onActivityResumed " + GAME,
                "onActivityPaused " + GAME, "onActivityStopped " + GAME, "onActivityDestroyed " + GAME,
                "onActivityCreated " + GAME, "onActivityStarted " + GAME, "onActivityResumed " + GAME,
                "onActivityPaused " + GAME, "onActivityStopped " + GAME, "onActivityDestroyed " + GAME),
                broker.calls());
    }

    @Test
    public void unboundBrokerLeavesGameAndProviderWorking() {
        // With the bind action unbindable, the game must keep running and the provider still
        // answers its default zeros.
        shadowOf(app).declareActionUnbindable(ACTION);
        createProvider(DekuContentProvider$Process0.class, 0);
        ActivityController<MutantsGame> game = startGame();
        game.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.get().isFinishing());
        assertEquals(Arrays.asList(0, 0, 0), query(0, "sidekickexperimentdata"));
    }

    @Test
    public void queryAnswersOnlyExperimentPathOfFirstProvider() {
        // Provider 3 gives no cursor, and provider 0 gives none for a path other than
        // sidekickexperimentdata.
        createProvider(DekuContentProvider$Process0.class, 0);
        createProvider(DekuContentProvider$Process3.class, 3);
        assertNull(query(3, "sidekickexperimentdata"));
        assertNull(query(0, "other"));
    }

    @Test
    public void brokerWithoutBinderIsUnboundAndNotAskedAgain() {
        // Without wireBroker the bind gets no binder; the manager unbinds that connection once,
        // and later resumes do not bind again.
        createProvider(DekuContentProvider$Process0.class, 0);
        ActivityController<MutantsGame> game = startGame();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        game.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void callbackRefusesUnknownCodesAndUnbindsOnError() throws Exception {
        DekuBrokerStandIn broker = wireBroker();
        createProvider(DekuContentProvider$Process0.class, 0);
        ActivityController<MutantsGame> game = startGame();
        // The unknown code 77 is refused; code 5 with value 3 is accepted but leaves both flags 0.
        assertFalse(broker.tell(77, 1));
        assertTrue(broker.tell(5, 3));
        assertEquals(Arrays.asList(0, 0, 0), query(0, "sidekickexperimentdata"));
        // Code 2 with value -12 makes the manager unbind, after which pauses are no longer
        // forwarded.
        assertTrue(broker.tell(2, -12));
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        game.pause();
        assertEquals(0, count(broker.calls(), "onActivityPaused " + GAME));
    }
}
