// Stand-in for the mobile ads SDK internal clearcut logger binder (unreached).
package unnamed;

public interface ClearcutBinder {
}
