// Stand-in for the Capptain SDK's text announcement activity: shows the announcement of its intent
// in the layout named by getLayoutName() (its "title" and "body" text views), or finishes when none.
package com.evriza.capptain.android.sdk.reach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evriza.capptain.android.sdk.activity.CapptainActivity;
import com.evriza.capptain.android.sdk.reach.CapptainReachAgent;
import com.evriza.capptain.android.sdk.reach.CapptainReachInteractiveContent;

public abstract class CapptainTextAnnouncementActivity extends CapptainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CapptainReachInteractiveContent content = CapptainReachAgent.getInstance(this).getContent(getIntent());
        if (content == null) {
            finish();
            return;
        }
        setContentView(getResources().getIdentifier(getLayoutName(), "layout", getPackageName()));
        TextView title = (TextView) getView("title");
        TextView body = (TextView) getView("body");
        if (title != null)
            title.setText(content.getTitle());
        if (body != null)
            body.setText(content.getBody());
    }

    /** The view of this package's id resource named name, or null. */
    protected View getView(String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    protected abstract String getLayoutName();
}
