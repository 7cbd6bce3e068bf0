/*
 * Ties layout/fragment_invoice to its root and exposes two text fields and a button as final
 * fields, found once at construction. The public constructor lets mapBindings collect the views
 * listed in sViewsWithIds into an array. The private constructor then casts array slots into the
 * fields, tags the root and marks the binding dirty. No variables or observables are bound, so
 * each rebind only clears mDirtyFlags.
 */
package nt;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/fragment_invoice, as the data-binding compiler generates it. */
public class FragmentInvoiceBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so these ids take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fi_name, 1);
        sViewsWithIds.put(R.id.fi_address, 2);
        sViewsWithIds.put(R.id.fi_save, 3);
    }

    public final EditText name;
    public final EditText address;
    public final Button save;
    private long mDirtyFlags = -1;

    public FragmentInvoiceBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 is one more than the highest slot in sViewsWithIds; adding a view means
        // adding its id there and raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentInvoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast needs the view with that id to be of the named widget type, or construction
        // fails with ClassCastException.
        name = (EditText) bindings[1];
        address = (EditText) bindings[2];
        save = (Button) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_invoice, root, attachToRoot);
    }

    public static FragmentInvoiceBinding bind(View view) {
        return (FragmentInvoiceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invoice);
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
