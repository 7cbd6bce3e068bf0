/*
 * Finds the progress bar, error message and retry button of the fragment_paypal_payment layout and
 * registers itself on the layout's root. The public constructor gathers the views in one
 * mapBindings walk, guided by sViewsWithIds. The private constructor then casts each fixed slot to
 * its field. With no variables and no observed fields, executeBindings has nothing to write and
 * only zeroes the dirty flag.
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
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/fragment_paypal_payment, as the data-binding compiler generates it. */
public class PaypalPaymentFragmentBinding extends ViewDataBinding {
    /**
     * Gives each view id its slot in the array from mapBindings. Slot 0 is the root and the three
     * views take slots 1 to 3, so the array length is 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.error_message, 2);
        sViewsWithIds.put(R.id.retry, 3);
    }

    private long mDirtyFlags = -1;

    public final ProgressBar progress;
    public final TextView errorMessage;
    public final Button retry;

    public PaypalPaymentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PaypalPaymentFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progress = (ProgressBar) bindings[1];
        this.errorMessage = (TextView) bindings[2];
        this.retry = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Runs after the root's own tag has been set to null. It records this binding on the root
        // so DataBindingUtil.getBinding(root) returns it, and invalidateAll then asks for the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    public static PaypalPaymentFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_paypal_payment, root, attachToRoot);
    }

    public static PaypalPaymentFragmentBinding bind(View view) {
        return (PaypalPaymentFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_paypal_payment);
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
