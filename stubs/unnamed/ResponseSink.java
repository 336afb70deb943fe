// Stand-in for the mobile ads SDK internal response sink (unreached).
package unnamed;

public interface ResponseSink {
    void deliver(Response response);
}
