/*
 * Builds data-binding objects for six layouts from a layout resource id and the tag on the
 * inflated root view. A layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to an index
 * from 1 to 6. The root tag must then match the expected "layout/<name>_0" string before the
 * matching binding class is built. getLayoutId goes the other way, from tag string to resource id,
 * through InnerLayoutIdLookup. collectDependencies returns a list holding the base adapters
 * mapper.
 */
package de.braberio.common.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ViewProgressBinding;
import unnamed.CountryItemBinding;
import unnamed.ExpandableTextViewBinding;
import unnamed.FragmentCountryPickerBinding;
import unnamed.FragmentFlixDialogBinding;
import unnamed.ToolbarBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
     * "not one of these layouts". For example, R.layout.toolbar gives 4 and any unlisted resource
     * id gives 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_item, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_picker, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flix_dialog, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expandable_text_view, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progress, 6);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int i = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layout ids, where the lookup gives 0, return null instead of throwing.
        if (i <= 0) {
            return null;
        }
        // A known layout must carry a tag on its root. A null tag throws here before any binding
        // is built, while a wrong non-null tag throws IllegalArgumentException in the matching
        // case.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (i) {
            case 1:
                // The root tag must equal the exact "layout/<name>_0" string. Any other tag is
                // rejected.
                if ("layout/country_item_0".equals(tag)) {
                    return new CountryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for country_item is invalid. Received: " + tag);
            case 2:
                if ("layout/fragment_country_picker_0".equals(tag)) {
                    return new FragmentCountryPickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_country_picker is invalid. Received: " + tag);
            case 3:
                if ("layout/fragment_flix_dialog_0".equals(tag)) {
                    return new FragmentFlixDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_flix_dialog is invalid. Received: " + tag);
            case 4:
                if ("layout/toolbar_0".equals(tag)) {
                    return new ToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
            case 5:
                if ("layout/view_expandable_text_view_0".equals(tag)) {
                    // The last two layouts are only built through array constructors, so the
                    // single root is wrapped in a one-element array.
                    return new ExpandableTextViewBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_expandable_text_view is invalid. Received: " + tag);
            case 6:
                if ("layout/view_progress_0".equals(tag)) {
                    return new ViewProgressBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_progress is invalid. Received: " + tag);
            // Any index outside 1 to 6 falls through to null.
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int layoutId) {
        // An empty array returns null before the first element's tag is read, which would
        // otherwise throw ArrayIndexOutOfBoundsException.
        if (viewArr.length == 0) {
            return null;
        }
        int i = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (i <= 0) {
            return null;
        }
        Object tag = viewArr[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (i != 5) {
            if (i != 6) {
                return null;
            }
            if ("layout/view_progress_0".equals(tag)) {
                return new ViewProgressBinding(component, viewArr);
            }
            throw new IllegalArgumentException("The tag for view_progress is invalid. Received: " + tag);
        } else if ("layout/view_expandable_text_view_0".equals(tag)) {
            return new ExpandableTextViewBinding(component, viewArr);
        } else {
            throw new IllegalArgumentException("The tag for view_expandable_text_view is invalid. Received: " + tag);
        }
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and a tag missing from the table both give 0. For example, "layout/toolbar_0"
        // gives R.layout.toolbar.
        Integer layoutId = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Only id 0 is mapped, to "_all". Any other id returns null from the SparseArray.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * As a nested holder class, its table is filled on first use through convertBrIdToString
     * rather than when the outer class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holds the tag-to-resource-id table for getLayoutId. Its six keys are the same tag strings
     * checked in getDataBinder, so the two must change together.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(6);

        static {
            sKeys.put("layout/country_item_0", R.layout.country_item);
            sKeys.put("layout/fragment_country_picker_0", R.layout.fragment_country_picker);
            sKeys.put("layout/fragment_flix_dialog_0", R.layout.fragment_flix_dialog);
            sKeys.put("layout/toolbar_0", R.layout.toolbar);
            sKeys.put("layout/view_expandable_text_view_0", R.layout.view_expandable_text_view);
            sKeys.put("layout/view_progress_0", R.layout.view_progress);
        }
    }
}
