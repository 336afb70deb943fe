package unnamed;

// Stand-in for the Play services result callback defaults: nothing the game runs reaches it.
public final class ResultCallbacks {
    public static void onUnsupportedResult() {
    }
}
