/*
 * Binds the saved-card payment input layout and captures its card description, security code
 * field, pay button, progress bar and error text for the caller to drive directly. No variable or
 * observable is bound, so the dirty mask is the only state. It starts with every bit set, the
 * constructor's invalidateAll narrows it to bit 0, and executeBindings simply clears it.
 */
package e60;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/fragment_adyen_saved_credit_card_input, as the data-binding compiler generates it. */
public class AdyenSavedCreditCardInputFragmentBinding extends ViewDataBinding {
    /**
     * Maps the five view ids to slots 1 to 5; the constructor reads slot 0 as the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_description, 1);
        sViewsWithIds.put(R.id.security_code, 2);
        sViewsWithIds.put(R.id.pay_button, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.error_message, 5);
    }

    private long mDirtyFlags = -1;

    public final TextView cardDescription;
    public final EditText securityCode;
    public final Button payButton;
    public final ProgressBar progress;
    public final TextView errorMessage;

    public AdyenSavedCreditCardInputFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Requests 6 slots, for the root plus five mapped views, and passes them on to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AdyenSavedCreditCardInputFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, so these views change only through code
        // that holds the public references.
        super(bindingComponent, root, 0);
        this.cardDescription = (TextView) bindings[1];
        this.securityCode = (EditText) bindings[2];
        this.payButton = (Button) bindings[3];
        this.progress = (ProgressBar) bindings[4];
        this.errorMessage = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AdyenSavedCreditCardInputFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_adyen_saved_credit_card_input, root, attachToRoot);
    }

    public static AdyenSavedCreditCardInputFragmentBinding bind(View view) {
        return (AdyenSavedCreditCardInputFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_adyen_saved_credit_card_input);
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
            mDirtyFlags = 0;
        }
    }
}
