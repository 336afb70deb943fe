/*
 * Finds the launcher activity from the manifest instead of naming it, runs it through create,
 * start, resume and visible, and prints the view tree and the recorded native calls for
 * inspection. It then checks that a splash frame with the splash background and image is shown and
 * that native heard the start-up calls. findSplash walks the view tree for the splash frame, and
 * print walks it for output.
 */
package com.misavex.mutants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.NativeRecorder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Starts the game as the launcher does and prints what the screen holds and what native heard. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsGameWithSplashAndTellsNative() throws Exception {
        NativeRecorder.clear();
        // setPackage limits the query to this app, so exactly one launcher entry is expected.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.misavex.mutants");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        assertEquals(1, found.size());
        // The class named in the manifest is loaded by reflection; asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);

        // visible() attaches the window so the decor view holds the content; idling then runs work
        // posted during start-up.
        Activity game = Robolectric.buildActivity(launcher, launch).create().start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Launched " + game.getClass().getName() + "; the screen holds:");
        print(game.getWindow().getDecorView(), "  ");
        System.out.println("Native calls:");
        for (NativeRecorder.Call call : NativeRecorder.calls()) {
            System.out.println("  " + call);
        }

        FrameLayout splash = findSplash(game.getWindow().getDecorView());
        assertNotNull("splash frame shown", splash);
        // The frame's background must be a ColorDrawable holding the splash color resource; any
        // other drawable fails the cast.
        assertEquals(game.getColor(R.color.color_splash_background), ((ColorDrawable) splash.getBackground()).getColor());
        Bitmap image = ((BitmapDrawable) ((ImageView) splash.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(0xFFF9A825, image.getPixel(0, 0));
        // prepareSignalHandlers must run exactly once, while the network state may be reported
        // more than once.
        assertEquals(1, NativeRecorder.calls("MutantsGame.prepareSignalHandlers").size());
        assertTrue(NativeRecorder.calls("MutantsGame.setNetworkAvailability").size() >= 1);
    }

    /**
     * Depth-first, pre-order search for the first FrameLayout whose only child is an ImageView, so
     * a qualifying outer frame wins over inner ones; it returns null when none exists.
     */
    static FrameLayout findSplash(View view) {
        if (view instanceof FrameLayout && ((FrameLayout) view).getChildCount() == 1
                && ((FrameLayout) view).getChildAt(0) instanceof ImageView) {
            return (FrameLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                FrameLayout found = findSplash(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        // Only ColorDrawable backgrounds are printed, as 8 hex digits of ARGB; other backgrounds
        // print nothing.
        String background = view.getBackground() instanceof ColorDrawable
                ? String.format(" background #%08X", ((ColorDrawable) view.getBackground()).getColor()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + background);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
