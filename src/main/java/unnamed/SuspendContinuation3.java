/*
 * A continuation for a suspending call on a source. On resume it stores the incoming result, sets
 * the sign bit of its flags and calls the source again, passing itself. A suspend marker is
 * returned unchanged; any other outcome is wrapped in a ResultWrapper.
 */
package unnamed;

public final class SuspendContinuation3 extends hj1 {
    public SuspendingSource collector;
    public final SuspendingSource delegate;
    public Object result;
    public int suspendFlags;

    public SuspendContinuation3(SuspendingSource source, hj1 completion) {
        super(completion);
        this.delegate = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        Object outcome = this.delegate.execute(null, this);
        if (outcome == CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ResultWrapper(outcome);
    }
}
