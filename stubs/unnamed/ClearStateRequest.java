// Stand-in for the credential manager's clear-credential-state request.
package unnamed;

public final class ClearStateRequest {
}
