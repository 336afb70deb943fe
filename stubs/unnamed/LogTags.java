// Stand-in for a library log tag holder (unreached).
package unnamed;

public final class LogTags {
    public static String DEFAULT;
}
