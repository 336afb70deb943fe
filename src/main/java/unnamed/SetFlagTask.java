package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SetFlagTask implements Runnable {
  public final MultiRoleHolder target;
  public final AtomicBoolean running;
  public final boolean enabled;
  public final boolean notifyListeners;

  public SetFlagTask(MultiRoleHolder wakeLockParams, AtomicBoolean held, boolean enabled, boolean notifyListeners) {
    target = wakeLockParams;
    running = held;
    this.enabled = enabled;
    this.notifyListeners = notifyListeners;
  }

  @Override
  public final void run() {
    running.set(false);
    boolean enabled = this.enabled;
    MultiRoleHolder target = this.target;
    target.updateWakeLock(enabled, notifyListeners);
  }
}
