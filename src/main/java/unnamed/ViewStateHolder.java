/*
 * Holds one HolderState reference, stored as given with no null check.
 */
package unnamed;

public final class ViewStateHolder {
    public final HolderState state;

    public ViewStateHolder(HolderState state) {
        this.state = state;
    }
}
