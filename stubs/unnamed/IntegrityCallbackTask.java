package unnamed;

// Stand-in for the Play Integrity client's unbind-when-idle task: nothing the game runs reaches it.
public final class IntegrityCallbackTask implements Runnable {
    public IntegrityCallbackTask(IntegrityCallbackHandler handler) {
    }

    @Override
    public void run() {
    }
}
