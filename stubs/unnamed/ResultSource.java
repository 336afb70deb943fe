// Stand-in for the mobile ads SDK internal result source (unreached).
package unnamed;

public interface ResultSource {
    Object fetch();
}
