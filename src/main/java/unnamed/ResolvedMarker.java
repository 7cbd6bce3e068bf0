/*
 * A marker that always reports itself as resolved and never as failed, and resolves to itself.
 */
package unnamed;

public final class ResolvedMarker extends MarkerBase implements Resolvable {

    @Override
    public final boolean isResolved() {
        return true;
    }

    @Override
    public final ResolvedMarker resolve() {
        return this;
    }

    @Override
    public final boolean isFailed() {
        return false;
    }
}
