/*
 * Extends LifecycleProvider with access to a StateRegistry through getSavedStateRegistry.
 */
package unnamed;

public interface SavedStateOwner extends LifecycleProvider {
    StateRegistry getSavedStateRegistry();
}
