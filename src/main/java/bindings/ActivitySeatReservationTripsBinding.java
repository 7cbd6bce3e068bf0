/*
 * Gives the seat-reservation trips screen typed access to its fragment container and nothing more.
 * The layout declares no variables, so setVariable declines every id and executeBindings only
 * clears the pending bit. Use inflate to create the view and binding together. Use bind for a view
 * already inflated from this layout.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/activity_seat_reservation_trips, as the data-binding compiler generates it. */
public class ActivitySeatReservationTripsBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container's id maps to index 1, so the bindings array below needs two slots.
        sViewsWithIds.put(R.id.asrt_fragment_container, 1);
    }

    public final FragmentContainerView asrtFragmentContainer;
    private long mDirtyFlags = -1;

    public ActivitySeatReservationTripsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds each mapped view under the root and returns them by index for the next
        // constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivitySeatReservationTripsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero registers no observable fields, so nothing but invalidateAll sets the dirty
        // bit.
        super(bindingComponent, root, 0);
        asrtFragmentContainer = (FragmentContainerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivitySeatReservationTripsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_seat_reservation_trips, root, attachToRoot);
    }

    public static ActivitySeatReservationTripsBinding bind(View view) {
        return (ActivitySeatReservationTripsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_seat_reservation_trips);
    }

    @Override
    public void invalidateAll() {
        // 0x1 marks a rebind as due; hasPendingBindings reports true until executeBindings resets
        // the flags to 0.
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
