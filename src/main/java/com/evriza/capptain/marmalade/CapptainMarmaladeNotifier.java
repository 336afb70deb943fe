/*
 * Subclasses the default notifier so that each overridden hook writes a debug log line, then hands
 * the same arguments to the parent and returns its result unchanged. Notification behaviour stays
 * the parent's, and the log shows when the SDK calls each hook.
 */
package com.evriza.capptain.marmalade;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.evriza.capptain.android.sdk.reach.CapptainDefaultNotifier;
import com.evriza.capptain.android.sdk.reach.CapptainReachInteractiveContent;

public class CapptainMarmaladeNotifier extends CapptainDefaultNotifier {

    public CapptainMarmaladeNotifier(Context context) {
        super(context);
        Log.d("CapptainMarmaladeNotifier", "constructor");
    }

    @Override
    public Boolean handleNotification(CapptainReachInteractiveContent content) throws RuntimeException {
        Log.d("CapptainMarmaladeNotifier", "handleNotification");
        // Whatever the parent returns, null included, passes straight back to the caller.
        return super.handleNotification(content);
    }

    @Override
    protected void prepareInAppArea(CapptainReachInteractiveContent content, android.view.View view) throws RuntimeException {
        Log.d("CapptainMarmaladeNotifier", "prepareInAppArea super");
        super.prepareInAppArea(content, view);
    }

    @Override
    public Integer getOverlayViewId(String categoryAsString) {
        Log.d("CapptainMarmaladeNotifier", "getOverlayViewId");
        // The category string is passed through as given, so how an id is found for it is left
        // entirely to the parent.
        return super.getOverlayViewId(categoryAsString);
    }

    @Override
    public Integer getInAppAreaId(String categoryAsString) {
        Log.d("CapptainMarmaladeNotifier", "getInAppAreaId");
        return super.getInAppAreaId(categoryAsString);
    }

}
