// Stand-in for the Play Games players client's request for the signed-in player.
package unnamed;

public final class PlayerRequests {
    public static final IndexedRequest CURRENT_PLAYER = new IndexedRequest(12);
}
