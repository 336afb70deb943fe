/*
 * Stand-in for AndroidX's ActionBar: wraps the platform action bar.
 */
package unnamed;

import android.app.ActionBar;

public final class ActionBarCompat {
    public final ActionBar actionBar;

    public ActionBarCompat(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void hide() {
        actionBar.hide();
    }
}
