// Stand-in for the Capptain SDK's reach agent: reads the announcement an intent carries.
package com.evriza.capptain.android.sdk.reach;

import android.content.Context;
import android.content.Intent;

public class CapptainReachAgent {
    /** Action of the activity a reach notification opens, with the announcement in its extras. */
    public static final String INTENT_ACTION_CONTENT = "com.evriza.capptain.intent.action.CONTENT";
    private static final CapptainReachAgent INSTANCE = new CapptainReachAgent();

    public static CapptainReachAgent getInstance(Context context) {
        return INSTANCE;
    }

    /** The announcement in the intent's extras, or null when they hold no "id". */
    public CapptainReachInteractiveContent getContent(Intent intent) {
        return intent.getStringExtra("id") == null ? null : new CapptainAnnouncement(intent.getExtras());
    }
}
