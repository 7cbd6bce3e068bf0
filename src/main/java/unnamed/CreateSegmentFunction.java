/*
 * Function object bound to SemaphoreSupport.createSegment with two parameters; invoke builds a new
 * SyncSegment from a numeric id and the previous segment.
 */
package unnamed;

public final class CreateSegmentFunction extends FunctionReferenceBase implements ComposeLambda2 {
    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        // The id may arrive as any Number and is narrowed to long, and the third SyncSegment
        // argument is always 0.
        long longValue = ((Number) id).longValue();
        SyncSegment previousSegment = (SyncSegment) previous;
        int segmentSize = SemaphoreSupport.segmentSize;
        return new SyncSegment(longValue, previousSegment, 0);
    }
}
