/* Stand-in for the Play Billing library's subscription replacement settings; unused by the store. */
package unnamed;

public final class ReplacementSettings {
    public ReplacementSettings(int kind) {
    }
}
