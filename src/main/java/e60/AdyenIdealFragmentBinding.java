/*
 * Binds the layout whose root view is itself the RadioGroup issuerList, so no lookup through
 * mapBindings is needed. It has no variables or observed fields. The dirty bit set by
 * invalidateAll is cleared by executeBindings, which changes no view.
 */
package e60;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/fragment_adyen_ideal, as the data-binding compiler generates it. */
public class AdyenIdealFragmentBinding extends ViewDataBinding {
    private long mDirtyFlags = -1;

    public final RadioGroup issuerList;

    public AdyenIdealFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The cast needs the layout's root to be a RadioGroup; any other root type throws
        // ClassCastException.
        this.issuerList = (RadioGroup) root;
        root.setTag(null);
        setRootTag(root);
        // Queues the first bind at once; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    public static AdyenIdealFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_adyen_ideal, root, attachToRoot);
    }

    public static AdyenIdealFragmentBinding bind(View view) {
        return (AdyenIdealFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_adyen_ideal);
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

    /**
     * No variables: every ID returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so a field change never triggers a rebind.
     */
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
