/*
 * Binds the payment-method picker's ListView and its included toolbar, whose ToolbarBinding is
 * held as a child binding. Invalidation, the pending check and rebinding each pass on to appBar
 * after handling this binding's own flag.
 */
package nt;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

import unnamed.ToolbarBinding;

/** The binding of layout/activity_payment_method_picker, as the data-binding compiler generates it. */
public class ActivityPaymentMethodPickerBinding extends ViewDataBinding {
    private long mDirtyFlags = -1;

    public final ToolbarBinding appBar;
    public final ListView paymentMethods;

    public ActivityPaymentMethodPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // appBar must be set before invalidateAll runs, since invalidateAll calls
        // appBar.invalidateAll.
        this.appBar = ToolbarBinding.bind(root.findViewById(R.id.app_bar));
        setContainedBinding(this.appBar);
        // Found by id in root, unlike the toolbar, which gets a binding of its own.
        this.paymentMethods = root.findViewById(R.id.payment_methods);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With its own flag clear, the answer is whatever the toolbar still has pending.
        return appBar.hasPendingBindings();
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
        // Runs the toolbar's pending bindings as part of this rebind, after the own flag is
        // cleared.
        executeBindingsOn(appBar);
    }
}
