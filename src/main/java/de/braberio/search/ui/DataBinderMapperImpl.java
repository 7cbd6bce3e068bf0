/*
 * Maps the activity_search_result_filter layout to ActivitySearchResultFilterBinding for Android
 * data binding. A layout id passes through layoutTagIds, then the root view's tag must be
 * "layout/activity_search_result_filter_0" before the binding is built; getLayoutId turns that tag
 * back into the layout id. collectDependencies returns three other mappers this one depends on.
 */
package de.braberio.search.ui;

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

import searchbinding.ActivitySearchResultFilterBinding;

/**
 * Binds this module's layout (the search result filter screen) to its generated binding. Any other layout id gets null here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutTagIds = new SparseIntArray(1);

  static {
    layoutTagIds.put(R.layout.activity_search_result_filter, 1);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, final View view, final int resLayoutId) {
    // An id never put in layoutTagIds reads as 0, so only activity_search_result_filter gets past
    // this check; every other id returns null.
    int localizedLayoutId = layoutTagIds.get(resLayoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/activity_search_result_filter_0".equals(tag)) {
        return new ActivitySearchResultFilterBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_search_result_filter is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts built from several root views get no binding here; this always returns null.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.braberio.common.ui.DataBinderMapperImpl());
    result.add(new de.braberio.configurations.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Any other tag, null included, maps to 0.
    return "layout/activity_search_result_filter_0".equals(tag) ? R.layout.activity_search_result_filter : 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only local id 0 has a name, "_all".
    return localId == 0 ? "_all" : null;
  }
}
