// Stand-in for a Google Play services internal the legacy sign-in reads and does not use.
package unnamed;

public class FlagDefinition {
}
