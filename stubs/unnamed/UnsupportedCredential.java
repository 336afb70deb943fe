// Stand-in for a credential type of the credential manager that the sign-in does not support.
package unnamed;

public class UnsupportedCredential extends BaseCredential {
}
