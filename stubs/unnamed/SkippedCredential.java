// Stand-in for a credential type of the credential manager that the sign-in skips.
package unnamed;

public class SkippedCredential extends BaseCredential {
}
