package de.braberio.cart.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ViewCartCarbonOffsetCompensationBinding;
import binding.ViewCartItemBinding;
import binding.ViewCartItemTripDetailsBinding;
import binding.ViewCartOperatorsBinding;
import binding.ViewCartSearchResultsBinding;
import binding.ViewCartServiceFeeBinding;
import binding.ViewCartSummaryBinding;
import binding.ViewCartTotalBinding;
import binding.ViewCartVoucherBinding;
import binding.ViewDialogBinding;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 because 0 is reserved as the lookup's "not found" result; keep new ids
   * positive and unique.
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
   * Capacity matches the ten layouts registered below; adding a layout means adding both a
   * constant and a put here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_carbon_offset_compensation, LAYOUT_VIEWCARTCARBONOFFSETCOMPENSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_item, LAYOUT_VIEWCARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_item_trip_details, LAYOUT_VIEWCARTITEMTRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_operators, LAYOUT_VIEWCARTOPERATORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_search_results, LAYOUT_VIEWCARTSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_service_fee, LAYOUT_VIEWCARTSERVICEFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_summary, LAYOUT_VIEWCARTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_total, LAYOUT_VIEWCARTTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_voucher, LAYOUT_VIEWCARTVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog, LAYOUT_VIEWDIALOG);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a layout id it does not hold, and every internal id here is
    // at least 1, so 0 means this mapper does not know the layout and the method falls through to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag cannot be matched to a layout variant, so this is treated as an
        // error rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWCARTCARBONOFFSETCOMPENSATION: {
          if ("layout/view_cart_carbon_offset_compensation_0".equals(tag)) {
            // The array length of 3 must cover every tagged view in the layout; note that index 2
            // goes into textView and index 1 into otherTextView.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
            ConstraintLayout layout = (ConstraintLayout) bindings[0];
            TextView textView = (TextView) bindings[2];
            TextView otherTextView = (TextView) bindings[1];
            ViewCartCarbonOffsetCompensationBinding binding =
                new ViewCartCarbonOffsetCompensationBinding(component, view, layout, textView, otherTextView);
            // all bits set: every binding expression is evaluated on the first pass
            binding.dirtyFlags = -1L;
            // The views' tags were only needed to locate them in mapBindings, so they are cleared
            // once the binding holds the views.
            binding.container.setTag(null);
            binding.textView.setTag(null);
            binding.secondTextView.setTag(null);
            // Storing the binding under R.id.dataBinding lets later lookups on the same root view
            // find this instance instead of building another.
            view.setTag(R.id.dataBinding, binding);
            // Runs after the tag is stored, so the first evaluation sees a fully registered
            // binding.
            binding.invalidateAll();
            return binding;
          }
          // A known layout id with an unexpected tag throws instead of returning null, so the
          // caller gets an error rather than a missing binding.
          throw new IllegalArgumentException("The tag for view_cart_carbon_offset_compensation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCARTITEM: {
          if ("layout/view_cart_item_0".equals(tag)) {
            return new ViewCartItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cart_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCARTITEMTRIPDETAILS: {
          if ("layout/view_cart_item_trip_details_0".equals(tag)) {
            return new ViewCartItemTripDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cart_item_trip_details is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCARTOPERATORS: {
          if ("layout/view_cart_operators_0".equals(tag)) {
            TextView textView = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
            ViewCartOperatorsBinding binding = new ViewCartOperatorsBinding(component, view, textView);
            binding.dirtyFlags = -1L;
            binding.textView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_cart_operators is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCARTSEARCHRESULTS: {
          if ("layout/view_cart_search_results_0".equals(tag)) {
            return new ViewCartSearchResultsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cart_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCARTSERVICEFEE: {
          if ("layout/view_cart_service_fee_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ViewCartServiceFeeBinding.viewsWithIds);
            LinearLayout layout = (LinearLayout) bindings[0];
            TextView textView = (TextView) bindings[1];
            TextView otherTextView = (TextView) bindings[2];
            ViewCartServiceFeeBinding binding = new ViewCartServiceFeeBinding(view, layout, textView, component);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            binding.textView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_cart_service_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCARTSUMMARY: {
          if ("layout/view_cart_summary_0".equals(tag)) {
            return new ViewCartSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cart_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCARTTOTAL: {
          if ("layout/view_cart_total_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ViewCartTotalBinding.viewsWithIds);
            TextView otherTextView = (TextView) bindings[2];
            TextView textView = (TextView) bindings[1];
            LinearLayout layout = (LinearLayout) bindings[0];
            ViewCartTotalBinding binding = new ViewCartTotalBinding(view, layout, textView, component);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            binding.textView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_cart_total is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCARTVOUCHER: {
          if ("layout/view_cart_voucher_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
            LinearLayout layout = (LinearLayout) bindings[0];
            TextView textView = (TextView) bindings[1];
            TextView otherTextView = (TextView) bindings[2];
            ViewCartVoucherBinding binding = new ViewCartVoucherBinding(view, layout, textView, otherTextView, component);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            binding.textView.setTag(null);
            binding.secondTextView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_cart_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOG: {
          if ("layout/view_dialog_0".equals(tag)) {
            // The single root is wrapped in an array so the same multi-root constructor serves
            // both overloads.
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
    // An empty array returns null before views[0] is read, so it cannot throw an index error.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other roots are not validated here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only view_dialog is built from several roots; any other known layout falls through to
      // null.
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
  public final List<DataBinderMapper> getDependencies() {
    // Capacity matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.braberio.common.ui.DataBinderMapperImpl());
    result.add(new de.braberio.configurations.ui.DataBinderMapperImpl());
    return result;
  }
}
