/*
 * Resumption frame for SuspendingOperation.execute. On resume it stores the incoming value in
 * result and sets the top bit of resultLabel while keeping its low bits. It then re-enters execute
 * with null arguments and itself as the frame.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationFrame {
    public final SuspendingOperation owner;

    public int resultCode;

    public Object result;

    public int resultLabel;

    public SuspendContinuation(SuspendingOperation operation, ContinuationFrame completion) {
        super(completion);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
