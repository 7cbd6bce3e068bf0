/*
 * Holds one MaterialDivider for a layout without variables. The binding keeps only a dirty mask,
 * and a rebind clears it without touching the divider.
 */
package nt;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

/** The binding of layout/view_payment_method_divider, as the data-binding compiler generates it. */
public class ViewPaymentMethodDividerBinding extends ViewDataBinding {
    /**
     * Public and starting at -1. The constructor does not call invalidateAll, so
     * hasPendingBindings reports true until the first executeBindings sets 0.
     */
    public long dirtyFlags = -1;

    public final MaterialDivider divider;

    /**
     * Receives the divider view ready-made and keeps it; neither clears the root's tag nor
     * attaches the binding to the root.
     */
    public ViewPaymentMethodDividerBinding(DataBindingComponent bindingComponent, View root, MaterialDivider divider) {
        super(bindingComponent, root, 0);
        this.divider = divider;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
            dirtyFlags = 0;
        }
    }
}
