/*
 * Adapts a two-argument callback to BundleListener, forwarding each event as (eventName, bundle),
 * and can add that callback to the shared EventRegistry listener list.
 */
package unnamed;

import android.os.Bundle;

public final class EventForwarder implements BundleListener {
    public final ComposeLambda2 callback;

    public EventForwarder(ComposeLambda2 callback) {
        this.callback = callback;
    }

    public void registerListener() {
        ComposeLambda2 callback = this.callback;
        // The read-append-write happens under EventRegistry.lock so concurrent registrations
        // cannot drop entries.
        synchronized (EventRegistry.lock) {
            EventRegistry.listeners = Lists.append(EventRegistry.listeners, callback);
        }
    }

    @Override // unnamed.BundleListener
    public void onEvent(Bundle bundle, String eventName) {
        this.callback.invoke(eventName, bundle);
    }
}
