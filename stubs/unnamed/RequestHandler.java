// Stand-in for the mobile ads SDK internal request handler (unreached).
package unnamed;

public interface RequestHandler {
}
