// Stand-in for the mobile ads SDK internal flag key (unreached).
package unnamed;

public interface AdFlag {
}
