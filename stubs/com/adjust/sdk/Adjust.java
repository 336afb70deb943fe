/*
 * Stand-in for the Adjust SDK: keeps the config it was started with, the events it tracked and
 * whether it is paused; nothing goes to a network.
 */
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    public static AdjustConfig config;
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    public static boolean paused;

    /**
     * Only stores the config, unlike the Adjust SDK, which starts tracking with it.
     */
    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }

    public static void onPause() {
        paused = true;
    }

    public static void onResume() {
        paused = false;
    }
}
