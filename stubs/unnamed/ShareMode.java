// Stand-in for the Facebook SDK's share dialog modes.
package unnamed;

public enum ShareMode {
    FEED
}
