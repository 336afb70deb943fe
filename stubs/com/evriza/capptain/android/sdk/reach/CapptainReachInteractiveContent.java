// Stand-in for the Capptain SDK's reach content: built from an intent's extras "id", "title",
// "body" and "category"; displayContent starts the activity that shows it.
package com.evriza.capptain.android.sdk.reach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CapptainReachInteractiveContent {
    /** Action of the activity showing a content; the content's category is added to the intent. */
    public static final String INTENT_ACTION_DISPLAY = "com.evriza.capptain.intent.action.ANNOUNCEMENT";
    final Bundle extras;

    CapptainReachInteractiveContent(Bundle extras) {
        this.extras = extras;
    }

    public String getId() {
        return extras.getString("id");
    }

    public String getTitle() {
        return extras.getString("title");
    }

    public String getBody() {
        return extras.getString("body");
    }

    public String getCategory() {
        return extras.getString("category");
    }

    public void displayContent(Context context) {
        Intent intent = new Intent(INTENT_ACTION_DISPLAY).setPackage(context.getPackageName()).putExtras(extras);
        if (getCategory() != null)
            intent.addCategory(getCategory());
        context.startActivity(intent);
    }

    /** The SDK reported the exit to its server; nothing goes to a network here. */
    public void exitContent(Context context) {
    }
}
