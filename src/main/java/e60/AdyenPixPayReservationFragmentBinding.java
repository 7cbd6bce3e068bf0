/*
 * Binds the Pix pay-reservation screen, driving the progress bar, error text and retry button from
 * three observables on the view model. Local fields 0, 1 and 2 hold the progress flag, the error
 * message and the retry flag. onFieldChange turns a change in field n into bit n of the dirty
 * mask, setViewModel sets bit 3, and invalidateAll sets bit 4. executeBindings takes and clears
 * the mask under the lock, re-registers all three observables from the current model, and rewrites
 * every bound view together when any of bits 0 to 4 is set.
 */
package e60;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

import de.braberio.payments.ui.pix.pay.AdyenPixPayReservationViewModel;

/** The binding of layout/fragment_adyen_pix_pay_reservation, as the data-binding compiler generates it. */
public class AdyenPixPayReservationFragmentBinding extends ViewDataBinding {
    /**
     * Maps five view ids to slots 1 to 5 of the mapBindings array; the constructor reads slot 0 as
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.error_message, 2);
        sViewsWithIds.put(R.id.pix_code, 3);
        sViewsWithIds.put(R.id.copy, 4);
        sViewsWithIds.put(R.id.retry, 5);
    }

    private long mDirtyFlags = -1;

    public final ProgressBar progress;
    public final TextView errorMessage;
    public final TextView pixCode;
    public final Button copy;
    public final Button retry;
    private AdyenPixPayReservationViewModel mViewModel;

    public AdyenPixPayReservationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AdyenPixPayReservationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, slots 0 to 2, for the observables that executeBindings registers.
        super(bindingComponent, root, 3);
        this.progress = (ProgressBar) bindings[1];
        this.errorMessage = (TextView) bindings[2];
        // pixCode and copy are captured for the caller; executeBindings does not write to them.
        this.pixCode = (TextView) bindings[3];
        this.copy = (Button) bindings[4];
        this.retry = (Button) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AdyenPixPayReservationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_adyen_pix_pay_reservation, root, attachToRoot);
    }

    /**
     * Stores the model and sets bit 3. The views change on the next rebind, when the observables
     * are re-read from the new model.
     */
    public void setViewModel(AdyenPixPayReservationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with bit 4 alone.
            // executeBindings still refreshes everything, because it tests all five bits together.
            mDirtyFlags = 0x10L;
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
        // Ids 0 to 2 map one-to-one onto mask bits. For example, an error-message change (field 1)
        // sets 1L << 1 = 0x2. Any other id is left unhandled and triggers no rebind.
        if (localFieldId >= 0 && localFieldId <= 2) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdyenPixPayReservationViewModel viewModel = mViewModel;
        ObservableBoolean isProgress = viewModel == null ? null : viewModel.isProgress();
        ObservableField<String> errorMessageField = viewModel == null ? null : viewModel.getErrorMessage();
        ObservableBoolean isRetryVisible = viewModel == null ? null : viewModel.isRetryVisible();
        // The registration order fixes which field id onFieldChange receives. Re-registering each
        // pass moves the listeners to the current model's observables, or drops them when those
        // are null.
        updateRegistration(0, isProgress);
        updateRegistration(1, errorMessageField);
        updateRegistration(2, isRetryVisible);
        // 0x1f spans bits 0 to 4, so any single cause redraws all three views. A mask of just 0x4
        // from a retry-flag change still re-sets the progress bar and the error text.
        if ((dirtyFlags & 0x1fL) != 0) {
            // A null model or null flag hides the bar with GONE, which also frees its layout
            // space.
            progress.setVisibility(isProgress != null && isProgress.get() ? View.VISIBLE : View.GONE);
            String message = errorMessageField == null ? null : errorMessageField.get();
            errorMessage.setText(message);
            // Visibility follows nullness only: an empty string still shows the error view, while
            // null clears the text and hides the view.
            errorMessage.setVisibility(message == null ? View.GONE : View.VISIBLE);
            retry.setVisibility(isRetryVisible != null && isRetryVisible.get() ? View.VISIBLE : View.GONE);
        }
    }
}
