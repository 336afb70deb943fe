package unnamed;

// Stand-in for the Play Integrity client's token: nothing the game runs reaches it.
public final class IntegrityToken {
    public IntegrityToken(String token) {
    }
}
