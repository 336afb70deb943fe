/*
 * Forwards the app's activity lifecycle and display changes to a remote controller over binder
 * transactions. After initialize registers this object for activity callbacks and display events,
 * the first resumed activity starts a bind to a broker service. The controller, the connection
 * flags and the protocol version then arrive through public setters. Each lifecycle callback
 * builds a parcel from the controller proxy, writes the activity class name and an empty bundle,
 * and sends it under its own transaction code. A resume also sends the window token, bounds and
 * density once every precondition holds. Mutable state is guarded by this object's monitor, and
 * failures are logged locally and, where a controller exists, reported to it with a numeric
 * failure code.
 */
package com.google.android.play.deku;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.UriMatcher;
import android.database.Cursor;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowMetrics;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.play.deku.screencapture.ScreenCaptureManager;

import unnamed.DekuBrokerService;
import unnamed.DekuLogger;
import unnamed.DekuServiceConnection;
import unnamed.DekuServiceController;
import unnamed.DekuServiceControllerProxy;
import unnamed.DekuServiceStub;
import unnamed.DekuServiceStubImpl;
import unnamed.GameStateManager;
import unnamed.IndexedRunnable;
import unnamed.ParcelHelper;
import unnamed.SidekickExperimentDbHelper;

/**
 * Kept so that code shrinking leaves the class and its members in place; one instance serves as
 * both the activity lifecycle listener and the display listener.
 */
@Keep
public class DekuLifecycleManager implements Application.ActivityLifecycleCallbacks, DisplayManager.DisplayListener {
    private static final String TAG = "DekuLifecycleManager";
    private static final int MAX_BIND_ATTEMPTS = 5;
    /**
     * Match code URI_MATCHER returns for the experiment data path; any other URI yields
     * UriMatcher.NO_MATCH.
     */
    private static final int EXPERIMENT_INFO_URI = 1;
    /**
     * Static and shared by every instance, and it only gains its entry when initialize runs, so
     * before that every URI falls to the default branch of getExperimentDataCursor.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    private final DekuServiceStubImpl dekuControllerCallback = new DekuServiceStubImpl(this);
    /**
     * The same connection object is passed to bindService and unbindService, which Android
     * requires for the unbind to match the binding.
     */
    private final ServiceConnection dekuConnection = new DekuServiceConnection(this);

    // Guarded by this.
    private IBinder windowToken = null;
    // Guarded by this.
    private Activity activity = null;
    // Guarded by this.
    private String lastResumedActivityName = null;
    // Guarded by this.
    private boolean activityInForeground = false;
    // Guarded by this.
    private DekuBrokerService iDekuBrokerService = null;
    // Guarded by this.
    private DekuServiceController iDekuControllerService = null;
    // Guarded by this.
    private boolean isBound = false;
    // Guarded by this.
    private boolean connected = false;
    // Guarded by this.
    private int bindAttempts = 0;
    // Guarded by this.
    private int dekuPlayVersion = -1;

    /**
     * Tied to the main looper, so display callbacks registered with it run on the main thread
     * whichever thread built this object.
     */
    private Handler mainThreadHandler;
    private final Application application;
    private final DekuLogger dekuLogger;

    /**
     * Stays null below API 33, or when initialize fails before creating it; handleResumedWindow
     * checks for null before using it.
     */
    private ScreenCaptureManager screenCaptureManager;
    private final DisplayManager displayManager;
    private final SidekickExperimentDbHelper sidekickExperimentInfoManager;
    @NonNull
    public static final String PATH_EXPERIMENT_DATA = "sidekickexperimentdata";

    @NonNull
    public static final String AUTHORITY_SUFFIX = ".gpdeku.contentprovider0";

    /**
     * Created in initialize; onActivityPaused checks it for null and pauses it under its own
     * monitor while already holding this manager's monitor.
     */
    private GameStateManager gameStateManager;

    /**
     * Gates both the creation of ScreenCaptureManager in initialize and the public
     * isScreenCaptureAvailable.
     */
    private static boolean isScreenCaptureSupported() {
        // Screen capture is supported on API 33 and above.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU);
    }

    @Keep
    public DekuLifecycleManager(@NonNull Context context) {
        // Resolves the application context, so a passed-in activity is not retained; the cast
        // throws ClassCastException if that context is not an Application.
        this((Application) context.getApplicationContext(), new DekuLogger(context));
    }

    public DekuLifecycleManager(Application application, DekuLogger dekuLogger) {
        this.application = application;
        this.dekuLogger = dekuLogger;
        this.mainThreadHandler = new Handler(Looper.getMainLooper());
        this.displayManager = (DisplayManager) application.getSystemService(Context.DISPLAY_SERVICE);

        // Passes the database file name, a null third argument and 1; the helper exists from
        // construction onward, independent of initialize.
        sidekickExperimentInfoManager = new SidekickExperimentDbHelper(
                application, "sidekick_experiment_info.db", null, 1);
    }

    @Keep
    public void initialize() {
        // All steps share one try block, so a failure part-way leaves earlier steps in effect. For
        // example, if GameStateManager throws, the lifecycle callbacks stay registered, but the
        // display listener and the URI entry are never added.
        try {
            application.registerActivityLifecycleCallbacks(this);
            dekuLogger.logEvent("registerActivityLifecycleCallbacksSuccess", "Success");
            if (isScreenCaptureSupported()) {
                this.screenCaptureManager = new ScreenCaptureManager(application);
            }
            this.gameStateManager = new GameStateManager(application);

            // Display events are delivered through mainThreadHandler to onDisplayChanged; added
            // and removed events do nothing.
            displayManager.registerDisplayListener(this, mainThreadHandler);
            URI_MATCHER.addURI(
                    application.getPackageName() + AUTHORITY_SUFFIX, PATH_EXPERIMENT_DATA, EXPERIMENT_INFO_URI);
        } catch (Throwable e) {
            Log.w(TAG, "initialize failed.", e);
            if (dekuLogger != null) {
                dekuLogger.logError("registerActivityLifecycleCallbacksFailure", e);
            }
        }
    }

    @SuppressLint("LogConditional")
    @NonNull
    public synchronized Cursor getExperimentDataCursor(@NonNull Uri uri, @NonNull String[] projection) {
        try {
            switch (URI_MATCHER.match(uri)) {
                case EXPERIMENT_INFO_URI:
                    return sidekickExperimentInfoManager.queryExperimentInfo(projection);
                default:
                    Log.w(TAG, "Unsupported URI: " + uri);
                    return null;
            }
        } catch (Throwable e) {
            Log.e(TAG, "Failed to query experiment info", e);
            return null;
        }
    }

    /**
     * Records the resumed activity and its window token, then tries to notify the controller
     * immediately. If the service is not connected yet, the stored state lets a later
     * notifyActivityResumed call send it.
     */
    private synchronized void handleResumedWindow(Activity activity, Window window) {
        try {
            this.activity = activity;
            // The token is null while the decor view is not attached to a window, and
            // sendActivityResumed then skips sending.
            windowToken = window.getDecorView().getWindowToken();
            sendActivityResumed();
            dekuLogger.logEvent("getDecorViewSuccess", "Success");
            // Nested so that a root-view failure is reported with code 11 without losing the
            // activity and token already stored; outer failures use code 1.
            try {
                View rootView = window.getDecorView().getRootView();
                dekuLogger.logEvent("getRootViewSuccess", "Success");
                if (screenCaptureManager != null) {
                    screenCaptureManager.setRootView(rootView);
                }
            } catch (Throwable e) {
                Log.w(TAG, "setRootView failed.", e);
                logToServer(11, e);
            }
        } catch (Throwable e) {
            Log.w(TAG, "getDecorView failed.", e);
            dekuLogger.logError("getDecorViewFailure", e);
            logToServer(1, e);
        }
    }

    /**
     * Clears both flags and both service references together, which shuts off every forwarding
     * path that checks the controller or connected. bindAttempts is left unchanged, so
     * onActivityResumed will not bind again afterwards.
     */
    private synchronized void resetConnection() {
        try {
            isBound = false;
            connected = false;
            iDekuBrokerService = null;
            iDekuControllerService = null;
        } catch (Throwable e) {
            Log.w(TAG, "resetConnection failed.", e);
            dekuLogger.logError("resetConnectionFailure", e);
        }
    }

    /**
     * Sends only when connected, controller, window token and foreground all hold; otherwise it
     * returns silently and relies on a later call. Bounds and density are left out of the bundle
     * when their helpers return their null or -1 sentinels, as happens below API 30.
     */
    private synchronized void sendActivityResumed() {
        try {
            if (connected && iDekuControllerService != null && windowToken != null && activityInForeground) {
                // Both helpers take this monitor again; Java monitors are reentrant, so the nested
                // acquisition does not block.
                Rect windowBounds = getWindowBounds();
                int densityDpi = getDensityDpi();
                // Send activity resume to the controller depending on the Deku Play version.
                if (dekuPlayVersion > 0) {
                    Bundle bundle = new Bundle();
                    if (windowBounds != null) {
                        bundle.putParcelable("windowBounds", windowBounds);
                    }
                    if (densityDpi != -1) {
                        bundle.putInt("densityDpi", densityDpi);
                    }

                    if (iDekuControllerService != null && windowToken != null) {
                        // A null name is sent as an empty string because this layout always writes
                        // a name field first.
                        String activityName = (lastResumedActivityName == null) ? "" : lastResumedActivityName;

                        DekuServiceControllerProxy proxy = (DekuServiceControllerProxy) iDekuControllerService;
                        Parcel _data = proxy.obtainParcel();
                        _data.writeString(activityName);
                        _data.writeStrongBinder(windowToken);
                        ParcelHelper.writeParcelable(_data, bundle);
                        // Layout for code 5 is the name string, the window token, then the bundle
                        // via ParcelHelper; the receiver reads them in the same order.
                        proxy.sendTransaction(_data, 5);
                        dekuLogger.logEvent("onActivityResumedSuccess", "Success");
                    }
                } else {
                    Bundle bundle = new Bundle();
                    if (lastResumedActivityName != null) {
                        bundle.putString("activityName", lastResumedActivityName);
                    }
                    if (windowBounds != null) {
                        bundle.putParcelable("windowBounds", windowBounds);
                    }
                    if (densityDpi != -1) {
                        bundle.putInt("densityDpi", densityDpi);
                    }

                    if (iDekuControllerService != null && windowToken != null) {
                        DekuServiceControllerProxy proxy = (DekuServiceControllerProxy) iDekuControllerService;
                        Parcel _data = proxy.obtainParcel();
                        _data.writeStrongBinder(windowToken);
                        ParcelHelper.writeParcelable(_data, bundle);
                        // Layout for code 1 is the token and then the bundle, with no separate
                        // name string.
                        proxy.sendTransaction(_data, 1);
                        dekuLogger.logEvent("onWindowUpdatedSuccess", "Success");
                    }
                }
            }
        } catch (Throwable e) {
            // Failures are reported under the branch that was chosen: code 3 for the versioned
            // resume, code 2 for the older window update.
            if (dekuPlayVersion > 0) {
                Log.w(TAG, "onActivityResumed failed.", e);
                dekuLogger.logError("onActivityResumedFailure", e);
                logToServer(3, e);
            } else {
                Log.w(TAG, "onWindowUpdated failed.", e);
                dekuLogger.logError("onWindowUpdatedFailure", e);
                logToServer(2, e);
            }
        }
    }

    /**
     * Does nothing unless isBound is true. State is reset before unbindService, so the manager
     * already counts as disconnected even if unbindService throws.
     */
    private synchronized void unbind() {
        try {
            if (isBound) {
                resetConnection();
                application.unbindService(dekuConnection);
                dekuLogger.logEvent("unbindSuccess", "Success");
            }
        } catch (Throwable e) {
            Log.w(TAG, "unbind failed.", e);
            dekuLogger.logError("unbindFailure", e);
        }
    }

    /**
     * Counts every attempt before binding, including ones that throw. As a result,
     * onActivityResumed binds automatically only on the first resume; any later bind must come
     * through bindDekuService.
     */
    private synchronized void bind() {
        try {
            bindAttempts++;
            // Setting an explicit package limits the bind to the service in that package that
            // handles this action.
            Intent intent = new Intent("com.google.android.play.deku.action.BIND_DEKU_BROKER_SERVICE");
            intent.setPackage("com.android.vending");
            // BIND_AUTO_CREATE starts the service if it is not running; the outcome arrives later
            // through dekuConnection.
            application.bindService(intent, dekuConnection, Context.BIND_AUTO_CREATE);
            dekuLogger.logEvent("bindSuccess", "Success");
        } catch (Throwable e) {
            Log.w(TAG, "bind failed.", e);
            dekuLogger.logError("bindFailure", e);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private int getDensityDpi() {
        synchronized (this) {
            try {
                if (activity == null) {
                    return -1;
                }
                // Only applicable on API 30 and above.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    return -1;
                }
                Display display = activity.getDisplay();
                if (display == null) {
                    return -1;
                }
                Context displayContext = activity.createDisplayContext(display);
                return displayContext.getResources().getDisplayMetrics().densityDpi;
            } catch (Throwable e) {
                Log.w(TAG, "getDensityDpi failed.", e);
                dekuLogger.logError("getDensityDpiFailure", e);
                return -1;
            }
        }
    }

    /**
     * Returns the id of the display that holds the tracked activity's decor view, or -1. A
     * detached decor view has a null display, which throws here and is caught as -1.
     */
    private int getDisplayId() {
        synchronized (this) {
            try {
                if (activity == null || activity.getWindow() == null) {
                    return -1;
                }
                return activity.getWindow().getDecorView().getDisplay().getDisplayId();
            } catch (Throwable e) {
                Log.w(TAG, "getDisplayId failed.", e);
                dekuLogger.logError("getDisplayIdFailure", e);
                return -1;
            }
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private Rect getWindowBounds() {
        synchronized (this) {
            try {
                if (activity == null) {
                    return null;
                }
                // Only available in API 30 and above.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    return null;
                }
                WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                return windowMetrics.getBounds();
            } catch (Throwable e) {
                Log.w(TAG, "getWindowBounds failed.", e);
                dekuLogger.logError("getWindowBoundsFailure", e);
                return null;
            }
        }
    }

    /**
     * Not synchronized: the controller is read once into a local, so the null check and the send
     * use the same reference even if another thread resets the connection. Layout for code 2 is
     * the caller's failure code (for example 5 from onActivityCreated), the exception class name,
     * the stack trace, then an empty bundle. Errors here are only logged locally, so a failed
     * report never triggers another report.
     */
    public void logToServer(int method, @NonNull Throwable error) {
        DekuServiceController controller = iDekuControllerService;
        if (controller == null) {
            return;
        }

        try {
            String errorClassName = error.getClass().getName();
            String stackTrace = Log.getStackTraceString(error);

            DekuServiceControllerProxy proxy = (DekuServiceControllerProxy) controller;
            Parcel _data = proxy.obtainParcel();
            _data.writeInt(method);
            _data.writeString(errorClassName);
            _data.writeString(stackTrace);
            ParcelHelper.writeParcelable(_data, Bundle.EMPTY);
            proxy.sendTransaction(_data, 2);
        } catch (Throwable e) {
            Log.w(TAG, "Failed to log to server: " + e.getMessage());
        }
    }

    @Override
    public synchronized void onActivityCreated(@NonNull Activity activity, @NonNull Bundle savedInstanceState) {
        try {
            String activityClassname = activity.getClass().getName();
            if (iDekuControllerService == null) {
                return;
            }
            DekuServiceControllerProxy proxy = (DekuServiceControllerProxy) iDekuControllerService;
            Parcel _data = proxy.obtainParcel();
            _data.writeString(activityClassname);
            ParcelHelper.writeParcelable(_data, Bundle.EMPTY);
            proxy.sendTransaction(_data, 3);
            dekuLogger.logEvent("onActivityCreatedSuccess", "Success");
        } catch (Throwable e) {
            Log.w(TAG, "onActivityCreated failed.", e);
            dekuLogger.logError("onActivityCreatedFailure", e);
            logToServer(5, e);
        }
    }

    @Override
    public synchronized void onActivityStarted(@NonNull Activity activity) {
        try {
            String activityClassname = activity.getClass().getName();
            if (iDekuControllerService == null) {
                return;
            }
            DekuServiceControllerProxy proxy = (DekuServiceControllerProxy) iDekuControllerService;
            Parcel _data = proxy.obtainParcel();
            _data.writeString(activityClassname);
            ParcelHelper.writeParcelable(_data, Bundle.EMPTY);
            proxy.sendTransaction(_data, 4);
            dekuLogger.logEvent("onActivityStartedSuccess", "Success");
        } catch (Throwable e) {
            Log.w(TAG, "onActivityStarted failed.", e);
            dekuLogger.logError("onActivityStartedFailure", e);
            logToServer(4, e);
        }
    }

    @Override
    public synchronized void onActivityResumed(@NonNull Activity activity) {
        try {
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            // Set before the deferred window handling, so sendActivityResumed sees this activity
            // as the foreground one and sends its name.
            lastResumedActivityName = activity.getClass().getName();
            activityInForeground = true;
            // Only the first resume binds; bindAttempts never goes back to 0, so resumes after an
            // unbind do not bind again.
            if (bindAttempts == 0) {
                bind();
            }

            // Posting to the decor view runs the work later on that view's message queue, after
            // this callback has returned; the runnable receives this manager, the activity and its
            // window.
            window.getDecorView().post(new IndexedRunnable(this, activity, window, 17));
            dekuLogger.logEvent("onActivityResumedSuccess", "Success");
        } catch (Throwable e) {
            Log.w(TAG, "onActivityResumed failed.", e);
            dekuLogger.logError("onActivityResumedFailure", e);
            logToServer(3, e);
        }
    }

    @Override
    public synchronized void onActivityPaused(@NonNull Activity activity) {
        try {
            String activityClassname = activity.getClass().getName();
            // Matching is by class name, so pausing any instance of the same class as the last
            // resumed activity clears the foreground flag.
            if (activityClassname.equals(lastResumedActivityName)) {
                activityInForeground = false;
            }
            // Sends transaction 6, and pauses the game state only when a controller is present.
            // That pause locks gameStateManager while this monitor is held, so other code that
            // takes both locks must take them in this order to avoid deadlock.
            if (iDekuControllerService != null) {
                DekuServiceControllerProxy proxy = (DekuServiceControllerProxy) iDekuControllerService;
                Parcel _data = proxy.obtainParcel();
                _data.writeString(activityClassname);
                ParcelHelper.writeParcelable(_data, Bundle.EMPTY);
                proxy.sendTransaction(_data, 6);
                if (gameStateManager != null) {
                    synchronized (gameStateManager) {
                        gameStateManager.pause();
                    }
                }
                dekuLogger.logEvent("onActivityPausedSuccess", "Success");
            }
        } catch (Throwable e) {
            Log.w(TAG, "onActivityPaused failed.", e);
            dekuLogger.logError("onActivityPausedFailure", e);
            logToServer(6, e);
        }
    }

    @Override
    public synchronized void onActivityStopped(@NonNull Activity activity) {
        try {
            // Clears the tracked activity only for this exact instance, so stopping an older
            // activity after a newer one has resumed keeps the newer reference. Once it is null,
            // bounds, density and display id all report unknown.
            if (this.activity == activity) {
                this.activity = null;
            }
            String activityClassname = activity.getClass().getName();
            if (activityClassname.equals(lastResumedActivityName)) {
                activityInForeground = false;
            }
            if (iDekuControllerService == null) {
                return;
            }
            DekuServiceControllerProxy proxy = (DekuServiceControllerProxy) iDekuControllerService;
            Parcel _data = proxy.obtainParcel();
            _data.writeString(activityClassname);
            ParcelHelper.writeParcelable(_data, Bundle.EMPTY);
            // Transaction 7 carries the class name and an empty bundle; failures report code 7.
            proxy.sendTransaction(_data, 7);
            dekuLogger.logEvent("onActivityStoppedSuccess", "Success");
        } catch (Throwable e) {
            Log.w(TAG, "onActivityStopped failed.", e);
            dekuLogger.logError("onActivityStoppedFailure", e);
            logToServer(7, e);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
        try {
            String activityClassName = activity.getClass().getName();
            // Clears the foreground flag by class-name match, then sends transaction 8; failures
            // report code 8.
            if (activityClassName.equals(lastResumedActivityName)) {
                activityInForeground = false;
            }
            if (iDekuControllerService == null) {
                return;
            }
            DekuServiceControllerProxy proxy = (DekuServiceControllerProxy) iDekuControllerService;
            Parcel _data = proxy.obtainParcel();
            _data.writeString(activityClassName);
            ParcelHelper.writeParcelable(_data, Bundle.EMPTY);
            proxy.sendTransaction(_data, 8);
            dekuLogger.logEvent("onActivityDestroyedSuccess", "Success");
        } catch (Throwable e) {
            Log.w(TAG, "onActivityDestroyed failed.", e);
            dekuLogger.logError("onActivityDestroyedFailure", e);
            logToServer(8, e);
        }
    }

    @Override
    public synchronized void onDisplayChanged(int displayId) {
        try {
            Rect windowBounds = getWindowBounds();
            int densityDpi = getDensityDpi();
            // When getDisplayId returns -1, the invalid display id, no real display id matches it,
            // so the event is dropped.
            if (iDekuControllerService == null || windowBounds == null || densityDpi == -1
                    || displayId != getDisplayId()) {
                return;
            }
            if (iDekuControllerService != null) {
                DekuServiceControllerProxy proxy = (DekuServiceControllerProxy) iDekuControllerService;
                Parcel _data = proxy.obtainParcel();
                ParcelHelper.writeParcelable(_data, windowBounds);
                _data.writeInt(densityDpi);
                ParcelHelper.writeParcelable(_data, Bundle.EMPTY);
                proxy.sendTransaction(_data, 9);
            }
            dekuLogger.logEvent("onDisplayChangedSuccess", "Success");
        } catch (Throwable e) {
            Log.w(TAG, "onDisplayChanged failed.", e);
            dekuLogger.logError("onDisplayChangedFailure", e);
            logToServer(12, e);
        }
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    /**
     * Static, so it reflects only the API level, not whether initialize actually created a
     * ScreenCaptureManager.
     */
    public static boolean isScreenCaptureAvailable() {
        return isScreenCaptureSupported();
    }

    @NonNull
    public IBinder getWindowToken() {
        return windowToken;
    }

    @NonNull
    public String getLastResumedActivityName() {
        return lastResumedActivityName;
    }

    public int getBinderAttempts() {
        return bindAttempts;
    }

    public DekuServiceStub getDekuControllerCallbackForTesting() {
        return dekuControllerCallback;
    }

    /**
     * Replaces the instance that onActivityPaused pauses; null turns that pause off.
     */
    public void setGameStateManagerForTesting(GameStateManager manager) {
        this.gameStateManager = manager;
    }

    /**
     * Replaces the instance that handleResumedWindow gives the root view to; null skips that step.
     */
    public void setScreenCaptureManagerForTesting(ScreenCaptureManager manager) {
        this.screenCaptureManager = manager;
    }

    /**
     * Entry point for a resumed activity and its window; it takes this monitor through
     * handleResumedWindow.
     */
    public final void handleActivityResumed(Activity activity, Window window) {
        handleResumedWindow(activity, window);
    }

    /**
     * Retries the resume notification using stored state, and sends only once connected,
     * controller, token and foreground all hold.
     */
    public final void notifyActivityResumed() {
        sendActivityResumed();
    }

    public final void bindDekuService() {
        bind();
    }

    public final void unbindDekuService() {
        unbind();
    }

    /**
     * Clears the service references and flags without calling unbindService.
     */
    public final void resetDekuConnection() {
        resetConnection();
    }

    public final DekuServiceStubImpl getDekuControllerCallback() {
        return dekuControllerCallback;
    }

    public boolean getActivityInForeground() {
        return activityInForeground;
    }

    public final boolean isActivityInForeground() {
        return activityInForeground;
    }

    public final DekuBrokerService getDekuBrokerService() {
        return this.iDekuBrokerService;
    }

    public final void setDekuBrokerService(DekuBrokerService service) {
        this.iDekuBrokerService = service;
    }

    /**
     * A non-null controller turns on every lifecycle forwarding path; null turns them all off.
     */
    public final void setDekuControllerService(DekuServiceController controller) {
        this.iDekuControllerService = controller;
    }

    public final void setBound(boolean isBound) {
        this.isBound = isBound;
    }

    /**
     * connected is one of the four conditions sendActivityResumed requires; setting it does not
     * send anything by itself.
     */
    public final void setConnected(boolean connected) {
        this.connected = connected;
    }

    public final int getBindAttempts() {
        return bindAttempts;
    }

    public final int getDekuPlayVersion() {
        return dekuPlayVersion;
    }

    /**
     * A value above 0 selects transaction 5 in sendActivityResumed; -1 or 0 selects transaction 1.
     */
    public final void setDekuPlayVersion(int version) {
        this.dekuPlayVersion = version;
    }

    public final Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    public final Application getApplication() {
        return application;
    }

    public final DekuLogger getDekuLogger() {
        return dekuLogger;
    }

    public final ScreenCaptureManager getScreenCaptureManager() {
        return screenCaptureManager;
    }

    public final SidekickExperimentDbHelper getSidekickExperimentInfoManager() {
        return sidekickExperimentInfoManager;
    }

    /**
     * Null before initialize runs, or when its construction failed.
     */
    public final GameStateManager getGameStateManager() {
        return gameStateManager;
    }
}
