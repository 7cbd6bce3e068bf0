/*
 * Binds view_vehicle_legend_seat, a multi-root layout. It exposes an image view and two text views
 * taken from slots 0 to 2 of the bindings array. The constructor uses the first root as the
 * binding's root, tags all roots and marks the binding dirty. Because no variables exist,
 * executeBindings only clears the flag, and the three views are filled by whoever holds the
 * binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/view_vehicle_legend_seat, as the data-binding compiler generates it (a merge layout). */
public class ViewVehicleLegendSeatBinding extends ViewDataBinding {
    /**
     * Slot 0 of the bindings array, cast to ImageView.
     */
    public final ImageView vvlsImage;
    /**
     * Slots 1 and 2 hold the title and the subtitle, in that order.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    private long mDirtyFlags = -1;

    public ViewVehicleLegendSeatBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Three slots filled from the layout alone, since both the include and id tables are null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null, null));
    }

    private ViewVehicleLegendSeatBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // An empty roots array would fail here with ArrayIndexOutOfBoundsException.
        super(bindingComponent, roots[0], 0);
        vvlsImage = (ImageView) bindings[0];
        titleView = (TextView) bindings[1];
        subtitleView = (TextView) bindings[2];
        // Every root is tagged, so bind works from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    public static ViewVehicleLegendSeatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_vehicle_legend_seat, root, attachToRoot);
    }

    public static ViewVehicleLegendSeatBinding bind(View view) {
        return (ViewVehicleLegendSeatBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_vehicle_legend_seat);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces whatever was set with the single bit 1.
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
        // Rejects every variable id by returning false.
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
