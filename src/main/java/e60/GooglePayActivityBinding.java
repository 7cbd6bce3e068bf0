/*
 * Holds the fragment container of the activity_google_pay layout for the data-binding runtime.
 * inflate and bind create the object through DataBindingUtil, and the runtime then uses
 * hasPendingBindings and executeBindings to decide whether and how to refresh. The layout declares
 * no variables and observes no fields, so setVariable turns every id away and a rebind only clears
 * the dirty flag.
 */
package e60;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/activity_google_pay, as the data-binding compiler generates it. */
public class GooglePayActivityBinding extends ViewDataBinding {
    /**
     * Starts at -1, which sets all 64 bits, so hasPendingBindings reports work until the first
     * executeBindings sets it to zero.
     */
    public long dirtyFlags = -1;

    public final FragmentContainerView fragmentContainer;

    /**
     * The container view is passed in by the caller; it is not looked up under the root.
     */
    public GooglePayActivityBinding(DataBindingComponent bindingComponent, View root, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }

    public static GooglePayActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_google_pay, root, attachToRoot);
    }

    public static GooglePayActivityBinding bind(View view) {
        return (GooglePayActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_google_pay);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
            dirtyFlags = 0;
        }
    }
}
