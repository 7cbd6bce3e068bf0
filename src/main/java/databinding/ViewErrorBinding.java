/*
 * Binds view_error, an image, a title, a message and a button. inflate first inflates the layout
 * unattached, then adds it to the parent only if asked. After that it runs the public constructor,
 * which maps the views and fills the four fields. The binding has no variables. invalidateAll sets
 * the dirty flag, executeBindings clears it and hasPendingBindings reads it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/**
 * The binding of layout/view_error, as the data-binding compiler generates it. The layout is in no
 * module's mapper, so inflate binds the inflated root itself.
 */
public class ViewErrorBinding extends ViewDataBinding {
    /**
     * Slots 1 to 4. Slot 0 has no id entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.button, 4);
    }

    public final ImageView image;
    public final TextView title;
    public final TextView message;
    public final Button button;
    private long mDirtyFlags = -1;

    public ViewErrorBinding(DataBindingComponent bindingComponent, View root) {
        // The count of five has to exceed slot 4, the highest in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ViewErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        image = (ImageView) bindings[1];
        title = (TextView) bindings[2];
        message = (TextView) bindings[3];
        button = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static ViewErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated unattached so that the returned view is the layout's own root. With true,
        // LayoutInflater would return the parent instead.
        View view = inflater.inflate(R.layout.view_error, root, false);
        // Attaching needs a non-null root. With a null root and attachToRoot true, addView throws
        // a NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        // The binding is built after any attaching, and the constructor's invalidateAll queues the
        // first executeBindings.
        return new ViewErrorBinding(DataBindingUtil.getDefaultComponent(), view);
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
