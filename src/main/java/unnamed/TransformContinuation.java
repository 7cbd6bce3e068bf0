/*
 * Resumption frame for Transformer.transform. On resume it stores the incoming value, sets the top
 * bit of label, and re-enters transform with null and zero arguments and itself as the frame.
 */
package unnamed;

public final class TransformContinuation extends ContinuationFrame {
    public final Transformer owner;

    public Object result;

    public int label;

    public TransformContinuation(Transformer transformer, ContinuationFrame completion) {
        super(completion);
        this.owner = transformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Transformer.transform(this.owner, null, 0.0f, 0.0f, null, this);
    }
}
