/*
 * Connects a HomeTripBetween1Week24HrsView to the child views of its inflated layout. The
 * constructor looks up each required view by id, stores it in the matching target field, and gives
 * the open/close icon a debounced click handler that calls the target's expandCollapse. unbind
 * reverses this by clearing the target reference, every view field and that click listener, so it
 * can run only once; a second call throws IllegalStateException.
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

public class HomeTripBetween1Week24HrsView_ViewBinding implements Unbinder {
  private HomeTripBetween1Week24HrsView target;

  /**
   * Kept apart from target.openCloseIV so unbind can still detach the click listener after the
   * target's field has been nulled.
   */
  private View openCloseView;

  public HomeTripBetween1Week24HrsView_ViewBinding(HomeTripBetween1Week24HrsView target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view has a different
    // type, so the layout must contain every id used here.
    target.departureDate = Utils.findRequiredViewAsType(source, R.id.date_of_departure, "field 'departureDate'", TextView.class);
    target.departCityState = Utils.findRequiredViewAsType(source, R.id.depart_city_state, "field 'departCityState'", TextView.class);
    target.destinationCityState = Utils.findRequiredViewAsType(source, R.id.destination_city_state, "field 'destinationCityState'", TextView.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", TextView.class);
    target.welcomeSubtitleText = Utils.findRequiredViewAsType(source, R.id.welcome_subtitle, "field 'welcomeSubtitleText'", TextView.class);
    target.viewYourTripInfo = Utils.findRequiredViewAsType(source, R.id.view_your_trip_info, "field 'viewYourTripInfo'", Button.class);
    target.mobileAppMessage = Utils.findRequiredViewAsType(source, R.id.mobile_app_info, "field 'mobileAppMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_close_view, "field 'openCloseIV' and method 'expandCollapse'");
    target.openCloseIV = Utils.castView(view, R.id.open_close_view, "field 'openCloseIV'", ImageView.class);
    openCloseView = view;
    // Debouncing collapses a burst of rapid taps into a single expandCollapse call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandCollapse();
      }
    });
    target.mobileInfoExpandableLayout = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'mobileInfoExpandableLayout'", ExpandableLayout.class);
    target.learnMoreTextView = Utils.findRequiredViewAsType(source, R.id.learn_more_link, "field 'learnMoreTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTripBetween1Week24HrsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding already counts as released if a later step throws.
    this.target = null;

    target.departureDate = null;
    target.departCityState = null;
    target.destinationCityState = null;
    target.welcomeText = null;
    target.welcomeSubtitleText = null;
    target.viewYourTripInfo = null;
    target.mobileAppMessage = null;
    target.openCloseIV = null;
    target.mobileInfoExpandableLayout = null;
    target.learnMoreTextView = null;

    // Removing the listener drops the anonymous handler, which captured the target in the
    // constructor.
    openCloseView.setOnClickListener(null);
    openCloseView = null;
  }
}
