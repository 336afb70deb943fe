// Stand-in for the credential manager's credential base type.
package unnamed;

public class BaseCredential {
    public String type;
}
