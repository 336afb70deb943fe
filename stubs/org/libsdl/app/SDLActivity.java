/*
 * Stand-in for SDL's Android activity (org.libsdl.app.SDLActivity), the engine that hosts the
 * game's native loop. It keeps the running activity, sets a plain layout as content and loads the
 * stand-in of the native library (stubs/native), whose calls go to NativeRecorder.
 */
package org.libsdl.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.ActionBarCompat;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SDLActivity extends Activity {
    /** SDL's orientation numbers, as the native side reads them. */
    public static final int SDL_ORIENTATION_UNKNOWN = 0;
    public static final int SDL_ORIENTATION_LANDSCAPE = 1;
    public static final int SDL_ORIENTATION_LANDSCAPE_FLIPPED = 2;
    public static final int SDL_ORIENTATION_PORTRAIT = 3;
    public static final int SDL_ORIENTATION_PORTRAIT_FLIPPED = 4;

    protected static SDLActivity mSingleton;
    protected static ViewGroup mLayout;
    public static int mCurrentOrientation;

    static {
        // This stub loads the library from a file path when the class is initialised, unlike SDL's
        // SDLActivity, which loads its libraries by name in onCreate.
        loadNativeLibrary();
    }

    /** Loads the native stand-in once per class loader, from a copy so each loader gets its own. */
    private static void loadNativeLibrary() {
        File library = new File(System.getProperty("mutants.native", "target/native/libmain.so"));
        try {
            File copy = File.createTempFile("libmain", ".so");
            copy.deleteOnExit();
            Files.copy(library.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.load(copy.getAbsolutePath());
        } catch (IOException e) {
            throw new UnsatisfiedLinkError("native stand-in missing: " + library.getAbsolutePath());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSingleton = this;
        // This stub's layout holds no SDLSurface and no native thread is started, unlike SDL's
        // SDLActivity, whose layout holds the surface the native loop draws on.
        mLayout = new RelativeLayout(this);
        setContentView(mLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSingleton == this) {
            mSingleton = null;
        }
    }

    public static Context getContext() {
        return mSingleton;
    }

    public static View getContentView() {
        return mLayout;
    }

    /** The display rotation as SDL numbers it. */
    public static int getCurrentOrientation() {
        if (mSingleton == null) {
            return SDL_ORIENTATION_UNKNOWN;
        }
        switch (mSingleton.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                return SDL_ORIENTATION_PORTRAIT;
            case Surface.ROTATION_90:
                return SDL_ORIENTATION_LANDSCAPE;
            case Surface.ROTATION_180:
                return SDL_ORIENTATION_PORTRAIT_FLIPPED;
            case Surface.ROTATION_270:
                return SDL_ORIENTATION_LANDSCAPE_FLIPPED;
            default:
                return SDL_ORIENTATION_UNKNOWN;
        }
    }

    /** The engine tells its native loop of the new orientation: the stand-in keeps and records it. */
    public static void onNativeOrientationChanged(int orientation) {
        mCurrentOrientation = orientation;
        NativeRecorder.record("SDLActivity.onNativeOrientationChanged", new Object[]{orientation});
    }

    public ActionBarCompat getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBarCompat(getActionBar());
    }
}
