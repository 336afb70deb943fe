/*
 * Stores the window's root view and a capture-settings bundle. Each is replaced whole by a
 * synchronized setter, so both writes go through the instance's lock.
 */
package com.google.android.play.deku.screencapture;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

/**
 * Holds what a capture of the game needs: the resumed window's root view and the capture settings
 * the controller sends. The manager makes one from API 33.
 */
public class ScreenCaptureManager {
    private View rootView;
    private Bundle configuration = Bundle.EMPTY;

    public ScreenCaptureManager(Application application) {
    }

    public synchronized void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public synchronized void configureCapture(Bundle configuration) {
        // A null argument becomes Bundle.EMPTY, so the configuration field is never null.
        this.configuration = configuration == null ? Bundle.EMPTY : new Bundle(configuration);
    }
}
