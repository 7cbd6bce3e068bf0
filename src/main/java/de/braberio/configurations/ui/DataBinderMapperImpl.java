package de.braberio.configurations.ui;

import android.util.SparseIntArray;
import android.view.View;

import com.adjust.sdk.sig.e;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBinding;
import unnamed.DataBinderMapper;
import unnamed.Log2;
import unnamed.StringFormatter;
import unnamed.UpdateLayouts;
import unnamed.ViewForceUpdateBinding;
import unnamed.ViewSoftUpdateBinding;

/**
 * Binds this module's two layouts to their generated bindings. Any other layout id gets null here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutTagIds = new SparseIntArray(2);

  static {
    // These case numbers must match the switch in getDataBinder. A layout id missing from this
    // table reads as 0 and is ignored.
    layoutTagIds.put(UpdateLayouts.view_force_update, 1);
    layoutTagIds.put(UpdateLayouts.view_soft_update, 2);
  }

  @Override
  public final DataBinding getDataBinder(final View view, final int resLayoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so only values above 0 belong to this
    // module.
    int localizedLayoutId = layoutTagIds.get(resLayoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        e.a("view must have a tag");
      } else {
        switch (localizedLayoutId) {
          case  1: {
            // The tag must equal the layout path with the "_0" suffix exactly. Any other tag is
            // reported with its value, and null is returned.
            if ("layout/view_force_update_0".equals(tag)) {
              return new ViewForceUpdateBinding(view);
            }
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for view_force_update is invalid. Received: "));
            return null;
          }
          case  2: {
            if ("layout/view_soft_update_0".equals(tag)) {
              return new ViewSoftUpdateBinding(view);
            }
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for view_soft_update is invalid. Received: "));
            return null;
          }
        }
      }
    }
    return null;
  }

  @Override
  public final DataBinding getDataBinder(View[] views, int layoutId) {
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTagIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        e.a("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List collectDependencies() {
    // Mappers of the modules this one depends on, so their layouts resolve as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.braberio.common.ui.DataBinderMapperImpl());
    return result;
  }
}
