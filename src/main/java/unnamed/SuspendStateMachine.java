/*
 * On resume, stores the result, sets the sign bit of label and hands itself back to the owner's
 * execute method.
 */
package unnamed;

public final class SuspendStateMachine extends BaseContinuation {
	public final StateMachineOwner owner;
	
	public ContinuationCallback parentContinuation;
	public Object result;
	
	public int label;
	
	public SuspendStateMachine(final StateMachineOwner owner, final BaseContinuation continuation) {
		super(continuation);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return owner.execute(this);
	}
}
