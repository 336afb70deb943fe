/*
 * Holds the saved state of a suspended call on CoroutineSuspender. When resumed, it stores the
 * incoming value, sets the sign bit of labelBits while keeping its lower bits, and re-enters
 * CoroutineSuspender.resume with itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;
    public CoroutineSuspender savedSuspender;
    public SuspendState savedState;
    public Object input;
    public int labelBits;
    public final CoroutineSuspender outer;

    public ResumeContinuation(CoroutineSuspender coroutineSuspender, ContinuationBase setter) {
        super(setter);
        this.outer = coroutineSuspender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return CoroutineSuspender.resume(this.outer, null, this);
    }
}
