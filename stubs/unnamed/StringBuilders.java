package unnamed;

// Stand-in for a shrunk string helper of the Play libraries: appends text and number, returns it.
public final class StringBuilders {
    public static String appendAndBuild(StringBuilder sb, String text, int value) {
        return sb.append(text).append(value).toString();
    }
}
