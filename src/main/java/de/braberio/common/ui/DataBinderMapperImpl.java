package de.braberio.common.ui;

import android.util.SparseIntArray;
import android.view.View;

import com.adjust.sdk.sig.e;

import java.util.ArrayList;
import java.util.List;

import unnamed.BinderMapper;
import unnamed.CountryItemBinding;
import unnamed.ExpandableTextViewBinding;
import unnamed.FragmentCountryPickerBinding;
import unnamed.FragmentFlixDialogBinding;
import unnamed.LayoutBinding;
import unnamed.Layouts;
import unnamed.Log2;
import unnamed.StringFormatter;
import unnamed.ToolbarBinding;
import unnamed.ViewProgressBinding;

/**
 * Maps this module's layout resource ids to their generated binding classes. Each known layout
 * gets a private index from 1 to 6, and the switch statements below key on that index.
 */
public class DataBinderMapperImpl extends BinderMapper {
    /**
     * The capacity of 6 matches the six entries. A layout id that is not listed reads back as 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.country_item, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.fragment_country_picker, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.fragment_flix_dialog, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.toolbar, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.view_expandable_text_view, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.view_progress, 6);
    }

    @Override
    public final List getDependencies() {
        // Bindings from the base adapters mapper are also available to this module.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final LayoutBinding getDataBinder(View view, int layoutId) {
        int i = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // SparseIntArray.get returns 0 for a missing key, so a layout not listed here yields null
        // rather than an error.
        if (i <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            e.a("view must have a tag");
            return null;
        }
        switch (i) {
            case 1:
                // The root tag must equal the exact "layout/<name>_0" string. Any other tag is
                // logged and null is returned rather than throwing.
                if ("layout/country_item_0".equals(tag)) {
                    return new CountryItemBinding(view);
                }
                Log2.error(StringFormatter.concat(tag, "The tag for country_item is invalid. Received: "));
                return null;
            case 2:
                if ("layout/fragment_country_picker_0".equals(tag)) {
                    return new FragmentCountryPickerBinding(view);
                }
                Log2.error(StringFormatter.concat(tag, "The tag for fragment_country_picker is invalid. Received: "));
                return null;
            case 3:
                if ("layout/fragment_flix_dialog_0".equals(tag)) {
                    return new FragmentFlixDialogBinding(view);
                }
                Log2.error(StringFormatter.concat(tag, "The tag for fragment_flix_dialog is invalid. Received: "));
                return null;
            case 4:
                if ("layout/toolbar_0".equals(tag)) {
                    return new ToolbarBinding(view);
                }
                Log2.error(StringFormatter.concat(tag, "The tag for toolbar is invalid. Received: "));
                return null;
            case 5:
                if ("layout/view_expandable_text_view_0".equals(tag)) {
                    // These two bindings take an array of root views, so the single view is
                    // wrapped.
                    return new ExpandableTextViewBinding(new View[]{view});
                }
                Log2.error(StringFormatter.concat(tag, "The tag for view_expandable_text_view is invalid. Received: "));
                return null;
            case 6:
                if ("layout/view_progress_0".equals(tag)) {
                    return new ViewProgressBinding(new View[]{view});
                }
                Log2.error(StringFormatter.concat(tag, "The tag for view_progress is invalid. Received: "));
                return null;
            default:
                return null;
        }
    }

    @Override
    public final LayoutBinding getDataBinder(View[] viewArr, int layoutId) {
        // Checked first so that reading viewArr[0] below cannot go out of bounds.
        if (viewArr.length == 0) {
            return null;
        }
        int i = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (i <= 0) {
            return null;
        }
        // Only the first root's tag is checked. The remaining views are passed through unchecked.
        Object tag = viewArr[0].getTag();
        if (tag == null) {
            e.a("view must have a tag");
            return null;
        } else if (i != 5) {
            if (i != 6) {
                return null;
            }
            if ("layout/view_progress_0".equals(tag)) {
                return new ViewProgressBinding(viewArr);
            }
            Log2.error(StringFormatter.concat(tag, "The tag for view_progress is invalid. Received: "));
            return null;
        } else if ("layout/view_expandable_text_view_0".equals(tag)) {
            return new ExpandableTextViewBinding(viewArr);
        } else {
            Log2.error(StringFormatter.concat(tag, "The tag for view_expandable_text_view is invalid. Received: "));
            return null;
        }
    }
}
