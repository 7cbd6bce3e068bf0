/*
 * Binds activity_station_detail and exposes six of its views: a bottom sheet, a pager with its tab
 * strip, a sheet container, a banner text and the included toolbar. mapBindings fills an array
 * whose slots follow sViewsWithIds. The private constructor casts each slot to its field's view
 * type and wraps the toolbar slot in a ToolbarBinding. There are no variables or observed fields,
 * so the only binding work is the dirty flag. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

import unnamed.ToolbarBinding;

/** The binding of layout/activity_station_detail, as the data-binding compiler generates it. */
public class ActivityStationDetailBinding extends ViewDataBinding {
    /**
     * The slot numbers here are the indices the constructor reads. Reordering one side alone would
     * put the wrong view into a field and fail with ClassCastException when the types differ.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottom_sheet, 1);
        sViewsWithIds.put(R.id.asd_view_pager, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.sheet_container, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.toolbar_layout, 6);
    }

    public final LinearLayout bottomSheet;
    public final ViewPager2 asdViewPager;
    public final TabLayout tabLayout;
    public final LinearLayout sheetContainer;
    public final TextView banner;
    public final ToolbarBinding toolbarLayout;
    private long mDirtyFlags = -1;

    public ActivityStationDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, one more than the highest id slot, which is six.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityStationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast assumes that the layout's view with that id has the field's type. A different
        // widget in the layout fails here, at construction.
        bottomSheet = (LinearLayout) bindings[1];
        asdViewPager = (ViewPager2) bindings[2];
        tabLayout = (TabLayout) bindings[3];
        sheetContainer = (LinearLayout) bindings[4];
        banner = (TextView) bindings[5];
        // toolbar_layout is an include, so its slot holds the included root and gets its own
        // binding.
        toolbarLayout = ToolbarBinding.bind((View) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityStationDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_station_detail, root, attachToRoot);
    }

    public static ActivityStationDetailBinding bind(View view) {
        return (ActivityStationDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_station_detail);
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
