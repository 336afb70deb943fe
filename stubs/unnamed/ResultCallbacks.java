package unnamed;

// Stand-in for the Play services result callback defaults: no job reaches it.
public final class ResultCallbacks {
    public static void onUnsupportedResult() {
    }
}
