/*
 * Gives the vehicle fragment typed access to its legend view and its vehicle container. The layout
 * declares no variables and registers no observed fields, so setVariable declines every id and a
 * rebind only clears the pending bit. inflate creates the view and binding together. bind wraps a
 * view already inflated from this layout.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

import de.braberio.ancillary.ui.seatreservation.vehicle.views.VehicleLegendView;

/** The binding of layout/fragment_vehicle, as the data-binding compiler generates it. */
public class FragmentVehicleBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The legend maps to index 1 and the container to index 2, so the bindings array below
        // needs three slots.
        sViewsWithIds.put(R.id.legend_view, 1);
        sViewsWithIds.put(R.id.vehicle_container, 2);
    }

    public final VehicleLegendView legendView;
    public final FrameLayout vehicleContainer;
    private long mDirtyFlags = -1;

    public FragmentVehicleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings locates each mapped view under the root and returns them by index for the
        // next constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentVehicleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero registers no observable fields, so nothing but invalidateAll sets the dirty
        // bit.
        super(bindingComponent, root, 0);
        legendView = (VehicleLegendView) bindings[1];
        vehicleContainer = (FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentVehicleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle, root, attachToRoot);
    }

    public static FragmentVehicleBinding bind(View view) {
        return (FragmentVehicleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_vehicle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks a rebind as due; hasPendingBindings reports true until executeBindings
            // resets the flags to 0.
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
        // false tells the caller that the id is not a variable of this layout.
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
