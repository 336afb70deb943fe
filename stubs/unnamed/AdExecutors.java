// Stand-in for the mobile ads SDK internal executors (unreached).
package unnamed;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static Executor background;
}
