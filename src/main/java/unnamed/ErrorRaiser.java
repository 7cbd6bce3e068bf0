/*
 * A pair consumer whose accept ignores its second argument and throws the error that
 * MessageFormat.errorFor builds from the first; INSTANCE is the shared instance.
 */
package unnamed;

public final class ErrorRaiser implements PairConsumer
{
    public static final ErrorRaiser INSTANCE;

    @Override
    public final void accept(final Object o, final Object o2) {
        throw MessageFormat.errorFor(o);
    }

    static {
        FieldKey.of("clientMetrics");
        INSTANCE = new ErrorRaiser();
    }
}
