/*
 * Binds the cart-expired layout to its single DialogView and has no variables or observed fields,
 * so a rebind only clears the dirty flag. The constructor fills the dialog field from the array
 * that mapBindings builds, then marks everything dirty.
 */
package nt;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

import de.braberio.cart.ui.expiration.DialogView;

/** The binding of layout/activity_cart_expired, as the data-binding compiler generates it. */
public class ActivityCartExpiredBinding extends ViewDataBinding {
    /**
     * Gives each view id its slot in the mapBindings array: R.id.dialog lands in slot 1, inside
     * the two slots asked for.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialog, 1);
    }

    public final DialogView dialog;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityCartExpiredBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityCartExpiredBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields the binding watches; with none, onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0);
        dialog = (DialogView) bindings[1];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCartExpiredBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_cart_expired, root, attachToRoot);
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
        // No variable is held here, so every id is refused with false.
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
