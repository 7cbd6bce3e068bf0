/*
 * Ties layout/item_passenger_form to its root and exposes the two name inputs as final EditText
 * fields. The public constructor asks mapBindings for an array indexed by the slots in
 * sViewsWithIds. The private constructor casts slots 1 and 2 into fields, then tags the root and
 * marks the binding dirty. With nothing bound to data, each rebind only clears mDirtyFlags.
 */
package nt;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/item_passenger_form, as the data-binding compiler generates it. */
public class ItemPassengerFormBinding extends ViewDataBinding {
    /**
     * Slot numbers start at 1 because slot 0 of the bindings array is the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ipf_first_name, 1);
        sViewsWithIds.put(R.id.ipf_last_name, 2);
    }

    public final EditText firstName;
    public final EditText lastName;
    private long mDirtyFlags = -1;

    public ItemPassengerFormBinding(DataBindingComponent bindingComponent, View root) {
        // Length 3 holds the root plus the two name inputs; it must exceed the largest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemPassengerFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Both casts need ipf_first_name and ipf_last_name to be EditText views, or construction
        // throws ClassCastException.
        firstName = (EditText) bindings[1];
        lastName = (EditText) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemPassengerFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_passenger_form, root, attachToRoot);
    }

    public static ItemPassengerFormBinding bind(View view) {
        return (ItemPassengerFormBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_passenger_form);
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
