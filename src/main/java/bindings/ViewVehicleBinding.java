/*
 * Binds view_vehicle, a layout whose top level is several root views instead of one. It exposes
 * the seatLayout FrameLayout. The constructor hands the first root to the base class and tags
 * every root, so bind can find this binding from any of them. No variables exist, so a rebind only
 * clears the dirty flag.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/view_vehicle, as the data-binding compiler generates it (a merge layout). */
public class ViewVehicleBinding extends ViewDataBinding {
    /**
     * Taken from slot 0 of the bindings array; the cast fails if that slot holds something other
     * than a FrameLayout.
     */
    public final FrameLayout seatLayout;
    private long mDirtyFlags = -1;

    public ViewVehicleBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Maps across the whole roots array into one slot. Because no id table is passed, the slot
        // is filled only from what mapBindings finds in the layout.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, null, null));
    }

    private ViewVehicleBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root, so an empty roots array throws here.
        super(bindingComponent, roots[0], 0);
        seatLayout = (FrameLayout) bindings[0];
        // The array overload tags each root, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    public static ViewVehicleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_vehicle, root, attachToRoot);
    }

    public static ViewVehicleBinding bind(View view) {
        return (ViewVehicleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_vehicle);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; every call returns false.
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
