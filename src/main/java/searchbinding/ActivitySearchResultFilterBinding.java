/*
 * Data binding for a layout whose root LinearLayout holds a close button and a container frame,
 * both reached by id. The constructor maps the view tree into three slots, casts them into the
 * root and public fields, clears the root's tag, then invalidates. With no variables,
 * executeBindings only clears the dirty flag.
 */
package searchbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/activity_search_result_filter, as the data-binding compiler generates it. */
public class ActivitySearchResultFilterBinding extends ViewDataBinding {
    /**
     * Maps the two view ids to their slots in the bindings array; slot 0 is the root, which needs
     * no id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.asrf_close, 1);
        sViewsWithIds.put(R.id.asrf_container, 2);
    }

    public final ImageButton asrfClose;
    public final FrameLayout asrfContainer;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ActivitySearchResultFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivitySearchResultFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts rely on the layout's view types; if a view type in the layout changes, a
        // ClassCastException is thrown here.
        mboundView0 = (LinearLayout) bindings[0];
        asrfClose = (ImageButton) bindings[1];
        asrfContainer = (FrameLayout) bindings[2];
        // Clears the data-binding tag on the root before setRootTag stores this binding on it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivitySearchResultFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_search_result_filter, root, attachToRoot);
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
