/*
 * Binds the item_trip layout without exposing any child view or taking any variable, so a rebind
 * only resets a dirty flag. The flag is raised at construction through invalidateAll, which also
 * requests the first rebind. executeBindings lowers the flag again, and hasPendingBindings reads
 * it. Every read and write holds the binding's own monitor.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/item_trip, as the data-binding compiler generates it. */
public class ItemTripBinding extends ViewDataBinding {
    /**
     * -1 has all bits set; in practice it lasts only until the constructor's invalidateAll
     * replaces it with 1.
     */
    private long mDirtyFlags = -1;

    public ItemTripBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemTripBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        // Raising the flag here means the new binding reports pending work until its first
        // executeBindings runs.
        invalidateAll();
    }

    public static ItemTripBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_trip, root, attachToRoot);
    }

    public static ItemTripBinding bind(View view) {
        return (ItemTripBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_trip);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, so 1 and -1 both answer true.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call reports false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
