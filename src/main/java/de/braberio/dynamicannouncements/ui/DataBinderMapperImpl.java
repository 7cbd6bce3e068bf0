/*
 * Maps the two announcement layouts, banner and card, to their binding classes for the data
 * binding runtime. getDataBinder turns a layout resource id into a local case number through
 * layoutIds, checks the root view's tag against the expected tag string, and only then builds the
 * binding. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. Both tables must list the same layouts for a tag found by getLayoutId to be
 * bindable by id. collectDependencies returns further mappers so the runtime can also bind layouts
 * listed there.
 */
package de.braberio.dynamicannouncements.ui;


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

import rz.DynamicAnnouncementBannerBinding;
import rz.DynamicAnnouncementCardBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the local case numbers 1 and 2; a missing key
     * reads as 0, which getDataBinder treats as a layout this mapper does not own.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.view_dynamic_announcement_banner, 1);
        layoutIds.put(R.layout.view_dynamic_announcement_card, 2);
    }
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below, and the list order is the order
        // the caller receives them in.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new de.braberio.common.ui.DataBinderMapperImpl());
        return result;
    }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        // Example: R.layout.view_dynamic_announcement_card yields 2, and any layout not put above
        // yields 0 and falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // An untagged root cannot be matched against either expected tag string, so this
                // fails before any case is tried.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the literal, so a non-String tag fails the match and
                    // reaches the exception below without a null or cast problem.
                    if("layout/view_dynamic_announcement_banner_0".equals(tag)) {
                        return new DynamicAnnouncementBannerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_dynamic_announcement_banner is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/view_dynamic_announcement_card_0".equals(tag)) {
                        return new DynamicAnnouncementCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_dynamic_announcement_card is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
        View[] views, int layoutId) {
        // With no views there is no root to inspect, so null is returned before any lookup.
        if(views.length == 0) {
            return null;
        }
        // Even for a known layout with a tagged first view the result is null; the only other
        // outcome is the exception for an untagged first view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag skips the map, and an unknown tag gets null from HashMap.get; both cases
        // return 0.
        Integer layoutId = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Only id 0 is registered, as "_all", so every other id returns null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/view_dynamic_announcement_banner_0", R.layout.view_dynamic_announcement_banner);
            sKeys.put("layout/view_dynamic_announcement_card_0", R.layout.view_dynamic_announcement_card);
        }
    }
}
