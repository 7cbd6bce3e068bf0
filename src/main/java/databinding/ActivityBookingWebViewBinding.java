/*
 * Binds activity_booking_web_view, a layout with no variables, and exposes its web view and
 * progress bar as fields. The public constructor has mapBindings collect the layout's views into
 * an array and hands that array to the private constructor. The private constructor casts the
 * slots into the fields and then calls invalidateAll. The dirty flag is the only state:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set. With nothing to bind, setVariable refuses every variable and
 * onFieldChange never reports a change.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

/** The binding of layout/activity_booking_web_view, as the data-binding compiler generates it. */
public class ActivityBookingWebViewBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array from mapBindings. The private constructor reads
     * the same slot numbers, so the table and the casts must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public final WebView webView;
    public final ProgressBar progressBar;
    /**
     * Starts with every bit set, so the binding counts as pending from the start. invalidateAll
     * later narrows it to one bit.
     */
    private long mDirtyFlags = -1;

    public ActivityBookingWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // The count sizes the array and must exceed the highest slot in sViewsWithIds, here 2, or
        // bindings[2] would be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityBookingWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        webView = (WebView) bindings[1];
        progressBar = (ProgressBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityBookingWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_booking_web_view, root, attachToRoot);
    }

    public static ActivityBookingWebViewBinding bind(View view) {
        return (ActivityBookingWebViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_booking_web_view);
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
