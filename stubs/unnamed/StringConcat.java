package unnamed;

// Stand-in for a shrunk string helper of the Play libraries: prefix followed by the number.
public final class StringConcat {
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
