/*
 * Defers a call on a stored bo.app.o8 until invoke runs: type 0 calls o8.b and any other value
 * calls o8.a, returning the result.
 */
package unnamed;

public final class SourceSupplier implements Placement {

    public final int type;
    public final bo.app.o8 source;

    public SourceSupplier(bo.app.o8 source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        bo.app.o8 o8Var = this.source;
        return switch (type) {
            case 0 -> bo.app.o8.b(o8Var);
            default -> bo.app.o8.a(o8Var);
        };
    }
}
