/*
 * Binds a layout that has no variables. Its dirty mask carries one bit that is raised by
 * construction and invalidateAll and cleared by executeBindings, and no view is ever written by
 * the binding.
 */
package nt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/view_payment_address, as the data-binding compiler generates it. */
public class ViewPaymentAddressBinding extends ViewDataBinding {
    /**
     * Only 0 and 0x1 are used after construction; -1 exists just until invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ViewPaymentAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        // Attaches this binding to the root view once the root's plain tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    public static ViewPaymentAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_payment_address, root, attachToRoot);
    }

    public static ViewPaymentAddressBinding bind(View view) {
        // Looks up the binding with the default component; the cast relies on the view coming from
        // this layout.
        return (ViewPaymentAddressBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_payment_address);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for a rebind after the lock is released, so a rebind that takes the same lock
        // cannot block on it.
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
        // False for any id: the layout has no variables to accept.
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
