/*
 * Connects a HomeTripWithin24HrsView to its inflated layout and is found by ButterKnife.bind in
 * the view's initView. The constructor fills each bound field by id and routes debounced taps on
 * the open/close icon to expandCollapse. unbind clears the target, those fields and that click
 * listener; it can run only once, because a second call throws IllegalStateException.
 */
package com.bravatro.mobile.consumer.home.tripstates;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.expandablelayout.ExpandableLayout;

public class HomeTripWithin24HrsView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; its null value marks the binding as cleared.
   */
  private HomeTripWithin24HrsView target;

  /**
   * Held apart from the field so unbind can still remove the click listener once
   * target.openCloseIV is nulled.
   */
  private View openCloseView;

  public HomeTripWithin24HrsView_ViewBinding(HomeTripWithin24HrsView target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type throws with the quoted field name, so the layout must
    // define all of these ids.
    target.departureDateText = Utils.findRequiredViewAsType(source, R.id.departing, "field 'departureDateText'", TextView.class);
    target.departureTimeText = Utils.findRequiredViewAsType(source, R.id.depart_time_home, "field 'departureTimeText'", TextView.class);
    target.scheduleLabel = Utils.findRequiredViewAsType(source, R.id.schedule_home, "field 'scheduleLabel'", TextView.class);
    target.departCityStateTxt = Utils.findRequiredViewAsType(source, R.id.depart_city_state_home, "field 'departCityStateTxt'", TextView.class);
    target.getMeToStationText = Utils.findRequiredViewAsType(source, R.id.get_me_to_station_home, "field 'getMeToStationText'", TextView.class);
    target.trackMyBusText = Utils.findRequiredViewAsType(source, R.id.track_my_bus_home, "field 'trackMyBusText'", TextView.class);
    target.viewMyTrip = Utils.findRequiredViewAsType(source, R.id.view_my_trip_home, "field 'viewMyTrip'", TextView.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", TextView.class);
    target.viewTripDetails = Utils.findRequiredViewAsType(source, R.id.check_in, "field 'viewTripDetails'", Button.class);
    target.bookTripButton = Utils.findRequiredViewAsType(source, R.id.book_trip, "field 'bookTripButton'", Button.class);
    target.mobileAppMessage = Utils.findRequiredViewAsType(source, R.id.mobile_app_info, "field 'mobileAppMessage'", TextView.class);
    // Fetched untyped first because the same instance serves both as the ImageView field and as
    // the click source kept in openCloseView.
    view = Utils.findRequiredView(source, R.id.open_close_view, "field 'openCloseIV' and method 'expandCollapse'");
    target.openCloseIV = Utils.castView(view, R.id.open_close_view, "field 'openCloseIV'", ImageView.class);
    openCloseView = view;
    // This tap route is separate from the view's own onClick, which handles only the views that
    // setupViews registers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandCollapse();
      }
    });
    target.mobileInfoExpandableLayout = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'mobileInfoExpandableLayout'", ExpandableLayout.class);
    target.learnMoreLink = Utils.findRequiredViewAsType(source, R.id.learn_more_link, "field 'learnMoreLink'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTripWithin24HrsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    target.departureDateText = null;
    target.departureTimeText = null;
    target.scheduleLabel = null;
    target.departCityStateTxt = null;
    target.getMeToStationText = null;
    target.trackMyBusText = null;
    target.viewMyTrip = null;
    target.welcomeText = null;
    target.viewTripDetails = null;
    target.bookTripButton = null;
    target.mobileAppMessage = null;
    target.openCloseIV = null;
    target.mobileInfoExpandableLayout = null;
    target.learnMoreLink = null;

    // Detaching the listener releases the anonymous handler, which captured the target.
    openCloseView.setOnClickListener(null);
    openCloseView = null;
  }
}
