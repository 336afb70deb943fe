// Stand-in for the credential manager's clear-credential-state error base type.
package unnamed;

public class ClearError extends Exception {
}
