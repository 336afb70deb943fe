/*
 * Continuation that saves the resumed result and re-enters its owning SuspendFunction with itself
 * as the state object.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public SuspendFunction L$0;
    public Object L$1;
    public Object L$2;
    public StateHolder L$3;
    public Object result;
    public int label;
    public final SuspendFunction this$0;

    public SuspendContinuation(SuspendFunction suspendFunction, ContinuationBase completion) {
        super(completion);
        this.this$0 = suspendFunction;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation lets invoke read the stored result and label and continue from
        // the recorded step.
        return this.this$0.invoke(null, this);
    }
}
