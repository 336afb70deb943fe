// Stand-in for Play Asset Delivery's state broadcast receiver (unreached).
package unnamed;

public final class PackStateReceiver {
    public PackListenerRegistry registry;
}
