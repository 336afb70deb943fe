// Stand-in for the mobile ads SDK internal global switches (unreached).
package unnamed;

public final class AdGlobals {
    public static AdGlobals instance;
    public boolean enabled;
}
