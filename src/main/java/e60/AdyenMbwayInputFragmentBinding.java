/*
 * Binds the MB WAY phone-number input screen and keeps the pay button's enabled state in step with
 * an observable flag on the view model. setViewModel stores the model and sets bit 1 of the dirty
 * mask. A change to the observed flag arrives through onFieldChange as local field 0 and sets bit
 * 0, and invalidateAll sets bit 2. executeBindings takes and clears the mask under the lock,
 * re-registers the flag from the current model, and rewrites the button whenever any of those
 * three bits is set.
 */
package e60;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

import de.braberio.payments.ui.mbway.input.AdyenMbWayInputViewModel;

/** The binding of layout/fragment_adyen_mbway_input, as the data-binding compiler generates it. */
public class AdyenMbwayInputFragmentBinding extends ViewDataBinding {
    /**
     * Maps the phone_number id to slot 1 of the array that mapBindings fills. The constructor
     * reads slot 0 as the root and slot 2 as the pay button, which is not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phone_number, 1);
    }

    private long mDirtyFlags = -1;

    public final EditText phoneNumber;
    public final Button payButton;
    private AdyenMbWayInputViewModel mViewModel;

    public AdyenMbwayInputFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 3 slots (root, phone field, pay button) and hands the array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdyenMbwayInputFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local observable field, slot 0, which executeBindings uses for the
        // pay-enabled flag.
        super(bindingComponent, root, 1);
        this.phoneNumber = (EditText) bindings[1];
        this.payButton = (Button) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.payButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AdyenMbwayInputFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_adyen_mbway_input, root, attachToRoot);
    }

    public static AdyenMbwayInputFragmentBinding bind(View view) {
        return (AdyenMbwayInputFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_adyen_mbway_input);
    }

    /**
     * Only stores the model; nothing is re-registered here. Bit 1 plus requestRebind makes the
     * next executeBindings move the listener to the new model's flag.
     */
    public void setViewModel(AdyenMbWayInputViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public AdyenMbWayInputViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Only local field 0, the pay-enabled flag, is registered. A change to it sets bit 0 and
        // returns true so a rebind follows; any other id is ignored.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        AdyenMbWayInputViewModel viewModel = mViewModel;
        ObservableBoolean payEnabled = viewModel == null ? null : viewModel.isPayButtonEnabled();
        // Re-registering on every pass moves the listener to the current model's flag, or drops it
        // when the model or flag is null.
        updateRegistration(0, payEnabled);
        // 0x7 covers bits 0 to 2, so a flag change, a new model or invalidateAll each refresh the
        // button. For example, setViewModel alone leaves the mask at 0x2, and 0x2 & 0x7 is
        // non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or null flag disables the button, so it stays off until a model whose
            // flag is true is bound.
            payButton.setEnabled(payEnabled != null && payEnabled.get());
        }
    }
}
