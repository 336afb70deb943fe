// Stand-in for a library service host with an event bus (unreached).
package unnamed;

public final class ServiceHost {
    public Service service;

    public static final class Service {
        public EventBus eventBus;
    }

    public static final class EventBus {
        public void post(Event event) {
        }
    }
}
