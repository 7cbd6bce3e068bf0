/*
 * Binds a merge layout, whose top-level views arrive as an array instead of one root. It exposes
 * the number and title text views. mapBindings searches every top-level view for the ids in
 * sViewsWithIds, and the private constructor casts the found slots into fields. Only inflate is
 * offered, as a merge layout has no single view that bind could take. With no variables, each
 * rebind only clears mDirtyFlags.
 */
package nt;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/view_checkout_step_header (a merge layout), as the data-binding compiler generates it. */
public class ViewCheckoutStepHeaderBinding extends ViewDataBinding {
    /**
     * Slot 0 is kept for the root, so number_text and title_text take slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.number_text, 1);
        sViewsWithIds.put(R.id.title_text, 2);
    }

    private long mDirtyFlags = -1;

    public final TextView numberText;
    public final TextView titleText;

    public ViewCheckoutStepHeaderBinding(DataBindingComponent bindingComponent, View[] root) {
        // Length 3 covers the root slot plus the two text views and must exceed the largest slot
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewCheckoutStepHeaderBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The first top-level view serves as the root for the superclass, so root must hold at
        // least one view.
        super(bindingComponent, root[0], 0);
        this.numberText = (TextView) bindings[1];
        this.titleText = (TextView) bindings[2];
        root[0].setTag(null);
        // Passing the whole array attaches the binding to every top-level view, not only root[0].
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A merge layout can only be inflated into a parent, so root must be non-null and attachToRoot
     * true, or LayoutInflater throws InflateException.
     */
    public static ViewCheckoutStepHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_checkout_step_header, root, attachToRoot);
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
