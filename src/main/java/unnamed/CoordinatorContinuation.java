/*
 * Saved state for a suspended Coordinator call: invokeSuspend stores the resumed result, sets the
 * sign bit of label, and hands this object back to Coordinator.resume so the call continues.
 */
package unnamed;

public final class CoordinatorContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final Coordinator coordinator;

    public CoordinatorContinuation(Coordinator coordinator, ContinuationImpl continuation) {
        super(continuation);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Coordinator.resume(this.coordinator, null, this);
    }
}
