/*
 * Binds the merge layout view_expandable_text_view, which has several roots instead of one, and
 * exposes its text view and icon button as fields. There are no variables, so the only state is
 * the dirty flag that invalidateAll sets and executeBindings clears under the binding's own lock.
 * inflate and bind look the layout up by its resource id through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** The binding of layout/view_expandable_text_view, as the data-binding compiler generates it (a merge layout). */
public class ExpandableTextViewBinding extends ViewDataBinding {
    public final MaterialTextView textView;
    public final MaterialButton iconButton;
    /**
     * All bits are set until the constructor's invalidateAll stores 1.
     */
    private long mDirtyFlags = -1;

    public ExpandableTextViewBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Two slots are mapped across all roots; their order fixes which index holds which view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, null, null));
    }

    private ExpandableTextViewBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The base class takes the first root as its root view, while setRootTag tags every root
        // with this binding.
        super(bindingComponent, roots[0], 0);
        // Index 0 is the text view and 1 the button; these casts throw ClassCastException if the
        // slots hold other view types.
        textView = (MaterialTextView) bindings[0];
        iconButton = (MaterialButton) bindings[1];
        setRootTag(roots);
        invalidateAll();
    }

    public static ExpandableTextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_expandable_text_view, root, attachToRoot);
    }

    public static ExpandableTextViewBinding bind(View view) {
        return (ExpandableTextViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_expandable_text_view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here.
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
        // There is nothing to bind, so executing only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
