// Stand-in for the credential manager's create-credential request (no caller builds one).
package unnamed;

public class CreateRequest {
}
