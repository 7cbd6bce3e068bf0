/*
 * Picks the data-binding class for a layout by turning its resource id into a local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, then checking the root view's tag. Only view_dialog is
 * registered, so any other layout gives null from both getDataBinder overloads. A matching layout
 * needs the tag "layout/view_dialog_0"; a null or different tag throws. getLayoutId maps that tag
 * back to the layout id, and collectDependencies lists three further mappers.
 */
package de.braberio.cart.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ViewDialogBinding;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and the "> 0"
   * checks read 0 as unknown.
   */
  private static final int LAYOUT_VIEWCARTCARBONOFFSETCOMPENSATION = 1;

  private static final int LAYOUT_VIEWCARTITEM = 2;

  private static final int LAYOUT_VIEWCARTITEMTRIPDETAILS = 3;

  private static final int LAYOUT_VIEWCARTOPERATORS = 4;

  private static final int LAYOUT_VIEWCARTSEARCHRESULTS = 5;

  private static final int LAYOUT_VIEWCARTSERVICEFEE = 6;

  private static final int LAYOUT_VIEWCARTSUMMARY = 7;

  private static final int LAYOUT_VIEWCARTTOTAL = 8;

  private static final int LAYOUT_VIEWCARTVOUCHER = 9;

  private static final int LAYOUT_VIEWDIALOG = 10;

  /**
   * Capacity matches the one layout registered below (the others have no binding built); adding a
   * layout means adding both a constant and a put here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog, LAYOUT_VIEWDIALOG);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unregistered layoutId looks up as 0, skips the tag check and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWDIALOG: {
          if ("layout/view_dialog_0".equals(tag)) {
            return new ViewDialogBinding(component, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for view_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise throw.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, though the whole array goes to the binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWDIALOG: {
          if ("layout/view_dialog_0".equals(tag)) {
            return new ViewDialogBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_dialog is invalid. Received: " + tag);
        }
      }
    }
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
    // The literal calls equals, so a null tag yields 0 rather than throwing.
    return "layout/view_dialog_0".equals(tag) ? R.layout.view_dialog : 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only id 0 has a name here; every other id gives null.
    return localId == 0 ? "_all" : null;
  }
}
