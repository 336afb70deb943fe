package unnamed;

// Stand-in for the Play Integrity client's token: no job reaches it.
public final class IntegrityToken {
    public IntegrityToken(String token) {
    }
}
