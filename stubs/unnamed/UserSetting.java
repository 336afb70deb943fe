// Stand-in for one of the Facebook SDK's user settings: its value and when it was set.
package unnamed;

public final class UserSetting {
    public Boolean value;
    public long lastTimestamp;
}
