/*
 * Binds the dialog layout's five views for code that fills them itself. The layout declares no
 * variables, so every id passed to setVariable is declined and a rebind only clears the dirty
 * flag. The binding is built over an array of root views and keeps the first one as its root.
 */
package binding;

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

/** The binding of layout/view_dialog, as the data-binding compiler generates it (a merge layout). */
public class ViewDialogBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView messageView;
    public final Button primaryButton;
    public final Button secondaryButton;
    private long mDirtyFlags = -1;

    public ViewDialogBinding(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings walks the roots and returns five slots, which the next constructor reads in
        // order as the image, title, message and the two buttons.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, null, null));
    }

    private ViewDialogBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The zero tells the base class this binding registers no observable fields.
        super(bindingComponent, roots[0], 0);
        imageView = (ImageView) bindings[0];
        titleView = (TextView) bindings[1];
        messageView = (TextView) bindings[2];
        primaryButton = (Button) bindings[3];
        secondaryButton = (Button) bindings[4];
        // Each root view gets a tag pointing at this binding, so DataBindingUtil can find the
        // binding again from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    public static ViewDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_dialog, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit here; it marks a rebind as due until executeBindings sets
            // the flags back to 0.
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
