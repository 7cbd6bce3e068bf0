/*
 * A suspend frame whose resume step rethrows a failed result and otherwise returns the result
 * unchanged.
 */
package unnamed;

public final class InitialContinuation extends SuspendFrame {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return result;
    }

    public InitialContinuation(FrameContext context, FrameCompletion completion) {
        super(context, completion);
    }
}
