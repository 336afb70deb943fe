// Stand-in for Guava's futures internals: lenient formatter (unreached).
package unnamed;

public final class StringFormatter {
    public static String format(String template, Object... args) {
        // Always gives null here, unlike Guava's lenient formatting, which returns the template
        // with the arguments filled in.
        return null;
    }
}
