/*
 * Contract for an object that exposes a liveness flag, a weak reference and its coroutine owner.
 */
package unnamed;

import java.lang.ref.WeakReference;

public interface ReferenceHolder {
    boolean isAlive();

    WeakReference getReference();

    CoroutineOwner getScope();
}
