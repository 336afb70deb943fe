package unnamed

/**
 * Guards work with a single mutex and keeps a shared counter.
 */
class ConcurrencyGate(name: String) {
    val mutex = Completable()

    val semaphore = AtomicCounter(2)

    /** Current value of the shared counter. */
    val availablePermits: Int get() = semaphore.value.get()

    val dispatcher = CallbackDispatcher(8, SuspendBlock(2, 2))

    /**
     * Locks the mutex before executing task, releases once task is completed.
     *
     * @param action The critical task to execute
     * @return the result of [action]
     */
    suspend fun <T> withLock(action: suspend () -> T): T {
        // Because the release is in finally, the mutex is released even when action throws.
        mutex.await()
        try {
            return action()
        } finally {
            mutex.release(null)
        }
    }

    /**
     * Tries to take the mutex without waiting and runs the task with the outcome;
     * the mutex is released afterwards only if it was taken.
     *
     * @param action The task to execute
     * @return the result of [action]
     */
    suspend fun <T> withLockOwner(action: suspend (acquired: Boolean) -> T): T {
        val acquired = mutex.tryAcquire()
        try {
            return action(acquired)
        } finally {
            // A release happens only after a successful tryAcquire, so every release matches a
            // take made by this call.
            if (acquired) {
                mutex.release(null)
            }
        }
    }
}
