/*
 * Runnable that hands a result to its receiver on whatever thread runs it, with kind choosing the
 * route. Kind 0 delivers a Serializable to a callback found through a request-code key. Kind 1
 * reports an IntentSender failure as an intent result. Any other kind passes index and payload to
 * an IndexedSink.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    /**
     * Arguments arrive as index, kind, target, payload, an order that differs from the field
     * order.
     */
    public DispatchTask(int index, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ResultRegistry registry = (ComponentResultRegistry) this.target;
                Serializable result = (Serializable) ((ValueHolder) this.payload).value;
                String key = (String) registry.requestCodeKeys.get(this.index);
                // An index with no registered key makes the task do nothing.
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.callbacks.get(key);
                    if ((entry != null ? entry.callback : null) != null) {
                        ResultCallback callback = entry.callback;
                        callback.getClass();
                        // The callback runs only if the key was still marked as launched; the
                        // remove clears that mark, so a second delivery for the same key is
                        // dropped.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(result);
                            return;
                        }
                        return;
                    }
                    // With no callback registered yet, the result is parked in pendingResults,
                    // replacing any parsed pending entry for that key.
                    registry.parsedPendingResults.remove(key);
                    registry.pendingResults.put(key, result);
                    break;
                }
                break;
            }
            case 1: {
                ResultRegistry registry = (ComponentResultRegistry) this.target;
                // Reports result code 0 with an intent that carries the SendIntentException as an
                // extra.
                registry.dispatchResult(this.index, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.payload));
                break;
            }
            default:
                ((IndexedSink) ((SinkOwner) this.target).sink).deliver(this.index, this.payload);
                break;
        }
    }
}
