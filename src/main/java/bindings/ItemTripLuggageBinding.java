/*
 * Binds the item_trip_luggage layout and exposes its title and allowance text views as final
 * fields. The static id table sends each view id to a fixed slot of the array that mapBindings
 * returns, and the private constructor reads those slots once. The binding carries no variables,
 * so callers fill the two text views themselves. The dirty flag only tracks whether the rebind
 * requested by invalidateAll has run yet.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/item_trip_luggage, as the data-binding compiler generates it. */
public class ItemTripLuggageBinding extends ViewDataBinding {
    /**
     * Built once per class in the static block. Slot numbers here must match the indexes the
     * constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trip_luggage_title, 1);
        sViewsWithIds.put(R.id.trip_luggage_allowance, 2);
    }

    public final TextView tripLuggageTitle;
    public final TextView tripLuggageAllowance;
    private long mDirtyFlags = -1;

    public ItemTripLuggageBinding(DataBindingComponent bindingComponent, View root) {
        // The array has room for three entries, and slot 0 is left unused by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemTripLuggageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 becomes the title and slot 2 the allowance. If either id is missing from the
        // layout, that field is null.
        tripLuggageTitle = (TextView) bindings[1];
        tripLuggageAllowance = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemTripLuggageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_trip_luggage, root, attachToRoot);
    }

    public static ItemTripLuggageBinding bind(View view) {
        return (ItemTripLuggageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_trip_luggage);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: any earlier bits are replaced by the single bit 1.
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
            // Clearing under the monitor keeps a concurrent invalidateAll from being half-seen.
            // There are no expressions to evaluate afterwards.
            mDirtyFlags = 0;
        }
    }
}
