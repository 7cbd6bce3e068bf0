/*
 * Maps this module's four layouts to their binding classes and leaves every other layout to the
 * two mappers from collectDependencies. A layout id is first turned into a local index, then the
 * root view's tag is checked against the expected "layout/<name>_0" form before the binding is
 * built. getLayoutId does the reverse, from tag to layout id, and convertBrIdToString names the
 * one variable id known here.
 */
package com.bravatro.mobile.consumer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ActivityBookingWebViewBinding;
import databinding.ActivityLegalNoticeWebViewBinding;
import databinding.ActivitySettingsBinding;
import databinding.ActivityStationDetailBinding;

/**
 * The app module's mapper, as the data-binding compiler generates it: the layouts of the app's own
 * screens and their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        // The local indexes 1 to 4 select getDataBinder's cases; they start at 1 because an absent
        // key reads as 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_web_view, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_legal_notice_web_view, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_detail, 4);
    }

    /**
     * These mappers answer for the base adapters' layouts and for those of de.braberio.common.ui.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new de.braberio.common.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout outside this module reads as 0 and returns null, so another mapper can answer;
        // e.g. R.layout.activity_settings maps to 3 and, with the tag
        // "layout/activity_settings_0", yields an ActivitySettingsBinding.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A view without a tag was not inflated from a binding layout, so this fails loudly
        // instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_booking_web_view_0".equals(tag)) {
                    return new ActivityBookingWebViewBinding(component, view);
                }
                // A known layout whose root tag does not match is rejected with the tag received.
                throw new IllegalArgumentException("The tag for activity_booking_web_view is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_legal_notice_web_view_0".equals(tag)) {
                    return new ActivityLegalNoticeWebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_legal_notice_web_view is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_station_detail_0".equals(tag)) {
                    return new ActivityStationDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_station_detail is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0; e.g. "layout/activity_settings_1" has no entry.
        Integer layoutId = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is mapped, to "_all"; SparseArray.get gives null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(4);

        static {
            // These keys must equal the tags tested in getDataBinder, or the two lookups would
            // disagree.
            sKeys.put("layout/activity_booking_web_view_0", R.layout.activity_booking_web_view);
            sKeys.put("layout/activity_legal_notice_web_view_0", R.layout.activity_legal_notice_web_view);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/activity_station_detail_0", R.layout.activity_station_detail);
        }
    }
}
