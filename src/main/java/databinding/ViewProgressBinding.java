/*
 * Binds view_progress, a merge layout whose top-level views become several roots rather than one.
 * The constructor takes all the roots and hands the first to the superclass. It tags every root
 * and reads the background image and the progress bar from slots 0 and 1. With no variables, the
 * dirty flag is its only state: invalidateAll sets it and executeBindings clears it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/view_progress, as the data-binding compiler generates it (a merge layout). */
public class ViewProgressBinding extends ViewDataBinding {
    public final ImageView vpBackgroundImage;
    public final ProgressBar vpProgressBar;
    private long mDirtyFlags = -1;

    public ViewProgressBinding(DataBindingComponent bindingComponent, View[] roots) {
        // No id table is passed. The count of two sizes the array that the constructor reads at
        // slots 0 and 1.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, null, null));
    }

    private ViewProgressBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the binding's root. An empty roots array throws here.
        super(bindingComponent, roots[0], 0);
        vpBackgroundImage = (ImageView) bindings[0];
        vpProgressBar = (ProgressBar) bindings[1];
        // Tags all the roots, not only the first, so each top-level view carries this binding's
        // tag.
        setRootTag(roots);
        invalidateAll();
    }

    public static ViewProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_progress, root, attachToRoot);
    }

    public static ViewProgressBinding bind(View view) {
        return (ViewProgressBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_progress);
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
