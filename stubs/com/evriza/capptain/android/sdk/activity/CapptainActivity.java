// Stand-in for the Capptain SDK's base activity (it reported activity sessions to the server;
// nothing goes to a network here, so it is a plain activity).
package com.evriza.capptain.android.sdk.activity;

import android.app.Activity;

public abstract class CapptainActivity extends Activity {
}
