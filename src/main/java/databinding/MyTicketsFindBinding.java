/*
 * Binds activity_mytickets_find: a search form with a booking-number field, a name-or-email field
 * and a search button under an included toolbar. Besides the four id views it exposes a
 * LinearLayout taken from slot 0 of the mapBindings array. inflate goes through DataBindingUtil
 * with the layout's id. The private constructor fills the fields and calls invalidateAll. The only
 * state is the dirty flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it, while setVariable refuses every variable.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

import de.braberio.common.ui.view.edittext.FlixTextInputLayout;
import unnamed.ToolbarBinding;

/** The binding of layout/activity_mytickets_find, as the data-binding compiler generates it. */
public class MyTicketsFindBinding extends ViewDataBinding {
    /**
     * No entry uses slot 0. The constructor reads that slot directly as amfParent.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_include, 1);
        sViewsWithIds.put(R.id.amf_booking_number, 2);
        sViewsWithIds.put(R.id.amf_name_email, 3);
        sViewsWithIds.put(R.id.search_button, 4);
    }

    public final LinearLayout amfParent;
    public final ToolbarBinding toolbarInclude;
    public final FlixTextInputLayout amfBookingNumber;
    public final FlixTextInputLayout amfNameEmail;
    public final Button searchButton;
    private long mDirtyFlags = -1;

    public MyTicketsFindBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 without an id entry, and 1 to 4 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MyTicketsFindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0, which no id entry fills, must hold a LinearLayout, or construction throws
        // ClassCastException.
        amfParent = (LinearLayout) bindings[0];
        toolbarInclude = ToolbarBinding.bind((View) bindings[1]);
        amfBookingNumber = (FlixTextInputLayout) bindings[2];
        amfNameEmail = (FlixTextInputLayout) bindings[3];
        searchButton = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static MyTicketsFindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout's name differs from the class name. DataBindingUtil chooses the binding class
        // by this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.activity_mytickets_find, root, attachToRoot);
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
