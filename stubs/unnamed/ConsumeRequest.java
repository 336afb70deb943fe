/* Stand-in for the Play Billing library's consume parameters. */
package unnamed;

public final class ConsumeRequest {
    public String purchaseToken;
}
