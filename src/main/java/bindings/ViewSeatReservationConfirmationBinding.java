/*
 * Binds view_seat_reservation_confirmation and fills its title and description from a
 * SeatReservationUiModel. It also exposes the confirmation_content view, which the binding itself
 * never touches. A static id table places the three views in slots 1 to 3 of the mapBindings
 * result. setUiModel stores the model, raises the dirty bit and requests a rebind. executeBindings
 * clears the flags and writes both texts only when a model is present.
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

import de.braberio.ancillary.ui.seatreservation.vehicle.SeatReservationUiModel;

/** The binding of layout/view_seat_reservation_confirmation, as the data-binding compiler generates it. */
public class ViewSeatReservationConfirmationBinding extends ViewDataBinding {
    /**
     * Slots 1, 2 and 3 correspond to content, title and description; the constructor reads them in
     * that order.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmation_content, 1);
        sViewsWithIds.put(R.id.confirmation_title, 2);
        sViewsWithIds.put(R.id.confirmation_description, 3);
    }

    /**
     * Held as a plain View, so any view type with this id passes the cast.
     */
    public final View confirmationContent;
    public final TextView confirmationTitle;
    public final TextView confirmationDescription;
    /**
     * Null until setUiModel is called; the first rebind after construction therefore leaves both
     * texts untouched.
     */
    private SeatReservationUiModel mUiModel;
    private long mDirtyFlags = -1;

    public ViewSeatReservationConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        // Length 4 so that slot 3 exists for the description; slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewSeatReservationConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        confirmationContent = (View) bindings[1];
        confirmationTitle = (TextView) bindings[2];
        confirmationDescription = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ViewSeatReservationConfirmationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_seat_reservation_confirmation, root, attachToRoot);
    }

    public static ViewSeatReservationConfirmationBinding bind(View view) {
        return (ViewSeatReservationConfirmationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_seat_reservation_confirmation);
    }

    /**
     * Stores first, then raises the bit under the monitor, so the rebind requested next sees this
     * model.
     */
    public void setUiModel(SeatReservationUiModel uiModel) {
        mUiModel = uiModel;
        synchronized (this) {
            // OR keeps any bits already pending: a flag of 0 becomes 1, and a flag of 1 is
            // unchanged.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public SeatReservationUiModel getUiModel() {
        return mUiModel;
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
        // Returns false for every id, so the model can only arrive through setUiModel.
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
        // A null model skips both writes, and the text views keep their previous contents.
        if (mUiModel != null) {
            confirmationTitle.setText(mUiModel.getTitle());
            confirmationDescription.setText(mUiModel.getDescription());
        }
    }
}
