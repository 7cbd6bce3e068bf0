/*
 * Binds view_vehicle_legend, a layout with several top-level roots, and exposes three
 * VehicleLegendSeatView fields read from slots 0 to 2 of the mapBindings result. The first root
 * becomes the binding's root view, and every root is tagged with the binding. No variables or
 * observable fields exist, so executeBindings only resets the dirty flag set by invalidateAll.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

import de.braberio.ancillary.ui.seatreservation.vehicle.views.VehicleLegendSeatView;

/** The binding of layout/view_vehicle_legend, as the data-binding compiler generates it (a merge layout). */
public class ViewVehicleLegendBinding extends ViewDataBinding {
    /**
     * Slot 0 of the bindings array; seat2 and seat3 follow in slots 1 and 2.
     */
    public final VehicleLegendSeatView seat1;
    public final VehicleLegendSeatView seat2;
    public final VehicleLegendSeatView seat3;
    private long mDirtyFlags = -1;

    public ViewVehicleLegendBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Three slots searched across all roots. With no id table given, the slots are filled from
        // the layout alone.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null, null));
    }

    private ViewVehicleLegendBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Requires at least one root; the first is passed to the base class as this binding's
        // root.
        super(bindingComponent, roots[0], 0);
        // Each cast requires that slot to hold a VehicleLegendSeatView, otherwise
        // ClassCastException is thrown during construction.
        seat1 = (VehicleLegendSeatView) bindings[0];
        seat2 = (VehicleLegendSeatView) bindings[1];
        seat3 = (VehicleLegendSeatView) bindings[2];
        // Tags every root so the static bind method can find this binding from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    public static ViewVehicleLegendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_vehicle_legend, root, attachToRoot);
    }

    public static ViewVehicleLegendBinding bind(View view) {
        return (ViewVehicleLegendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_vehicle_legend);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No seat view is written here; callers configure the three legend seats themselves.
            mDirtyFlags = 0;
        }
    }
}
