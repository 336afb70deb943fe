/*
 * Runnable that first clears a shared AtomicBoolean and then passes its two stored flags to
 * target.updateWakeLock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SetFlagTask implements Runnable {
  public final MultiRoleHolder target;
  public final AtomicBoolean running;
  public final boolean enabled;
  public final boolean stayAwake;

  public SetFlagTask(MultiRoleHolder wakeLockParams, AtomicBoolean held, boolean enabled, boolean stayAwake) {
    target = wakeLockParams;
    running = held;
    this.enabled = enabled;
    this.stayAwake = stayAwake;
  }

  @Override
  public final void run() {
    // The flag is cleared before the update, so it already reads false while updateWakeLock runs.
    running.set(false);
    target.updateWakeLock(enabled, stayAwake);
  }
}
