/*
 * Declares an abstract BroadcastReceiver base with no members of its own.
 */
package unnamed;

import android.content.BroadcastReceiver;

public abstract class AbstractReceiver extends BroadcastReceiver {}
