package de.braberio.ancillary.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ActivityEditLuggageBinding;
import bindings.ActivitySeatReservationBinding;
import bindings.ActivitySeatReservationTripsBinding;
import bindings.FragmentEditLuggageBinding;
import bindings.FragmentPaxSelectionBinding;
import bindings.FragmentPaxSelectionListAdapter;
import bindings.FragmentTripLegSelectionBinding;
import bindings.FragmentTripLegSelectionStepBinding;
import bindings.FragmentVehicleBinding;
import bindings.ItemPaxBinding;
import bindings.ItemTripBinding;
import bindings.ItemTripLegBinding;
import bindings.ItemTripLegRouteBinding;
import bindings.ItemTripLegStopBinding;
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.bravatro.mobile.consumer.R;

import databinding.DataBinderMapper;
import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import text.MessageFormatter;

import tripleg.TripLegSelectionAdapter;

/**
 * Resolves this module's layout resource ids to their binding classes, checking the root's layout
 * tag first. Layout ids not in INTERNAL_LAYOUT_ID_LOOKUP yield null, and any other mismatch
 * throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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
   * Keys are layout resource ids and values are the internal ids 1 to 20. SparseIntArray.get
   * returns 0 for a missing key, so 0 must never be used as an internal id, because 0 marks a
   * layout this mapper does not handle. The capacity of 20 matches the entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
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

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.braberio.common.ui.DataBinderMapperImpl());
    result.add(new de.braberio.configurations.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout id is not in the table, and the method returns null without
    // any tag check. Every id in the table reaches a case below that either returns a binding or
    // throws.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with RuntimeException. A tag with the
      // wrong value fails below with IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITLUGGAGE: {
          // The tag must equal this exact string. A non-String tag makes equals return false and
          // so leads to the throw.
          if("layout/activity_edit_luggage_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
            ActivityEditLuggageBinding binding = new ActivityEditLuggageBinding(bindingComponent, view, (FragmentContainerView) bindings[0]);
            // -1L has all 64 bits set, so every dirty flag starts raised.
            binding.dirtyFlags = -1L;
            // Each bound view the binding keeps has its tag reset to null once mapping is done.
            binding.fragmentContainer.setTag(null);
            // The binding is stored on the root under R.id.dataBinding before invalidateAll runs,
            // so the root already carries it during the first evaluation.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_edit_luggage is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSEATRESERVATION: {
          if("layout/activity_seat_reservation_0".equals(tag)) {
            // No slots are mapped here; this binding is built from the root view alone.
            return new ActivitySeatReservationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_seat_reservation is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSEATRESERVATIONTRIPS: {
          if("layout/activity_seat_reservation_trips_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
            ActivitySeatReservationTripsBinding binding = new ActivitySeatReservationTripsBinding(bindingComponent, view, (FragmentContainerView) bindings[0]);
            binding.dirtyFlags = -1L;
            binding.fragmentContainer.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_seat_reservation_trips is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTEDITLUGGAGE: {
          if("layout/fragment_edit_luggage_0".equals(tag)) {
            return new FragmentEditLuggageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_edit_luggage is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPAXSELECTION: {
          if("layout/fragment_pax_selection_0".equals(tag)) {
            // The count 5 is the size of the slot array, and indices 0 to 4 are all read below.
            // includes and viewsWithIds come from the binding class, so its slot numbering must
            // agree with the indices used here.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, FragmentPaxSelectionBinding.includes, FragmentPaxSelectionBinding.viewsWithIds);
            // Type checks for bound views the binding does not keep
            MaterialDivider divider = (MaterialDivider) bindings[2];
            TextView title = (TextView) bindings[3];
            FragmentPaxSelectionBinding binding = new FragmentPaxSelectionBinding(bindingComponent, view, (LinearLayout) bindings[0], (FragmentPaxSelectionListAdapter) bindings[1], (RecyclerView) bindings[4]);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            // The included binding gets this binding as its mContainingBinding. The null check
            // skips an include slot that mapping left empty.
            ViewDataBinding paxList = binding.paxList;
            if(paxList != null) {
              paxList.mContainingBinding = binding;
            }
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_pax_selection is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTRIPLEGSELECTION: {
          if("layout/fragment_trip_leg_selection_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, FragmentTripLegSelectionBinding.includes, FragmentTripLegSelectionBinding.viewsWithIds);
            FragmentTripLegSelectionBinding binding = new FragmentTripLegSelectionBinding(bindingComponent, view, (ConstraintLayout) bindings[0], (FragmentTripLegSelectionStepBinding) bindings[2], (TripLegSelectionAdapter) bindings[1], (RecyclerView) bindings[3]);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            // Both included bindings, from slots 2 and 1, get this binding as their container.
            // Each is checked for null on its own.
            ViewDataBinding stepBinding = binding.stepBinding;
            if(stepBinding != null) {
              stepBinding.mContainingBinding = binding;
            }
            ViewDataBinding legSelection = binding.legSelection;
            if(legSelection != null) {
              legSelection.mContainingBinding = binding;
            }
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_trip_leg_selection is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVEHICLE: {
          if("layout/fragment_vehicle_0".equals(tag)) {
            return new FragmentVehicleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_vehicle is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPAX: {
          if("layout/item_pax_0".equals(tag)) {
            return new ItemPaxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_pax is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTRIP: {
          if("layout/item_trip_0".equals(tag)) {
            // Six slots with no includes. Slots 3 and 4 are only type checked; the binding keeps
            // slots 0, 1, 2 and 5.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, ItemTripBinding.viewsWithIds);
            // Type checks for bound views the binding does not keep
            ConstraintLayout content = (ConstraintLayout) bindings[4];
            MaterialCardView card = (MaterialCardView) bindings[3];
            ItemTripBinding binding = new ItemTripBinding(bindingComponent, view, (LinearLayout) bindings[0], (TextView) bindings[2], (RecyclerView) bindings[5], (TextView) bindings[1]);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.infoText.setTag(null);
            binding.titleText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_trip is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTRIPLEG: {
          if("layout/item_trip_leg_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, ItemTripLegBinding.includes, null);
            ItemTripLegBinding binding = new ItemTripLegBinding(bindingComponent, view, 2, (ItemTripLegRouteBinding) bindings[1], (ItemTripLegStopBinding) bindings[2], (ConstraintLayout) bindings[0]);
            binding.dirtyFlags = -1L;
            // route and stop come from include slots 1 and 2, slot 0 is the root, and each
            // included binding is linked back to this one.
            ViewDataBinding route = (ItemTripLegRouteBinding) binding.route;
            if(route != null) {
              route.mContainingBinding = binding;
            }
            ViewDataBinding stop = (ItemTripLegStopBinding) binding.stop;
            if(stop != null) {
              stop.mContainingBinding = binding;
            }
            ((ConstraintLayout) binding.rootLayout).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_trip_leg is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTRIPLUGGAGE: {
          if("layout/item_trip_luggage_0".equals(tag)) {
            return new ItemTripLuggageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_trip_luggage is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWLUGGAGECONFIRMATION: {
          if("layout/view_luggage_confirmation_0".equals(tag)) {
            return new ViewLuggageConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for view_luggage_confirmation is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWSEATHEADER: {
          if("layout/view_seat_header_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null);
            // Slot indices follow the layout, not the constructor order: root is bindings[0],
            // titleText [1], subtitleText [2], icon [3], endText [4] and extraText [5]. Swapping
            // two TextView arguments would still cast fine and silently bind the wrong views.
            ViewSeatHeaderBinding binding = new ViewSeatHeaderBinding(bindingComponent, view, (ConstraintLayout) bindings[0], (TextView) bindings[4], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.endText.setTag(null);
            binding.icon.setTag(null);
            binding.extraText.setTag(null);
            binding.subtitleText.setTag(null);
            binding.titleText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for view_seat_header is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWSEATRESERVATIONCONFIRMATION: {
          if("layout/view_seat_reservation_confirmation_0".equals(tag)) {
            return new ViewSeatReservationConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for view_seat_reservation_confirmation is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWSEATSCONFIRMATION: {
          if("layout/view_seats_confirmation_0".equals(tag)) {
            return new ViewSeatsConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for view_seats_confirmation is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWTRANSFER: {
          if("layout/view_transfer_0".equals(tag)) {
            // Only the root from slot 0 is kept; slots 1 to 3 are cast just to check their types.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ViewTransferBinding.viewsWithIds);
            // Type checks for bound views the binding does not keep
            MaterialDivider divider = (MaterialDivider) bindings[3];
            ImageView icon = (ImageView) bindings[1];
            TextView label = (TextView) bindings[2];
            ViewTransferBinding binding = new ViewTransferBinding(bindingComponent, view, (ConstraintLayout) bindings[0]);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for view_transfer is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWTRIPLEG: {
          if("layout/view_trip_leg_0".equals(tag)) {
            return new ViewTripLegBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for view_trip_leg is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWVEHICLE: {
          if("layout/view_vehicle_0".equals(tag)) {
            // These three layouts take an array of root views. Here the single view is wrapped in
            // a one-element array; the View[] overload below passes every root.
            return new ViewVehicleBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for view_vehicle is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWVEHICLELEGEND: {
          if("layout/view_vehicle_legend_0".equals(tag)) {
            return new ViewVehicleLegendBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for view_vehicle_legend is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWVEHICLELEGENDSEAT: {
          if("layout/view_vehicle_legend_seat_0".equals(tag)) {
            return new ViewVehicleLegendSeatBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for view_vehicle_legend_seat is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before the table is read. Only views[0] has its tag checked; the
    // other roots are passed on unchecked.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWVEHICLE: {
          if("layout/view_vehicle_0".equals(tag)) {
            return new ViewVehicleBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for view_vehicle is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWVEHICLELEGEND: {
          if("layout/view_vehicle_legend_0".equals(tag)) {
            return new ViewVehicleLegendBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for view_vehicle_legend is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWVEHICLELEGENDSEAT: {
          if("layout/view_vehicle_legend_seat_0".equals(tag)) {
            return new ViewVehicleLegendSeatBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for view_vehicle_legend_seat is invalid. Received: ", tag));
        }
      }
    }
    // Null comes back both for unknown layout ids and for the seventeen known layouts not listed
    // in this switch, since the switch has no default.
    return null;
  }
}
