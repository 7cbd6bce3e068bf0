/*
 * Final subclass that passes its configuration straight to the DelegateBase constructor and adds
 * nothing of its own.
 */
package unnamed;

public final class DelegatingWrapper extends DelegateBase {
    public DelegatingWrapper(DelegateConfig delegateConfig) {
        super(delegateConfig);
    }
}
