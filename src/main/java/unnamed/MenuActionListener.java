/*
 * Callback interface for action mode starts and menu item selections on a menu holder.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onActionModeStarted(MenuHolder menuHolder, ActionModeHolder actionModeHolder);

    void onMenuItemSelected(MenuHolder menuHolder, MenuItem menuItem);
}
