/*
 * Gives the edit-luggage fragment typed access to its luggage list. The layout declares no
 * variables and registers no observed fields, so setVariable declines every id and a rebind only
 * clears the pending bit. inflate creates the view and binding together. bind wraps a view already
 * inflated from this layout.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/fragment_edit_luggage, as the data-binding compiler generates it. */
public class FragmentEditLuggageBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list's id maps to index 1 of the bindings array, which is why the array below has
        // two slots.
        sViewsWithIds.put(R.id.luggage_list, 1);
    }

    public final RecyclerView luggageList;
    private long mDirtyFlags = -1;

    public FragmentEditLuggageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings locates each mapped view under the root and returns them by index for the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentEditLuggageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero registers no observable fields, so onFieldChange never has a slot to report on.
        super(bindingComponent, root, 0);
        luggageList = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentEditLuggageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_edit_luggage, root, attachToRoot);
    }

    public static FragmentEditLuggageBinding bind(View view) {
        return (FragmentEditLuggageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_edit_luggage);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x1 marks a rebind as due until executeBindings resets the flags to 0.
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
        // With no observed fields, no change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
