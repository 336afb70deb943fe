// Stand-in for the mobile ads SDK internal dynamite creators (unreached).
package unnamed;

public final class ServiceCreators {
    public static Object clearcutCreator;
}
