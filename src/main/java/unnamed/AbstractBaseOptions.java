/*
 * Abstract base that passes null to its superclass constructor and defines NO_FLAGS as 0.
 */
package unnamed;

public abstract class AbstractBaseOptions extends SignalCallbackBase implements RemoteCallback {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    protected AbstractBaseOptions() {
        super(null);
    }

}
