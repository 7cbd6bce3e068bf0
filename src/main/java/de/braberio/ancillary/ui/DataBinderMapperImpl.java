/*
 * Resolves Android data binding requests for twenty layouts by turning a layout resource id into a
 * binding object. INTERNAL_LAYOUT_ID_LOOKUP first maps the R.layout id to a local constant from 1
 * to 20. getDataBinder then switches on that constant, checks that the root view's tag equals
 * "layout/<layout name>_0" and constructs the matching binding class. Unknown layout ids yield
 * null, and collectDependencies lists three further mappers. getLayoutId runs the reverse path
 * from tag string to resource id through InnerLayoutIdLookup, and convertBrIdToString knows only
 * BR id 0.
 */
package de.braberio.ancillary.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.ActivityEditLuggageBinding;
import bindings.ActivitySeatReservationBinding;
import bindings.ActivitySeatReservationTripsBinding;
import bindings.FragmentEditLuggageBinding;
import bindings.FragmentPaxSelectionBinding;
import bindings.FragmentTripLegSelectionBinding;
import bindings.FragmentVehicleBinding;
import bindings.ItemPaxBinding;
import bindings.ItemTripBinding;
import bindings.ItemTripLegBinding;
import bindings.ItemTripLuggageBinding;
import bindings.ViewLuggageConfirmationBinding;
import bindings.ViewSeatHeaderBinding;
import bindings.ViewSeatReservationConfirmationBinding;
import bindings.ViewSeatsConfirmationBinding;
import bindings.ViewTransferBinding;
import bindings.ViewTripLegBinding;
import bindings.ViewVehicleBinding;
import bindings.ViewVehicleLegendBinding;
import bindings.ViewVehicleLegendSeatBinding;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A layout is handled only if it appears in INTERNAL_LAYOUT_ID_LOOKUP and in the getDataBinder
 * switch, and, for getLayoutId, in InnerLayoutIdLookup; a new layout needs an entry in each of
 * them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 20 without gaps, and 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, which getDataBinder reads as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYEDITLUGGAGE = 1;

  private static final int LAYOUT_ACTIVITYSEATRESERVATION = 2;

  private static final int LAYOUT_ACTIVITYSEATRESERVATIONTRIPS = 3;

  private static final int LAYOUT_FRAGMENTEDITLUGGAGE = 4;

  private static final int LAYOUT_FRAGMENTPAXSELECTION = 5;

  private static final int LAYOUT_FRAGMENTTRIPLEGSELECTION = 6;

  private static final int LAYOUT_FRAGMENTVEHICLE = 7;

  private static final int LAYOUT_ITEMPAX = 8;

  private static final int LAYOUT_ITEMTRIP = 9;

  private static final int LAYOUT_ITEMTRIPLEG = 10;

  private static final int LAYOUT_ITEMTRIPLUGGAGE = 11;

  private static final int LAYOUT_VIEWLUGGAGECONFIRMATION = 12;

  private static final int LAYOUT_VIEWSEATHEADER = 13;

  private static final int LAYOUT_VIEWSEATRESERVATIONCONFIRMATION = 14;

  private static final int LAYOUT_VIEWSEATSCONFIRMATION = 15;

  private static final int LAYOUT_VIEWTRANSFER = 16;

  private static final int LAYOUT_VIEWTRIPLEG = 17;

  private static final int LAYOUT_VIEWVEHICLE = 18;

  private static final int LAYOUT_VIEWVEHICLELEGEND = 19;

  private static final int LAYOUT_VIEWVEHICLELEGENDSEAT = 20;

  /**
   * Keyed by R.layout resource id and valued by the local constants above; the capacity of 20
   * matches the twenty puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each put pairs a layout with its constant, e.g. R.layout.item_pax with 8, which
    // getDataBinder then switches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_luggage, LAYOUT_ACTIVITYEDITLUGGAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seat_reservation, LAYOUT_ACTIVITYSEATRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seat_reservation_trips, LAYOUT_ACTIVITYSEATRESERVATIONTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_luggage, LAYOUT_FRAGMENTEDITLUGGAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pax_selection, LAYOUT_FRAGMENTPAXSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_leg_selection, LAYOUT_FRAGMENTTRIPLEGSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle, LAYOUT_FRAGMENTVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pax, LAYOUT_ITEMPAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip, LAYOUT_ITEMTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_leg, LAYOUT_ITEMTRIPLEG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_luggage, LAYOUT_ITEMTRIPLUGGAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_luggage_confirmation, LAYOUT_VIEWLUGGAGECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seat_header, LAYOUT_VIEWSEATHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seat_reservation_confirmation, LAYOUT_VIEWSEATRESERVATIONCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seats_confirmation, LAYOUT_VIEWSEATSCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_transfer, LAYOUT_VIEWTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_trip_leg, LAYOUT_VIEWTRIPLEG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vehicle, LAYOUT_VIEWVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vehicle_legend, LAYOUT_VIEWVEHICLELEGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vehicle_legend_seat, LAYOUT_VIEWVEHICLELEGENDSEAT);
  }

  /**
   * Returns a fresh list on each call holding three other mappers: the androidx base adapters
   * mapper and the mappers of the de.braberio.common.ui and de.braberio.configurations.ui
   * packages. Layouts this class does not list get null from its own getDataBinder.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // An initial capacity of 3 fits the three adds exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.braberio.common.ui.DataBinderMapperImpl());
    result.add(new de.braberio.configurations.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.item_trip maps to 9, the
   * tag must be "layout/item_trip_0", and an ItemTripBinding is returned; a tag of
   * "layout/item_pax_0" on that view throws IllegalArgumentException instead.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layoutId not in the table gets 0 here, so the whole block is skipped, the view is not read
    // and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each case requires the tag to equal its own "layout/..._0" string, so a view whose tag
      // belongs to a different layout is rejected rather than wrapped in the wrong binding class.
      final Object tag = view.getTag();
      // A view without a tag fails with RuntimeException before any case is tried, even when the
      // layout id itself is valid.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITLUGGAGE: {
          if("layout/activity_edit_luggage_0".equals(tag)) {
            return new ActivityEditLuggageBinding(bindingComponent, view);
          }
          // In every case a mismatched tag throws IllegalArgumentException quoting the received
          // tag; no case falls through to the null return.
          throw new IllegalArgumentException("The tag for activity_edit_luggage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEATRESERVATION: {
          if("layout/activity_seat_reservation_0".equals(tag)) {
            return new ActivitySeatReservationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_seat_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEATRESERVATIONTRIPS: {
          if("layout/activity_seat_reservation_trips_0".equals(tag)) {
            return new ActivitySeatReservationTripsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_seat_reservation_trips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITLUGGAGE: {
          if("layout/fragment_edit_luggage_0".equals(tag)) {
            return new FragmentEditLuggageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_luggage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAXSELECTION: {
          if("layout/fragment_pax_selection_0".equals(tag)) {
            return new FragmentPaxSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pax_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPLEGSELECTION: {
          if("layout/fragment_trip_leg_selection_0".equals(tag)) {
            return new FragmentTripLegSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_leg_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLE: {
          if("layout/fragment_vehicle_0".equals(tag)) {
            return new FragmentVehicleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAX: {
          if("layout/item_pax_0".equals(tag)) {
            return new ItemPaxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pax is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIP: {
          if("layout/item_trip_0".equals(tag)) {
            return new ItemTripBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPLEG: {
          if("layout/item_trip_leg_0".equals(tag)) {
            return new ItemTripLegBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_leg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPLUGGAGE: {
          if("layout/item_trip_luggage_0".equals(tag)) {
            return new ItemTripLuggageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_luggage is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLUGGAGECONFIRMATION: {
          if("layout/view_luggage_confirmation_0".equals(tag)) {
            return new ViewLuggageConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_luggage_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEATHEADER: {
          if("layout/view_seat_header_0".equals(tag)) {
            return new ViewSeatHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_seat_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEATRESERVATIONCONFIRMATION: {
          if("layout/view_seat_reservation_confirmation_0".equals(tag)) {
            return new ViewSeatReservationConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_seat_reservation_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEATSCONFIRMATION: {
          if("layout/view_seats_confirmation_0".equals(tag)) {
            return new ViewSeatsConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_seats_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRANSFER: {
          if("layout/view_transfer_0".equals(tag)) {
            return new ViewTransferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRIPLEG: {
          if("layout/view_trip_leg_0".equals(tag)) {
            return new ViewTripLegBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_trip_leg is invalid. Received: " + tag);
        }
        // The last three layouts build their bindings from a View array, so the single view is
        // wrapped in a one-element array; the other seventeen take the view directly.
        case  LAYOUT_VIEWVEHICLE: {
          if("layout/view_vehicle_0".equals(tag)) {
            return new ViewVehicleBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVEHICLELEGEND: {
          if("layout/view_vehicle_legend_0".equals(tag)) {
            return new ViewVehicleLegendBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_vehicle_legend is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVEHICLELEGENDSEAT: {
          if("layout/view_vehicle_legend_seat_0".equals(tag)) {
            return new ViewVehicleLegendSeatBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_vehicle_legend_seat is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every switch case
    // for ids 1 to 20 either returns or throws.
    return null;
  }

  /**
   * Handles a root made of several views, identified only by the tag of views[0]. Only
   * view_vehicle, view_vehicle_legend and view_vehicle_legend_seat are listed; any other known
   * layout id passes the lookup and the tag check, matches no case and returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before the lookup, so views[0] below never indexes past the end.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tags of later views are never checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWVEHICLE: {
          if("layout/view_vehicle_0".equals(tag)) {
            // The whole array is passed on as received, so the binding receives every view, not
            // just the first.
            return new ViewVehicleBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVEHICLELEGEND: {
          if("layout/view_vehicle_legend_0".equals(tag)) {
            return new ViewVehicleLegendBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_vehicle_legend is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVEHICLELEGENDSEAT: {
          if("layout/view_vehicle_legend_seat_0".equals(tag)) {
            return new ViewVehicleLegendSeatBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_vehicle_legend_seat is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverses the tag check by mapping a tag string to its R.layout id: "layout/view_transfer_0"
   * gives R.layout.view_transfer, while an unknown tag or null gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The null test skips the map lookup for a null tag; HashMap.get returns null for unknown
    // strings, which the next line turns into 0.
    Integer layoutId = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only id 0 maps to "_all"; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the single BR id name this mapper knows; the capacity of 1 fits its one entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Filled on first use from getLayoutId, since a static nested class is initialized only when
   * first accessed. Its twenty tags are the same strings getDataBinder compares against, each
   * mapped back to its R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Every key ends in _0 and mirrors one INTERNAL_LAYOUT_ID_LOOKUP entry; a tag missing here
      // makes getLayoutId return 0 for that layout.
      sKeys.put("layout/activity_edit_luggage_0", R.layout.activity_edit_luggage);
      sKeys.put("layout/activity_seat_reservation_0", R.layout.activity_seat_reservation);
      sKeys.put("layout/activity_seat_reservation_trips_0", R.layout.activity_seat_reservation_trips);
      sKeys.put("layout/fragment_edit_luggage_0", R.layout.fragment_edit_luggage);
      sKeys.put("layout/fragment_pax_selection_0", R.layout.fragment_pax_selection);
      sKeys.put("layout/fragment_trip_leg_selection_0", R.layout.fragment_trip_leg_selection);
      sKeys.put("layout/fragment_vehicle_0", R.layout.fragment_vehicle);
      sKeys.put("layout/item_pax_0", R.layout.item_pax);
      sKeys.put("layout/item_trip_0", R.layout.item_trip);
      sKeys.put("layout/item_trip_leg_0", R.layout.item_trip_leg);
      sKeys.put("layout/item_trip_luggage_0", R.layout.item_trip_luggage);
      sKeys.put("layout/view_luggage_confirmation_0", R.layout.view_luggage_confirmation);
      sKeys.put("layout/view_seat_header_0", R.layout.view_seat_header);
      sKeys.put("layout/view_seat_reservation_confirmation_0", R.layout.view_seat_reservation_confirmation);
      sKeys.put("layout/view_seats_confirmation_0", R.layout.view_seats_confirmation);
      sKeys.put("layout/view_transfer_0", R.layout.view_transfer);
      sKeys.put("layout/view_trip_leg_0", R.layout.view_trip_leg);
      sKeys.put("layout/view_vehicle_0", R.layout.view_vehicle);
      sKeys.put("layout/view_vehicle_legend_0", R.layout.view_vehicle_legend);
      sKeys.put("layout/view_vehicle_legend_seat_0", R.layout.view_vehicle_legend_seat);
    }
  }
}
