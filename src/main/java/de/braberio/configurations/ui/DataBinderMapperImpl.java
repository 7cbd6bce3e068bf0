/*
 * Turns a layout resource ID and its inflated root view into the generated binding for one of two
 * update layouts. layoutTagIds maps each resource ID to a local index starting at 1, getDataBinder
 * switches on that index and accepts the view only if its tag equals the expected
 * "layout/<name>_0" string, and getLayoutId runs the other way, from tag to resource ID.
 * collectDependencies names the other mappers that are consulted alongside this one.
 */
package de.braberio.configurations.ui;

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

import unnamed.ViewForceUpdateBinding;
import unnamed.ViewSoftUpdateBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so local indexes start at 1 and 0 means the
   * layout is not handled here.
   */
  public static final SparseIntArray layoutTagIds = new SparseIntArray(2);

  static {
    layoutTagIds.put(R.layout.view_force_update, 1);
    layoutTagIds.put(R.layout.view_soft_update, 2);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, final View view, final int resLayoutId) {
    // For example, an unrelated layout ID yields 0, skips every check and ends at the final return
    // null.
    int localizedLayoutId = layoutTagIds.get(resLayoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A known layout whose root has no tag is an error, not a miss.
        throw new RuntimeException("view must have a tag");
      } else {
        switch (localizedLayoutId) {
          case  1: {
            // The tag must equal the layout path with the "_0" suffix exactly. Any other tag is
            // rejected with its value.
            if ("layout/view_force_update_0".equals(tag)) {
              return new ViewForceUpdateBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_force_update is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/view_soft_update_0".equals(tag)) {
              return new ViewSoftUpdateBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_soft_update is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTagIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.braberio.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0; "layout/view_soft_update_0" gives
    // R.layout.view_soft_update.
    Integer layoutId = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only ID 0 is registered, as "_all"; SparseArray.get returns null for any other ID.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The holder classes are initialized by the JVM on their first use, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
      sKeys.put("layout/view_force_update_0", R.layout.view_force_update);
      sKeys.put("layout/view_soft_update_0", R.layout.view_soft_update);
    }
  }
}
