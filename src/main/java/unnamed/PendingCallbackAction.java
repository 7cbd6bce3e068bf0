/*
 * An action that delivers a source's pending value to a callback. If the value is already set, the
 * callback runs at once; otherwise it is queued on the holder's waiting list.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingCallbackAction implements Placement {
    public final CallbackStore store;
    public final CallbackSource source;

    public PendingCallbackAction(CallbackStore store, CallbackSource source) {
        store.getClass();
        source.getClass();
        this.store = store;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        PendingValue holder = this.source.pending;
        ValueCallback callback = new ValueCallback(8, this);

        Object existingValue = holder.value;
        if (existingValue != null) {
            // A null value counts as not yet available, so the callback is queued instead of run.
            callback.invoke(existingValue);
        } else {
            ((ArrayList) holder.waiting).add(callback);
        }

        return UnitValue.INSTANCE;
    }
}
