// Stand-in for the Play Games player.
package unnamed;

public final class PlayerInfo {
    private final String playerId;

    public PlayerInfo(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }
}
