/*
 * Single-argument suspend block that writes a value into a StateOwner. invoke uses create to make
 * a fresh copy bound to the given completion, then runs that copy with the unit value.
 * invokeSuspend passes the result to ResultUnwrapper.throwOnFailure and calls StateOwner.prepare.
 * It then computes the final value from the owner and the stored value and sets it on both the
 * holder's state and valueState. The body finishes without suspending.
 */
package unnamed;

public final class StateSetterContinuation extends SuspendBlock implements UnaryFunction {
    public final StateOwner owner;
    public final Object value;

    public StateSetterContinuation(final StateOwner shareTextSetter, final Object inputText, final ContinuationHandle completion) {
        super(1, completion);
        this.owner = shareTextSetter;
        this.value = inputText;
    }

    @Override
    public final ContinuationHandle create(final ContinuationHandle completion) {
        return new StateSetterContinuation(this.owner, this.value, completion);
    }

    @Override
    public final Object invoke(final Object completion) {
        StateSetterContinuation continuation = (StateSetterContinuation) this.create((ContinuationHandle) completion);
        UnitValue unit = UnitValue.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSuspendMarker suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(result);

        final StateOwner shareTextSetter = this.owner;
        StateOwner.prepare(shareTextSetter);
        final Object finalInput = StateOwner.compute(shareTextSetter, this.value);
        shareTextSetter.holder.state.setValue(finalInput);
        shareTextSetter.valueState.setValue(finalInput);
        return UnitValue.INSTANCE;
    }
}
