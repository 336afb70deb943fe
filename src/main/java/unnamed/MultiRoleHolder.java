package unnamed;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds two untyped slots whose meaning depends on kind, which the constructor sets. Each method
 * casts the slots to the types its role expects, so calling it on a holder built for another role
 * fails with ClassCastException.
 */
public final class MultiRoleHolder {
    public final int kind;
    public Object primary;
    public Object secondary;

    public MultiRoleHolder(int i, Object obj) {
        this.kind = i;
        this.primary = obj;
    }

    public MultiRoleHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    public MultiRoleHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * The first flag enables the lock and the second asks to stay awake; the lock is held only
     * when both are true and released otherwise.
     */
    public final void updateWakeLock(boolean z, boolean z2) {
        synchronized (this) {
            boolean z3 = false;
            if (z) {
                // Created lazily on first enable; a missing WAKE_LOCK permission or PowerManager
                // leaves it null so later calls do nothing.
                if (((PowerManager.WakeLock) this.secondary) == null) {
                    Context context = (Context) this.primary;
                    if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                        PlayerLog.warn("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                        return;
                    }
                    PowerManager powerManager = (PowerManager) context.getSystemService("power");
                    if (powerManager == null) {
                        PlayerLog.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                        return;
                    }
                    // Level 1 is a partial wake lock. Not reference counted, so one release undoes
                    // any number of acquires.
                    PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
                    this.secondary = newWakeLock;
                    newWakeLock.setReferenceCounted(false);
                }
            }
            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.secondary;
            if (wakeLock == null) {
                return;
            }
            if (z && z2) {
                z3 = true;
            }
            if (z3) {
                ((PowerManager.WakeLock) this.secondary).acquire();
            } else {
                ((PowerManager.WakeLock) this.secondary).release();
            }
        }
    }
}
