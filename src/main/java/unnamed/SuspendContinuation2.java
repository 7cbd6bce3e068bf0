/*
 * Resumes a suspended call on owner: invokeSuspend stores the result, sets label's sign bit and
 * then calls owner.resume with a null throwable and this continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation {
   public StateMachineOwner delegate;
   public CoroutineFrame frame;
   public Object result;
   public int label;
   public final StateMachineOwner owner;

   public SuspendContinuation2(StateMachineOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume((Throwable)null, (Continuation)this);
   }
}
