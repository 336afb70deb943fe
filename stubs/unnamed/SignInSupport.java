// Stand-in for the legacy Google sign-in helper; its definition is only read, never used.
package unnamed;

public final class SignInSupport {
    public static FlagDefinition definition;
}
