/*
 * Continuation frame that, when resumed, stores the result, sets the sign bit of label and calls
 * the owner's collect again with a null first argument and itself as the frame.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationFrame {

    public String tag;
    public Object result;
    public int label;
    public final SuspendSource owner;

    public ResumeContinuation(SuspendSource owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting bit 31 makes label negative while its lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }

}
