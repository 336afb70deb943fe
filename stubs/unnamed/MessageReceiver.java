// Stand-in for the mobile ads SDK internal message receiver (unreached).
package unnamed;

public interface MessageReceiver {
    void receive(String message);
}
