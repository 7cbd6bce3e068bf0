/*
 * Gives the trip leg selection fragment typed access to its leg list. The layout declares no
 * variables and registers no observed fields, so setVariable declines every id and a rebind only
 * clears the pending bit. inflate creates the view and binding together. bind wraps a view already
 * inflated from this layout.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/fragment_trip_leg_selection, as the data-binding compiler generates it. */
public class FragmentTripLegSelectionBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list's id maps to index 1 of the bindings array, so the array below is asked for
        // with two slots.
        sViewsWithIds.put(R.id.leg_list, 1);
    }

    public final RecyclerView legList;
    private long mDirtyFlags = -1;

    public FragmentTripLegSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings locates each mapped view under the root and returns them by index for the
        // next constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentTripLegSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero registers no observable fields, so only invalidateAll sets the dirty bit.
        super(bindingComponent, root, 0);
        legList = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentTripLegSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_trip_leg_selection, root, attachToRoot);
    }

    public static FragmentTripLegSelectionBinding bind(View view) {
        return (FragmentTripLegSelectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_trip_leg_selection);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks a rebind as due until executeBindings resets the flags to 0.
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
