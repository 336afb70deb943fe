/*
 * Exposes one shared SignalProvider instance and has no members of its own.
 */
package unnamed;

public final class SignalProviderHolder implements SignalProvider {
    public static final SignalProviderHolder instance = new SignalProviderHolder();
}
