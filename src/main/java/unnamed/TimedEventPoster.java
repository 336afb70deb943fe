/*
 * Runnable that records a timed event: when run, it reaches the owner's client's event dispatcher
 * and posts event type 1018 carrying the stored code and timestamp.
 */
package unnamed;

public final class TimedEventPoster implements Runnable {
    public final EventOwner owner;
    public final long timestamp;
    public final int eventCode;

    /**
     * Argument order is (event code, timestamp, owner).
     */
    public TimedEventPoster(int i, long j, EventOwner eventOwner) {
        this.owner = eventOwner;
        this.eventCode = i;
        this.timestamp = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventOwner eventOwner = this.owner;
        // A null owner fails here with NullPointerException before any dispatcher lookup happens.
        eventOwner.getClass();
        String str = LogTags.LOG_TAG;
        ClientContext clientContext = ((ServiceClient) eventOwner.client).serviceContext;
        EventDispatcher eventDispatcher = clientContext.eventDispatcher;
        // The event is created for whichever choice the dispatcher's holder has selected at run
        // time, not at construction time.
        EventToken createEvent = eventDispatcher.createEvent((EventType) eventDispatcher.holder.selectedChoice);
        eventDispatcher.postEvent(createEvent, 1018, new EventRecord(createEvent, this.eventCode, this.timestamp));
    }
}
