/*
 * Binds activity_settings, whose only id view is an included toolbar layout. The private
 * constructor wraps that view in its own ToolbarBinding, so the toolbar's views are reached
 * through toolbarLayout rather than as fields here. Like the other variable-free bindings, it
 * keeps one dirty flag. invalidateAll sets the flag, executeBindings clears it and
 * hasPendingBindings reads it, and setVariable refuses every variable.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

import unnamed.ToolbarBinding;

/** The binding of layout/activity_settings, as the data-binding compiler generates it. */
public class ActivitySettingsBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
    }

    public final ToolbarBinding toolbarLayout;
    private long mDirtyFlags = -1;

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots. The count has to be above the slot of toolbar_layout, or bindings[1] would be
        // out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The slot holds the included layout's root view, and bind turns it into the toolbar's
        // binding instead of a plain cast.
        toolbarLayout = ToolbarBinding.bind((View) bindings[1]);
        setRootTag(root);
        // Marks the binding dirty and queues a rebind right after the fields are set, so an
        // executeBindings pass follows construction.
        invalidateAll();
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_settings, root, attachToRoot);
    }

    public static ActivitySettingsBinding bind(View view) {
        return (ActivitySettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_settings);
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
