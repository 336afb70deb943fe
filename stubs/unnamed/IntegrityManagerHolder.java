package unnamed;

// Stand-in for the Play Integrity client's manager: nothing the game runs reaches it.
public final class IntegrityManagerHolder {
    public IntegrityCallbackHandler handler;
    public Object dispatcher;
}
