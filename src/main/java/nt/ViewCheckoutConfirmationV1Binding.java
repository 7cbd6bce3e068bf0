/*
 * Holds the binding for the root of layout/view_checkout_confirmation_v1, with no child fields,
 * variables or observables. inflate and bind reach it through DataBindingUtil, and the constructor
 * tags the root and queues a first rebind with invalidateAll. Every rebind only sets mDirtyFlags
 * back to 0, which hasPendingBindings then reports as no pending work.
 */
package nt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/view_checkout_confirmation_v1, as the data-binding compiler generates it. */
public class ViewCheckoutConfirmationV1Binding extends ViewDataBinding {
    /**
     * Begins at -1, all bits set, so hasPendingBindings is true before any pass; later
     * invalidations use 0x1L.
     */
    private long mDirtyFlags = -1;

    public ViewCheckoutConfirmationV1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ViewCheckoutConfirmationV1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_checkout_confirmation_v1, root, attachToRoot);
    }

    public static ViewCheckoutConfirmationV1Binding bind(View view) {
        return (ViewCheckoutConfirmationV1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_checkout_confirmation_v1);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the flag is set and the lock released, so the scheduled pass sees the dirty
        // bit.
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
