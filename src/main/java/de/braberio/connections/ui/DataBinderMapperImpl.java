/*
 * Turns a layout resource ID and its root view into the generated binding for fourteen connection
 * screens, covering activities, fragments, list items and views. layoutTagIds maps each resource
 * ID to a local index from 1 to 14, and getDataBinder checks the root tag against the expected
 * "layout/<name>_0" string before building the binding. A missing or mismatched tag is passed to a
 * helper call rather than thrown here, after which the method returns null. The
 * fragment_trip_timetable binding is assembled inline. collectDependencies also pulls in the
 * configurations mapper.
 */
package de.braberio.connections.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.sig.e;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutoCompleteStationActivityBinding;
import unnamed.AutoCompleteStationFragmentBinding;
import unnamed.AutoCompleteStationItemBinding;
import unnamed.ArrivalStopItemBinding;
import unnamed.ConnectionLayouts;
import unnamed.DataBinding;
import unnamed.DataBinderMapper;
import unnamed.DepartureStopItemBinding;
import unnamed.IntermediateStopItemBinding;
import unnamed.LegTimetableViewBinding;
import unnamed.Log2;
import unnamed.RtiActivityBinding;
import unnamed.RtiFragmentBinding;
import unnamed.StationLocationFragmentBinding;
import unnamed.StringFormatter;
import unnamed.TimetableTransferMessageViewBinding;
import unnamed.TripInfoCardBinding;
import unnamed.TripStatusBinding;
import unnamed.TripTimetableFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Index 0 is never assigned, because SparseIntArray.get returns 0 for an unknown layout.
   */
  public static final SparseIntArray layoutTagIds = new SparseIntArray(14);

  static {
    layoutTagIds.put(ConnectionLayouts.activity_auto_complete_station, 1);
    layoutTagIds.put(ConnectionLayouts.activity_rti, 2);
    layoutTagIds.put(ConnectionLayouts.fragment_auto_complete_station, 3);
    layoutTagIds.put(ConnectionLayouts.fragment_rti, 4);
    layoutTagIds.put(ConnectionLayouts.fragment_station_location, 5);
    layoutTagIds.put(ConnectionLayouts.fragment_trip_timetable, 6);
    layoutTagIds.put(ConnectionLayouts.item_arrival_stop, 7);
    layoutTagIds.put(ConnectionLayouts.item_auto_complete_station, 8);
    layoutTagIds.put(ConnectionLayouts.item_departure_stop, 9);
    layoutTagIds.put(ConnectionLayouts.item_intermediate_stop, 10);
    layoutTagIds.put(ConnectionLayouts.view_leg_timetable, 11);
    layoutTagIds.put(ConnectionLayouts.view_timetable_transfer_message, 12);
    layoutTagIds.put(ConnectionLayouts.view_trip_info_card, 13);
    layoutTagIds.put(ConnectionLayouts.view_trip_status, 14);
  }

  @Override
  public final DataBinding getDataBinder(final View view, final int resLayoutId) {
    // For example, a layout from another module yields 0 and reaches the final return null without
    // reading the tag.
    int localizedLayoutId = layoutTagIds.get(resLayoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // If this call returns, control falls through to the final return null.
        e.a("view must have a tag");
      } else {
        switch (localizedLayoutId) {
          case  1: {
            if ("layout/activity_auto_complete_station_0".equals(tag)) {
              return new AutoCompleteStationActivityBinding(view);
            }
            // Once the helper call returns, the method returns null, so a wrong tag gives the
            // caller the same result as an unknown layout. The tag is passed to
            // StringFormatter.withPrefix together with the fixed message text.
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for activity_auto_complete_station is invalid. Received: "));
            return null;
          }
          case  2: {
            if ("layout/activity_rti_0".equals(tag)) {
              return new RtiActivityBinding(view);
            }
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for activity_rti is invalid. Received: "));
            return null;
          }
          case  3: {
            if ("layout/fragment_auto_complete_station_0".equals(tag)) {
              return new AutoCompleteStationFragmentBinding(view);
            }
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for fragment_auto_complete_station is invalid. Received: "));
            return null;
          }
          case  4: {
            if ("layout/fragment_rti_0".equals(tag)) {
              return new RtiFragmentBinding(view);
            }
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for fragment_rti is invalid. Received: "));
            return null;
          }
          case  5: {
            if ("layout/fragment_station_location_0".equals(tag)) {
              return new StationLocationFragmentBinding(view);
            }
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for fragment_station_location is invalid. Received: "));
            return null;
          }
          case  6: {
            if ("layout/fragment_trip_timetable_0".equals(tag)) {
              // Builds the timetable binding inline: maps the four child views, clears the tags and schedules a rebind.
              Object viewsWithIds = TripTimetableFragmentBinding.viewsWithIds;
              // mapBindings locates four views, and their array positions must match the layout: 0
              // is the LinearLayout, 1 and 2 are TextViews, and 3 is the RecyclerView.
              Object[] bindings = DataBinding.mapBindings(view, 4, null, TripTimetableFragmentBinding.viewsWithIds);
              TextView firstText = (TextView) bindings[1];
              RecyclerView recyclerView = (RecyclerView) bindings[3];
              TextView secondText = (TextView) bindings[2];
              // Only the first TextView and the RecyclerView are passed to the constructor, with
              // null as its first argument.
              TripTimetableFragmentBinding binding = new TripTimetableFragmentBinding(null, view, firstText, recyclerView);
              // All bits are set to -1 while the binding is being set up, and they are narrowed to
              // 8 just before the rebind is requested.
              binding.dirtyFlags = -1L;
              // The tags are cleared only after mapBindings has used them to find the views.
              binding.boundView.setTag(null);
              ((LinearLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              // The value 8 is written while holding the binding's lock, so any code that
              // synchronizes on the binding sees it before requestRebind runs.
              synchronized (binding) {
                binding.dirtyFlags = 8L;
              }
              binding.requestRebind();
              return binding;
            }
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for fragment_trip_timetable is invalid. Received: "));
            return null;
          }
          case  7: {
            if ("layout/item_arrival_stop_0".equals(tag)) {
              return new ArrivalStopItemBinding(view);
            }
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for item_arrival_stop is invalid. Received: "));
            return null;
          }
          case  8: {
            if ("layout/item_auto_complete_station_0".equals(tag)) {
              return new AutoCompleteStationItemBinding(view);
            }
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for item_auto_complete_station is invalid. Received: "));
            return null;
          }
          case  9: {
            if ("layout/item_departure_stop_0".equals(tag)) {
              return new DepartureStopItemBinding(view);
            }
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for item_departure_stop is invalid. Received: "));
            return null;
          }
          case  10: {
            if ("layout/item_intermediate_stop_0".equals(tag)) {
              return new IntermediateStopItemBinding(view);
            }
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for item_intermediate_stop is invalid. Received: "));
            return null;
          }
          case  11: {
            if ("layout/view_leg_timetable_0".equals(tag)) {
              return new LegTimetableViewBinding(view);
            }
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for view_leg_timetable is invalid. Received: "));
            return null;
          }
          case  12: {
            if ("layout/view_timetable_transfer_message_0".equals(tag)) {
              return new TimetableTransferMessageViewBinding(view);
            }
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for view_timetable_transfer_message is invalid. Received: "));
            return null;
          }
          case  13: {
            if ("layout/view_trip_info_card_0".equals(tag)) {
              return new TripInfoCardBinding(view);
            }
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for view_trip_info_card is invalid. Received: "));
            return null;
          }
          case  14: {
            if ("layout/view_trip_status_0".equals(tag)) {
              return new TripStatusBinding(view);
            }
            Log2.illegalArgument(StringFormatter.withPrefix(tag, "The tag for view_trip_status is invalid. Received: "));
            return null;
          }
        }
      }
    }
    return null;
  }

  /**
   * The multi-root variant returns null for an empty array and passes a message to the helper for
   * an untagged first view of a known layout. No case builds a binding here, so the method always
   * ends with null.
   */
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
    // Three mappers are listed, and the configurations mapper among them makes its two update
    // layouts resolvable alongside the fourteen handled here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.braberio.common.ui.DataBinderMapperImpl());
    result.add(new de.braberio.configurations.ui.DataBinderMapperImpl());
    return result;
  }
}
