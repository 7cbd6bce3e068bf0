/*
 * Binds the single ride break layout to RideBreakBinding for the data binding runtime.
 * getDataBinder maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to LAYOUT_VIEWRIDEBREAK,
 * checks the root view's tag string and builds the binding. getLayoutId maps that tag string back
 * to the resource id. collectDependencies returns three further mappers, the payments one among
 * them, so their layouts can be bound as well.
 */
package de.braberio.operations.ui;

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


import y20.RideBreakBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The value must be positive, because getDataBinder treats 0, the SparseIntArray default for a
   * missing key, as a layout it does not own.
   */
  private static final int LAYOUT_VIEWRIDEBREAK = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ride_break, LAYOUT_VIEWRIDEBREAK);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.braberio.common.ui.DataBinderMapperImpl());
    result.add(new de.braberio.payments.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Any layout other than view_ride_break reads as 0 here, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWRIDEBREAK: {
          // A wrong tag on the right layout id throws instead of returning null, so a mismatched
          // root is reported rather than skipped.
          if ("layout/view_ride_break_0".equals(tag)) {
            return new RideBreakBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_ride_break is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // An empty array returns null at once, and a known layout with a tagged first view still ends
    // in null; only an untagged first view throws.
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Example: "layout/view_ride_break_0" gives R.layout.view_ride_break, while a null or any
    // other tag gives 0.
    Integer layoutId = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only id 0 maps, to "_all", and any other id returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(1);

    static {
      sKeys.put("layout/view_ride_break_0", R.layout.view_ride_break);
    }
  }
}
