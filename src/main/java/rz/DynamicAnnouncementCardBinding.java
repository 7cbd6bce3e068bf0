/*
 * Data binding for a layout that has no variables and no views reached by id; it holds only the
 * root tag and a single dirty flag. invalidateAll raises the flag and requests a rebind,
 * executeBindings lowers it, and hasPendingBindings tells whether it is raised. No variable or
 * field change is ever accepted.
 */
package rz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/view_dynamic_announcement_card, as the data-binding compiler generates it. */
public class DynamicAnnouncementCardBinding extends ViewDataBinding {
    /**
     * -1 sets every bit, so the binding reads as pending until invalidateAll narrows it and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public DynamicAnnouncementCardBinding(DataBindingComponent bindingComponent, View root) {
        // One binding slot for the root; there are no includes and no views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private DynamicAnnouncementCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered, since nothing is bound.
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    public static DynamicAnnouncementCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_dynamic_announcement_card, root, attachToRoot);
    }

    public static DynamicAnnouncementCardBinding bind(View view) {
        return (DynamicAnnouncementCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_dynamic_announcement_card);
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
        // Rejects every variable id, as the layout has none.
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
