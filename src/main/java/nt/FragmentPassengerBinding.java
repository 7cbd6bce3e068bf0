/*
 * Ties layout/fragment_passenger to its root and exposes a LinearLayout container and a save
 * button, looked up once when the binding is built. The public constructor has mapBindings fill an
 * array by id. The private constructor copies slots 1 and 2 into the final fields, tags the root
 * and calls invalidateAll. Nothing is bound to data, so executeBindings only resets the dirty
 * flag.
 */
package nt;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/fragment_passenger, as the data-binding compiler generates it. */
public class FragmentPassengerBinding extends ViewDataBinding {
    /**
     * Keys are view ids and values are array slots; slot 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fp_forms, 1);
        sViewsWithIds.put(R.id.fp_save, 2);
    }

    public final LinearLayout forms;
    public final Button save;
    private long mDirtyFlags = -1;

    public FragmentPassengerBinding(DataBindingComponent bindingComponent, View root) {
        // The length 3 covers the root slot plus fp_forms and fp_save, and must stay above the
        // largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentPassengerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts fail with ClassCastException if fp_forms is not a LinearLayout or fp_save is
        // not a Button.
        forms = (LinearLayout) bindings[1];
        save = (Button) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentPassengerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_passenger, root, attachToRoot);
    }

    public static FragmentPassengerBinding bind(View view) {
        return (FragmentPassengerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_passenger);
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
