/*
 * Synchronizes on each SetHolder so its set is assigned once and its count is decremented
 * atomically.
 */
package unnamed;

import java.util.Set;

public final class SetInitializer extends AbstractSetBase {
    @Override // unnamed.AbstractSetBase
    public final void initializeSet(SetHolder holder, Set initializedSet) {
        synchronized (holder) {
            Set set = holder.set;
            // The first assignment wins, and later calls leave the stored set unchanged.
            if (set == null) {
                holder.set = initializedSet;
            }
        }
    }

    @Override // unnamed.AbstractSetBase
    public final int decrementCount(SetHolder holder) {
        int i;
        synchronized (holder) {
            // Returns the value after the decrement, so a count of 1 gives 0.
            i = holder.count - 1;
            holder.count = i;
        }
        return i;
    }

    public SetInitializer() {
        super(0);
    }
}
