/*
 * Runs the game inside SDL's activity and links Android to the native game code. Static methods
 * called from native code open a text box dialog, a share chooser and the splash overlay, and read
 * the install UUID, heap figures and the last deep-link URI; native bindings send text input,
 * connectivity and other results back. onCreate stores the instance in sActivity, prepares signal
 * handlers, initializes Sentry, copies the preload assets, shows the splash and saves the launch
 * URI. onResume starts a connectivity poll on the handler and onPause and onDestroy remove it.
 * Static entry points read sActivity, which is null before onCreate and after onDestroy.
 */
package com.misavex.mutants;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.RoundedCorner;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import io.sentry.ISentryLifecycleToken;
import io.sentry.ScopeCallback;
import io.sentry.Scopes;
import io.sentry.Sentry;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.AndroidLogger;
import io.sentry.android.core.ContextUtils;
import io.sentry.android.core.SentryAndroid;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.libsdl.app.SDLActivity;

import unnamed.OnApplyWindowInsetsListener;
import unnamed.DisplayCutoutCompat;
import unnamed.SubmitClickListener;
import unnamed.AlertParams;
import unnamed.FeatureSwitch;
import unnamed.ViewCompatInsets;
import unnamed.WindowLayoutParamsCompat;
import unnamed.ActionBarCompat;
import unnamed.DialogDismissListener;
import unnamed.DelayedAction;
import unnamed.DisplayCutoutHelper;
import unnamed.AlertDialogBuilder;
import unnamed.MutantsGameRunnable;
import unnamed.ContentViewHolder;
import unnamed.SentryInitCallback;
import unnamed.WindowInsetsCompat;
import unnamed.WindowCompat;
import unnamed.InsetsControllerCompat;
import unnamed.InsetsControllerCompatApi35;
import unnamed.RoundedCornerHelper;

public class MutantsGame extends SDLActivity implements OnApplyWindowInsetsListener {
    private static final String LOG_TAG = "Mutants";
    /**
     * Preference key that holds the install UUID in this activity's private preferences;
     * getInstallUUID writes it once.
     */
    static final String storedUUIDKey = "Stored UUID";

    /**
     * Set at the start of onCreate and cleared in onDestroy, so static callers from native code
     * must expect null outside that span.
     */
    @SuppressLint("StaticFieldLeak")
    private static MutantsGame sActivity;
    /**
     * Static, so it outlives a single activity instance. Once hideSplashScreen or hideSplashFrame
     * clears it, showSplashFrame adds nothing.
     */
    private static boolean sShowSplashScreen = true;

    /////////////////////////////////
    // Members
    /////////////////////////////////

    private String mIntentUri = null;
    /**
     * Built lazily on the first show and reused until hideSplashFrame detaches it and resets it to
     * null.
     */
    private FrameLayout mSplashFrame = null;
    /**
     * Kept between inset callbacks. A pass that finds no cutout leaves the previous values in
     * place; it starts at all zeros.
     */
    private final Rect safeInsets = new Rect();
    /**
     * Created in onCreate on the main thread, so everything posted to it runs on the main looper.
     */
    private Handler handler;

    /////////////////////////////////
    // JNI Bindings
    /////////////////////////////////

    public static native void onTextBoxSubmitted(String pText);

    /**
     * Native binding that receives a token string.
     */
    public static native void onNotificationTokenReceived(String token);

    /**
     * Called once per connectivity poll with the latest result.
     */
    public static native void setNetworkAvailability(boolean pAvailable);

    /**
     * Called first in onCreate, before Sentry is initialized.
     */
    public static native void prepareSignalHandlers();

    /**
     * Writes an asset to a path. It returns true without copying when a file already exists there
     * with the asset's length, and otherwise overwrites it. Example: a 2048-byte file against a
     * 2048-byte asset is kept, while 2000 bytes against 2048 triggers a full copy. Any exception,
     * including a failure of openFd during the size check, returns false.
     */
    private static boolean copyAssetFile(AssetManager assetManager, String fileName, String destinationPath) {
        try {
            // Check if the asset file already exists in the destination path
            File destinationFile = new File(destinationPath);
            if (destinationFile.exists()) {
                AssetFileDescriptor assetFileDescriptor = assetManager.openFd(fileName);
                long destinationLength = assetFileDescriptor.getLength();
                // No need to overwrite the asset file if the file size is the same
                if (destinationFile.length() == destinationLength) {
                    // The descriptor is closed on both branches because the early return bypasses
                    // the close below.
                    assetFileDescriptor.close();
                    return true;
                }
                assetFileDescriptor.close();
            }

            // Copy the asset file from the assets directory to the destination path
            try (InputStream in = assetManager.open(fileName)) {
                File destinationFileToCreate = new File(destinationPath);
                // The return value is ignored; an existing file is truncated by the
                // FileOutputStream in any case.
                destinationFileToCreate.createNewFile();
                try (OutputStream out = new FileOutputStream(destinationPath)) {
                    copyFile(in, out);
                    // Flushes before try-with-resources closes out and then in.
                    out.flush();
                }
            }
            return true;
        } catch (Exception e) {
            // Any exception during the check or the copy is logged and reports failure to the
            // caller instead of propagating.
            Log.e(LOG_TAG, "Could not copy asset " + fileName, e);
            return false;
        }
    }

    /**
     * Mirrors an asset folder recursively. A name without a dot counts as a directory and is
     * descended into ("levels"); any other name is copied as a file ("config.json"). Results are
     * combined with &=, so one failure makes the result false while the remaining entries are
     * still copied.
     */
    private static boolean copyAssetFolder(AssetManager assetManager, String fromAssetPath, String toPath) {
        boolean res = true;

        // Create a destination directory if it doesn't exist
        File destDir = new File(toPath);
        if (!destDir.exists()) {
            if (!destDir.mkdirs()) {
                return false; // Unable to create the destination directory
            }
        }

        try {
            // Any exception here, including iterating a null listing, returns false for the whole
            // folder.
            String[] sourceFiles = assetManager.list(fromAssetPath);
            for (String file : sourceFiles) {
                if (!file.contains(".")) {
                    // If the source file in the list is a directory then recursively call `copyAssetFolder` function
                    res &= copyAssetFolder(assetManager, fromAssetPath + "/" + file, toPath + "/" + file);
                } else {
                    res &= copyAssetFile(assetManager, fromAssetPath + "/" + file, toPath + "/" + file);
                }
            }
            return res;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. It leaves both streams open because the
     * caller owns them.
     */
    private static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Static entry that builds the dialog directly on the calling thread; showTextBox is the
     * variant that posts to the UI thread.
     */
    public static void showTextBoxDialog(String pTitle, String pContent) {
        createTextBoxDialog(pTitle, pContent);
    }

    /**
     * Cancel path: the native side receives an empty string, the same value as submitting an empty
     * box.
     */
    public static void onTextBoxCancelled(DialogInterface dialog, int id) {
        dismissAndSubmitEmpty(dialog, id);
    }

    public static void checkNetworkAvailability(MutantsGame activity) {
        activity.checkNetworkAvailability();
    }

    /**
     * Submit path: the dialog is dismissed before the text is sent to native code.
     */
    public static void submitTextBox(EditText pInput, DialogInterface dialog, int id) {
        dismissAndSubmitText(pInput, dialog, id);
    }

    /**
     * The default passed to getString is a fresh random UUID, and it is persisted only when the
     * key is absent. The first call therefore fixes the value and later calls return the stored
     * one. The cast requires SDL's context to be an Activity.
     */
    public static String getInstallUUID() {
        Activity activity = (Activity) SDLActivity.getContext();
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        String uuidStr = prefs.getString(MutantsGame.storedUUIDKey, UUID.randomUUID().toString());

        // Don't store for later the UUID if there is already one
        if (!prefs.contains(MutantsGame.storedUUIDKey)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(MutantsGame.storedUUIDKey, uuidStr);
            editor.apply();
        }
        return uuidStr;
    }

    public static MutantsGame getInstance() {
        return sActivity;
    }

    // Not a fan of statics used this way but this is required to get the URI from C++
    public static String getLastIntentUri() {
        // Read-and-clear: each saved URI is returned once, and later calls return null until
        // saveIntentURL stores a new one.
        if (sActivity == null) {
            return null;
        } else {
            // Get the latest one and reset it to null
            String toReturn = sActivity.mIntentUri;
            sActivity.mIntentUri = null;
            return toReturn;
        }
    }

    /**
     * JVM heap figures in bytes, in the fixed order free, max, total; the native reader depends on
     * indices 0, 1 and 2.
     */
    public static long[] getMemoryInformations() {
        Runtime runtime = Runtime.getRuntime();
        long availableMemory = runtime.freeMemory();
        long maxMemory = runtime.maxMemory();
        long totalMemory = runtime.totalMemory();

        return new long[]{availableMemory, maxMemory, totalMemory};
    }

    public static void getNotificationToken() {
    }

    public static void hideSplashFrame(MutantsGame activity) {
        activity.hideSplashFrame();
    }

    /**
     * Hides the system bars and lays the content out edge to edge. The insets controller is chosen
     * by API level: one variant on 35 and above, a window-controller variant on 30 and above, and
     * the window-based constructor below that. It runs on every resume and whenever focus returns,
     * since the system can show the bars again.
     */
    private void hideNotificationAndStatusBar() {
        // Instance of Window object for current activity
        final Window window = getWindow();
        // This is to support different behaviors based on API
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // Make instance of the current View and of the WindowInsetsController
        View contentView = SDLActivity.getContentView();
        ContentViewHolder contentViewHolder = new ContentViewHolder(contentView);
        int sdkVersion = Build.VERSION.SDK_INT;
        InsetsControllerCompat windowInsetsController;
        if (sdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            windowInsetsController = new InsetsControllerCompatApi35(window.getInsetsController(), contentViewHolder);
            // The two newer variants take the platform controller, so the window is attached
            // separately; the oldest path receives the window in its constructor.
            windowInsetsController.window = window;
        } else if (sdkVersion >= Build.VERSION_CODES.R) {
            windowInsetsController = new InsetsControllerCompat(window.getInsetsController(), contentViewHolder);
            windowInsetsController.window = window;
        } else {
            windowInsetsController = new InsetsControllerCompat(window, contentViewHolder);
        }
        // Hide all the system bars
        windowInsetsController.hideSystemBars();
        // When a user swipes, allow system bars show and then hide automatically
        windowInsetsController.setTransientBarsBySwipe();

        // Short-edge cutout layout requires API 28, the first level with display cutouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Allow the game area to also be placed on top of the notch to not have black bars
            WindowLayoutParamsCompat.allowShortEdgesCutout(window.getAttributes());
        }

        // And the action bar above if we have one
        ActionBarCompat actionBar = getSupportActionBar();
        // There may be no action bar, so it is hidden only when one exists.
        if (actionBar != null) {
            Log.w(LOG_TAG, "Hiding the bar");
            actionBar.hide();
        }
    }

    /**
     * If no activity exists yet, only the flag is cleared, so the splash is never added once
     * onCreate runs. Otherwise the removal is posted to the UI thread because views may only be
     * changed there.
     */
    public static void hideSplashScreen() {
        Log.d(LOG_TAG, "hide of splash screen requested");
        if (sActivity == null) {
            // hide splash screen as soon as the activity will be created
            sShowSplashScreen = false;
        } else {
            sActivity.runOnUiThread(sActivity.hideSplashScreenThread);
        }
    }

    public static void showSplashFrame(MutantsGame activity) {
        activity.showSplashFrame();
    }

    /**
     * Adds the splash overlay over the whole content when the flag is set: the splash colour fills
     * the screen and the image sits centered and unscaled-up. It builds the views with the
     * application context.
     */
    private void showSplashFrame() {
        Log.d(LOG_TAG, "showSplashScreenThread");
        if (MutantsGame.sShowSplashScreen) {
            if (mSplashFrame == null) {
                mSplashFrame = new FrameLayout(getApplicationContext());
                mSplashFrame.setBackgroundResource(R.color.color_splash_background);
                ImageView splashImage = new ImageView(getApplicationContext());
                splashImage.setImageResource(R.drawable.splash);
                splashImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                mSplashFrame.addView(splashImage, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER));
            }

            // The frame is added as a full-screen content view above the SDL surface.
            addContentView(mSplashFrame, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            mSplashFrame.setVisibility(View.VISIBLE);
        }
    }

    private final Runnable hideSplashScreenThread = new MutantsGameRunnable(this, 1);
    /**
     * onResume posts this exact instance, and removeCallbacks in onPause and onDestroy matches by
     * instance, so it must remain a single final object.
     */
    private final Runnable checkNetworkAvailabilityThread = new MutantsGameRunnable(this, 2);
    private final Runnable showSplashScreenThread = new MutantsGameRunnable(this, 0);

    /**
     * Clears the flag first so a later show request does nothing. It then detaches the overlay
     * from whatever parent holds it and drops the reference.
     */
    private void hideSplashFrame() {
        Log.d(LOG_TAG, "hideSplashScreenThread");

        MutantsGame.sShowSplashScreen = false;

        if (mSplashFrame != null) {
            ViewGroup parent = (ViewGroup) mSplashFrame.getParent();
            if (parent != null) {
                parent.removeView(mSplashFrame);
            }

            mSplashFrame = null;
        }
    }

    /**
     * Reports connectivity to native code and re-posts the poll runnable 5000 ms later, so the
     * chain runs until removeCallbacks in onPause or onDestroy stops it. A missing service or no
     * active network reports false.
     */
    private void checkNetworkAvailability() {
        Log.d(LOG_TAG, "checkNetworkAvailabilityThread");
        ConnectivityManager cm = (ConnectivityManager) MutantsGame.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        setNetworkAvailability(isConnected);
        // Goes through sActivity rather than this, so it relies on the static instance being set
        // while the poll runs.
        handler.postDelayed(sActivity.checkNetworkAvailabilityThread, 5000);
    }

    /**
     * The text is read after dismissing; it comes from the EditText, which is still in memory.
     */
    private static void dismissAndSubmitText(EditText pInput, DialogInterface dialog, int id) {
        dialog.dismiss();
        MutantsGame.onTextBoxSubmitted(pInput.getText().toString());
    }

    private static void dismissAndSubmitEmpty(DialogInterface dialog, int id) {
        dialog.dismiss();
        MutantsGame.onTextBoxSubmitted("");
    }

    /**
     * Fills the builder's params directly: title, an EditText preset with pContent as the content
     * view, OK wired to the submit listener and Cancel to the dismiss listener. It creates views,
     * so it belongs on the UI thread.
     */
    private static void createTextBoxDialog(String pTitle, String pContent) {
        AlertDialogBuilder builder = new AlertDialogBuilder(SDLActivity.getContext(), 1);
        AlertParams builderInternal = builder.params;
        builderInternal.title = pTitle;

        EditText input = new EditText(SDLActivity.getContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setText(pContent);
        builderInternal.view = input;

        SubmitClickListener positiveClick = new SubmitClickListener(1, input);
        Context builderContext = builderInternal.context;
        // Button labels come from the framework's own ok and cancel strings, resolved through the
        // builder's context.
        builderInternal.positiveButtonText = builderContext.getText(android.R.string.ok);
        builderInternal.positiveButtonListener = positiveClick;
        DialogDismissListener negativeClick = new DialogDismissListener();
        builderInternal.negativeButtonText = builderContext.getText(android.R.string.cancel);
        builderInternal.negativeButtonListener = negativeClick;
        builder.create().show();
    }

    /**
     * Opens the system chooser for a plain-text send carrying subject and text. It starts from the
     * current instance, so an activity must exist.
     */
    public static void showAndroidShare(String title, String shareSubject, String shareText) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        shareIntent.setType("text/plain");
        getInstance().startActivity(Intent.createChooser(shareIntent, title));
    }

    public static void showTextBox(String pTitle, String pContent) {
        // Posted to the UI thread because native callers run elsewhere and dialogs must be built
        // on the UI thread.
        MutantsGame.getInstance().runOnUiThread(new DelayedAction(0, pTitle, pContent));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes first to SDL's handling and then to each integration class in turn.
        super.onActivityResult(requestCode, resultCode, data);

        MutantsFacebook.onActivityResult(requestCode, resultCode, data);
        MutantsPlayServices.onActivityResult(requestCode, resultCode, data);
        MutantsGoogleSignIn.onActivityResult(requestCode, resultCode, data);
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
        DisplayCutoutCompat cutouts = windowInsets.impl.getDisplayCutout();
        if (cutouts != null) {
            safeInsets.set(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? DisplayCutoutHelper.getSafeInsetLeft(cutouts.cutout) : 0,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? DisplayCutoutHelper.getSafeInsetTop(cutouts.cutout) : 0,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? DisplayCutoutHelper.getSafeInsetRight(cutouts.cutout) : 0,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? DisplayCutoutHelper.getSafeInsetBottom(cutouts.cutout) : 0
            );
        }

        // This later source replaces the compat values whenever the root insets report a cutout.
        if (getWindow().getDecorView() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) {
                DisplayCutout cutout = insets.getDisplayCutout();
                if (cutout != null) {
                    safeInsets.set(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RoundedCorner leftRound = RoundedCornerHelper.getLeftRoundedCorner(getWindow().getDecorView().getRootWindowInsets());
            if (leftRound != null) {
                // Math.max keeps the cutout inset when it is already larger than the corner
                // radius.
                safeInsets.left = Math.max(safeInsets.left, leftRound.getRadius());
            }
            RoundedCorner rightRound = RoundedCornerHelper.getRightRoundedCorner(getWindow().getDecorView().getRootWindowInsets());
            if (rightRound != null) {
                safeInsets.right = Math.max(safeInsets.right, rightRound.getRadius());
            }
        }

        // Only left and right are padded; with the landscape orientation requested in onResume,
        // those are the edges that hold cutouts and corners.
        SDLActivity.getContentView().setPadding(safeInsets.left, 0, safeInsets.right, 0);
        // The padded strips show this black background rather than the window colour.
        SDLActivity.getContentView().setBackgroundColor(Color.BLACK);

        return windowInsets;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // sActivity is assigned right after super so that static calls made during the rest of
        // creation find the instance.
        super.onCreate(savedInstanceState);
        sActivity = this;

        prepareSignalHandlers();

        Context context = SDLActivity.getContext();

        // Initialize Sentry with our own options callback
        AndroidLogger logger = new AndroidLogger(3);
        FeatureSwitch options = new FeatureSwitch(13);
        // Every reflective failure during Sentry initialization is logged as fatal and then passed
        // to throwRuntime.
        try {
            // The SDK lock is held across init and session start and released by
            // try-with-resources.
            try (ISentryLifecycleToken lockToken = SentryAndroid.staticLock.acquire()) {
                Sentry.init(new SentryOptions(), new SentryInitCallback(logger, context, options));
                Scopes scopes = Sentry.getCurrentScopes();
                // A session and replay start only when the process is in the foreground.
                // startSession runs only if the scope callback left the flag false.
                if (ContextUtils.isForegroundImportance()) {
                    if (scopes.getOptions().isEnableAutoSessionTracking()) {
                        AtomicBoolean sessionStarted = new AtomicBoolean(false);
                        scopes.configureScope(new ScopeCallback(4, sessionStarted));
                        if (!sessionStarted.get()) {
                            scopes.startSession();
                        }
                    }
                    scopes.getOptions().getReplayController().start();
                }
            }
        } catch (IllegalAccessException e) {
            // Each reflective failure is logged as fatal and passed to throwRuntime; the return
            // stops the rest of onCreate.
            logger.log(SentryLevel.FATAL, "Fatal error during SentryAndroid.init(...)", e);
            FeatureSwitch.throwRuntime("Failed to initialize Sentry's SDK", e);
            return;
        } catch (InstantiationException e) {
            logger.log(SentryLevel.FATAL, "Fatal error during SentryAndroid.init(...)", e);
            FeatureSwitch.throwRuntime("Failed to initialize Sentry's SDK", e);
            return;
        } catch (NoSuchMethodException e) {
            logger.log(SentryLevel.FATAL, "Fatal error during SentryAndroid.init(...)", e);
            FeatureSwitch.throwRuntime("Failed to initialize Sentry's SDK", e);
            return;
        } catch (InvocationTargetException e) {
            logger.log(SentryLevel.FATAL, "Fatal error during SentryAndroid.init(...)", e);
            FeatureSwitch.throwRuntime("Failed to initialize Sentry's SDK", e);
            return;
        }

        handler = new Handler();

        ViewCompatInsets.setOnApplyWindowInsetsListener(this.getWindow().getDecorView(), this);
        MutantsPlayServices.onCreate();

        AssetManager assetManager = SDLActivity.getContext().getAssets();
        if (assetManager != null) {
            // Preload assets are mirrored into the app's files directory on each launch, and files
            // whose length already matches are skipped.
            copyAssetFolder(assetManager, "preload", SDLActivity.getContext().getFilesDir().getAbsolutePath());
        }

        // onCreate runs on the UI thread, so runOnUiThread executes the runnable immediately.
        runOnUiThread(showSplashScreenThread);

        // Grab the URL if any and save it
        saveIntentURL(getIntent());

        // Initialized last, after the launch intent's URI has been saved.
        MutantsAppsFlyer.init(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleared so static entry points stop reaching this instance; the pending poll is removed
        // as well.
        sActivity = null;
        handler.removeCallbacks(checkNetworkAvailabilityThread);

        MutantsFacebook.reset();
        MutantsAppsFlyer.reset();
        MutantsAdMob.reset();
        MutantsBilling.stop();
        MutantsPlayServices.reset();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Grab the URL if any and save it
        saveIntentURL(intent);

        // Replaces the activity's intent so later getIntent calls return the newest one.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the poll chain while paused; onResume starts it again.
        handler.removeCallbacks(checkNetworkAvailabilityThread);
        MutantsAdMob.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts the poll at once; each run re-posts itself every 5000 ms.
        handler.post(checkNetworkAvailabilityThread);

        hideNotificationAndStatusBar();

        // The sensor landscape request allows both landscape directions.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        // Notify the native code that the orientation have changed manually
        // To prevent this information getting lost, this reset seems to solve it
        int realScreenOrientation = SDLActivity.getCurrentOrientation();
        // Updates SDL's inherited orientation field with the value read from the device.
        mCurrentOrientation = realScreenOrientation;
        // 1 and 2 are SDL's landscape and flipped landscape orientations
        if (realScreenOrientation == SDLActivity.SDL_ORIENTATION_LANDSCAPE || realScreenOrientation == SDLActivity.SDL_ORIENTATION_LANDSCAPE_FLIPPED) {
            SDLActivity.onNativeOrientationChanged(realScreenOrientation);
        }

        MutantsAdMob.onResume();
        MutantsBilling.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // When the window is back on focus, make sure to hide everything again
        super.onWindowFocusChanged(hasFocus);
        // Bars are hidden again only on gaining focus; losing focus changes nothing.
        if (hasFocus) {
            hideNotificationAndStatusBar();
        }
    }

    /**
     * Stores the intent's data URI as text. A null intent or an intent without data leaves the
     * previous value, while a new URI replaces one not yet read by getLastIntentUri.
     */
    public void saveIntentURL(Intent pIntent) {
        if (pIntent != null) {
            Uri data = pIntent.getData();
            if (data != null) {
                mIntentUri = data.toString();
                Log.d(LOG_TAG, "Change intent URI = " + mIntentUri);
            }
        }
    }
}
