/*
 * Stand-in for the Marmalade engine's host activity: it keeps the running instance in m_Activity,
 * as the engine's loader does for the code that extends it.
 */
package com.ideaworks3d.marmalade;

import android.app.Activity;
import android.os.Bundle;

public class LoaderActivity extends Activity {
    public static LoaderActivity m_Activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_Activity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (m_Activity == this) {
            m_Activity = null;
        }
    }
}
