/*
 * Host activity that keeps its latest instance in sActivity, so static calls from outside can
 * reach it. On create it queues a full-screen splash overlay, which stays until hideSplashScreen
 * removes it. The data URI of the launch intent, or of any later intent that carries one, is
 * stored for a single read through getLastIntentUri. Lifecycle callbacks are forwarded to
 * registered listeners, and activity results go to the one listener registered for their request
 * code.
 */
package com.misavex.mobileapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MobileAppActivity extends LoaderActivity {
    /**
     * Null until the first onCreate; each later onCreate points it at the newest instance.
     */
    public static MobileAppActivity sActivity;

    private static final String LOG_TAG = "MobileAppActivity";

    /**
     * Holds the URI of the most recent intent that carried data; getLastIntentUri clears it.
     */
    private String mIntentUri = null;
    private FrameLayout mSplashFrame = null;
    /**
     * Static so a hide request made before any activity exists still suppresses the splash. Once
     * false, it stays false for the rest of the process.
     */
    private static boolean sShowSplashScreen = true;

    private final Runnable showSplashScreenThread = new Runnable() {
        @Override
        public void run() {
            Log.d(LOG_TAG, "showSplashScreenThread");

            if (sShowSplashScreen)
            {
                // The frame is built once and reused, so later runs only attach it again.
                if (mSplashFrame == null)
                {
                    mSplashFrame = new FrameLayout(m_Activity.getApplicationContext());

                    int id = sActivity.getResources().getIdentifier("color_splash_background", "color", sActivity.getPackageName());
                    mSplashFrame.setBackgroundResource(id);

                    ImageView splashLogo = new ImageView(m_Activity);

                    id = sActivity.getResources().getIdentifier("splash", "drawable", sActivity.getPackageName());
                    splashLogo.setImageResource(id);
                    splashLogo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    mSplashFrame.addView(splashLogo,
                                         new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                      ViewGroup.LayoutParams.WRAP_CONTENT,
                                         Gravity.CENTER));
                }
                // Adds the frame on top of the existing content, sized to cover the whole window.
                m_Activity.addContentView(mSplashFrame,
                                          new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                       ViewGroup.LayoutParams.MATCH_PARENT));
                mSplashFrame.setVisibility(View.VISIBLE);
            }
        }
    };

    private final Runnable hideSplashScreenThread = new Runnable() {
        @Override
        public void run() {
            Log.d(LOG_TAG, "hideSplashScreenThread");

            // Cleared first, so a show run that is still queued afterwards does nothing.
            sShowSplashScreen = false;

            if (mSplashFrame != null)
            {
                ViewGroup parent = (ViewGroup)mSplashFrame.getParent();

                // The parent is null if the frame was built but never attached.
                if (parent != null)
                    parent.removeView(mSplashFrame);

                mSplashFrame = null;
            }
        }
    };

    public static void hideSplashScreen()
    {
        Log.d(LOG_TAG, "hide of splash screen requested");

        // With no activity yet, clearing the flag is enough, because the show run queued in
        // onCreate will then skip.
        if (sActivity == null)
            sShowSplashScreen = false;
        else
            m_Activity.runOnUiThread(sActivity.hideSplashScreenThread);
    }

    /**
     * Intents without data leave the stored URI untouched, so an earlier URI is kept until it is
     * read.
     */
    protected void saveIntentURL(Intent intent)
    {
        if (intent != null)
        {
            Uri uri = intent.getData();
            if (uri != null)
            {
                mIntentUri = uri.toString();
                Log.d(LOG_TAG, "Change intent URI = " + mIntentUri);
            }
        }
    }

    public static String getLastIntentUri()
    {
        String intentUri = null;

        if (sActivity != null)
        {
            intentUri = sActivity.mIntentUri;
            sActivity.mIntentUri = null;
        }
        
        return intentUri;
    }

    public interface IActivityLifeCycleListener {
        void onResume();
        void onPause();
        void onStart();
        void onStop();
        void onDestroy();
    }
    /**
     * A set, so registering the same listener twice notifies it once; the notification order is
     * unspecified.
     */
    protected Set<IActivityLifeCycleListener> mActivityLifeCycleListeners = new HashSet<IActivityLifeCycleListener>();
    public void registerActivityLifeCycle(IActivityLifeCycleListener listener) {
        if(listener != null){
            mActivityLifeCycleListeners.add(listener);
        }
    }
    public void unregisterActivityLifeCycle(IActivityLifeCycleListener listener) {
        mActivityLifeCycleListeners.remove(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that static calls made during superclass setup already
        // find this instance.
        sActivity = this;
        super.onCreate(savedInstanceState);
        Log.d(LOG_TAG, "onCreate " + savedInstanceState);

        saveIntentURL(getIntent());

        // The splash is queued rather than built inline, so it is added after the superclass has
        // set up its content.
        m_Activity.runOnUiThread(showSplashScreenThread);
    }

    // Deliberately does not call the superclass implementation.
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Only logs; nothing is written to the bundle.
        Log.d(LOG_TAG, "onSaveInstanceState ");
    }

    @Override
    protected void onDestroy() {
        // Let every registered listener release its resources before the activity goes away
        for (IActivityLifeCycleListener listener : mActivityLifeCycleListeners) {
            listener.onDestroy();
        }
        super.onDestroy();

        Log.d(LOG_TAG, "onDestroy" +" isFinishing="+ isFinishing() + " stack :" + Thread.currentThread().getStackTrace());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(LOG_TAG, "onResume");
        // Listeners are called after super, so they see the activity already resumed.
        for (IActivityLifeCycleListener listener : mActivityLifeCycleListeners) {
            listener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(LOG_TAG, "onPause");
        for (IActivityLifeCycleListener listener : mActivityLifeCycleListeners) {
            listener.onPause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (IActivityLifeCycleListener listener : mActivityLifeCycleListeners) {
            listener.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (IActivityLifeCycleListener listener : mActivityLifeCycleListeners) {
            listener.onStop();
        }
    }

    @Override
    protected  void onNewIntent (Intent intent)
    {
        super.onNewIntent(intent);

        Log.d(LOG_TAG,"onNewIntent");
        saveIntentURL(intent);
        setIntent(intent); // Make getIntent() return the newest intent
    }

    // Allow for any extension or delegate to process a received request

    public interface IActivityResultListener
    {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * One listener per request code; registering again for the same code replaces the earlier
     * listener.
     */
    protected Map<Integer, IActivityResultListener> mActivityResultListeners = new HashMap<Integer, IActivityResultListener>();

    public void registerActivityResult(int requestCode, IActivityResultListener listener)
    {
        mActivityResultListeners.put(requestCode, listener);
    }

    public void unregisterActivityResult(int requestCode)
    {
        mActivityResultListeners.remove(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results whose code has no registered listener are handled only by the superclass.
        IActivityResultListener listener = mActivityResultListeners.get(requestCode);

        if(listener != null)
            listener.onActivityResult(requestCode, resultCode, data);
    }

}
