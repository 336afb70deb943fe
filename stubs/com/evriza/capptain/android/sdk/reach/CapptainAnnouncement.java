// Stand-in for the Capptain SDK's announcement: a reach content (see CapptainReachInteractiveContent).
package com.evriza.capptain.android.sdk.reach;

import android.os.Bundle;

public class CapptainAnnouncement extends CapptainReachInteractiveContent {
    CapptainAnnouncement(Bundle extras) {
        super(extras);
    }
}
