/*
 * Manages a partial wake lock for playback. updateWakeLock builds the lock from the Context held
 * in primary the first time it is needed, keeps it in secondary, and acquires or releases it under
 * the holder's monitor so concurrent calls share one lock.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PowerManager;

public final class MultiRoleHolder {
    public final int kind;
    /**
     * updateWakeLock casts this to Context, so it must hold one before that method is called.
     */
    public Object primary;
    /**
     * Holds the wake lock after the first successful enabling call and is null until then.
     */
    public Object secondary;

    public MultiRoleHolder(int kind, Object primary) {
        this.kind = kind;
        this.primary = primary;
    }

    public MultiRoleHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public MultiRoleHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public final void updateWakeLock(boolean enabled, boolean stayAwake) {
        synchronized (this) {
            if (enabled) {
                // The lock is only created on an enabling call, so a disabling call before that
                // finds null below and does nothing.
                if (this.secondary == null) {
                    Context context = (Context) this.primary;
                    // Returning here leaves secondary null, so a later enabling call tries again.
                    if (context.checkSelfPermission("android.permission.WAKE_LOCK") != PackageManager.PERMISSION_GRANTED) {
                        PlayerLog.warn("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                        return;
                    }
                    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    if (powerManager == null) {
                        PlayerLog.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                        return;
                    }
                    // Not reference counted, so one release undoes any number of acquires.
                    PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
                    this.secondary = newWakeLock;
                    newWakeLock.setReferenceCounted(false);
                }
            }
            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.secondary;
            if (wakeLock == null) {
                return;
            }
            // Only (true, true) acquires; any other pair releases, so (true, false) drops a lock
            // taken by an earlier (true, true).
            if (enabled && stayAwake) {
                wakeLock.acquire();
            } else {
                wakeLock.release();
            }
        }
    }
}
