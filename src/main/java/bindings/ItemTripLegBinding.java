/*
 * Binds the item_trip_leg layout and hands callers its two text views, tripLegTitle and
 * tripLegStatus, which are looked up once at construction. A static id table tells mapBindings
 * which slot of its result array each view goes into, and the private constructor copies those
 * slots into final fields. No variables are accepted, so a rebind only clears the dirty flag. Text
 * in the two views is set by whoever holds the binding.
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

/** The binding of layout/item_trip_leg, as the data-binding compiler generates it. */
public class ItemTripLegBinding extends ViewDataBinding {
    /**
     * Shared by all instances. The keys are view ids and the values are slots in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trip_leg_title, 1);
        sViewsWithIds.put(R.id.trip_leg_status, 2);
    }

    public final TextView tripLegTitle;
    public final TextView tripLegStatus;
    private long mDirtyFlags = -1;

    public ItemTripLegBinding(DataBindingComponent bindingComponent, View root) {
        // Length 3 covers slots 0 to 2. The id table fills slots 1 and 2, and slot 0 is not read
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemTripLegBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts depend on the layout giving these ids to TextViews. Any other view type fails
        // here with ClassCastException.
        tripLegTitle = (TextView) bindings[1];
        tripLegStatus = (TextView) bindings[2];
        setRootTag(root);
        // Marks the fresh binding dirty so hasPendingBindings answers true until the first
        // executeBindings.
        invalidateAll();
    }

    public static ItemTripLegBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_trip_leg, root, attachToRoot);
    }

    public static ItemTripLegBinding bind(View view) {
        return (ItemTripLegBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_trip_leg);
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
            // Nothing is written to the views, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
