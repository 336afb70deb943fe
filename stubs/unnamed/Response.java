// Stand-in for a response of the credential manager (the result of creating a credential), also
// passed through as a plain value by DispatchTask.
package unnamed;

public class Response {
}
