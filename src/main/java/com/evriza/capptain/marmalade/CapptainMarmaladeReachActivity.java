/*
 * Shows the announcement carried by the launching intent. onCreate fetches it from the reach agent
 * and closes when none is found, onResume asks the content to display itself here, and onPause
 * reports the exit once the activity is finishing. Leaving through the user-leave hint also
 * finishes the activity, so the exit is reported then too.
 */
package com.evriza.capptain.marmalade;

import android.os.Bundle;
import android.util.Log;

import com.evriza.capptain.android.sdk.activity.CapptainActivity;
import com.evriza.capptain.android.sdk.reach.CapptainAnnouncement;
import com.evriza.capptain.android.sdk.reach.CapptainReachAgent;

public class CapptainMarmaladeReachActivity extends CapptainActivity {
    private CapptainAnnouncement mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("CapptainMarmaladeReachActivity", "onCreate");

        // Retrieve the Announcement content associated to the intent.
        mContent = (CapptainAnnouncement) CapptainReachAgent.getInstance(this).getContent(getIntent());
        if (mContent == null) {
            // Calling finish() inside onCreate makes Android go on to onDestroy without running
            // onResume, so onResume never uses a null content.
            finish();
        }
        else {
            Log.e("CapptainMarmaladeReachActivity", "onCreate body" + mContent.getBody());
        }
    }

    @Override
    protected void onResume() {
        Log.e("CapptainMarmaladeReachActivity", "onResume");

        // Let CapptainReach display the associated content.
        mContent.displayContent(this);

        super.onResume();
    }

    @Override
    protected void onUserLeaveHint() {
        Log.e("CapptainMarmaladeReachActivity", "onUserLeaveHint");

        finish();
    }

    @Override
    protected void onPause() {
        // If finishing, let CapptainReach know.
        if (isFinishing() && mContent != null) {
            // isFinishing() keeps an ordinary pause, such as another window covering this one,
            // from ending the content early.
            mContent.exitContent(this);
        }

        super.onPause();
    }
}
