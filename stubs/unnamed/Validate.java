// Stand-in for the Facebook SDK's argument checks.
package unnamed;

public final class Validate {
    public static void notNullOrEmpty(String arg, String name) {
        if (arg == null || arg.isEmpty()) {
            throw new IllegalArgumentException("Argument '" + name + "' cannot be null or empty");
        }
    }
}
