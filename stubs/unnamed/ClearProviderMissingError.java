// Stand-in for the credential manager's error when no provider can clear credential state.
package unnamed;

public class ClearProviderMissingError extends ClearError {
}
