/*
 * Connects a TripInfoFragment to its inflated layout and later undoes that connection. The
 * constructor looks up each required view by id and assigns it to the matching fragment field. For
 * five clickable views it also installs a debouncing listener that calls the fragment's handler.
 * unbind reverses this by nulling every field and removing the listeners, and it can run only once
 * per binding. The fragment receives this object from ButterKnife.bind and calls unbind from
 * onDestroyView.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip.tripinfo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.MapNetworkImageFrameView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TripInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private TripInfoFragment target;

  /**
   * The five stored views exist only so unbind can detach their listeners. Each listener captures
   * target, so leaving one set would keep the fragment reachable from its view.
   */
  private View viewItineraryView;

  private View disabilityLinkView;

  private View viewInfoLinkView;

  private View addToCalLabelView;

  private View viewAllFeesView;

  public TripInfoFragment_ViewBinding(final TripInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so a
    // layout that drops any of these ids breaks at binding rather than at first use.
    view = Utils.findRequiredView(source, R.id.view_itinerary_button, "field 'viewItinerary' and method 'onViewItineraryClick'");
    target.viewItinerary = Utils.castView(view, R.id.view_itinerary_button, "field 'viewItinerary'", Button.class);
    viewItineraryView = view;
    // Repeat taps arriving close together are debounced into a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewItineraryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.disability_link_label, "field 'disabilityLink' and method 'onDisabilityLinkClick'");
    target.disabilityLink = Utils.castView(view, R.id.disability_link_label, "field 'disabilityLink'", TextView.class);
    disabilityLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisabilityLinkClick();
      }
    });
    target.scheduleInfoLabel = Utils.findRequiredViewAsType(source, R.id.schedule_info_label, "field 'scheduleInfoLabel'", TextView.class);
    target.journeyTimeLabel = Utils.findRequiredViewAsType(source, R.id.journeyTime_label, "field 'journeyTimeLabel'", TextView.class);
    target.bagPackLabel = Utils.findRequiredViewAsType(source, R.id.bagpack_label, "field 'bagPackLabel'", TextView.class);
    target.moreBagsLabel = Utils.findRequiredViewAsType(source, R.id.moreBags_lbl, "field 'moreBagsLabel'", TextView.class);
    target.travelerInfoLbl = Utils.findRequiredViewAsType(source, R.id.traveler_info_label, "field 'travelerInfoLbl'", TextView.class);
    target.canadaLbl = Utils.findRequiredViewAsType(source, R.id.canada_label, "field 'canadaLbl'", TextView.class);
    target.canadaMsg = Utils.findRequiredViewAsType(source, R.id.canada_message, "field 'canadaMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_info_link, "field 'viewInfoLink' and method 'onViewInfoLinkClick'");
    target.viewInfoLink = Utils.castView(view, R.id.view_info_link, "field 'viewInfoLink'", TextView.class);
    viewInfoLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewInfoLinkClick();
      }
    });
    target.thingsTodo = Utils.findRequiredViewAsType(source, R.id.things_to_do, "field 'thingsTodo'", TextView.class);
    target.arriveLbl = Utils.findRequiredViewAsType(source, R.id.arrive_label, "field 'arriveLbl'", TextView.class);
    target.arriveMsg = Utils.findRequiredViewAsType(source, R.id.arrive_message, "field 'arriveMsg'", TextView.class);
    target.bagCheckLbl = Utils.findRequiredViewAsType(source, R.id.bagCheck_lable, "field 'bagCheckLbl'", TextView.class);
    target.bagCheckMsg = Utils.findRequiredViewAsType(source, R.id.bagCheck_message, "field 'bagCheckMsg'", TextView.class);
    target.busTimeLbl = Utils.findRequiredViewAsType(source, R.id.busTime_label, "field 'busTimeLbl'", TextView.class);
    target.busTimeMsg = Utils.findRequiredViewAsType(source, R.id.busTime_message, "field 'busTimeMsg'", TextView.class);
    target.disabilityLbl = Utils.findRequiredViewAsType(source, R.id.disability_label, "field 'disabilityLbl'", TextView.class);
    target.disabilityMsg = Utils.findRequiredViewAsType(source, R.id.disability_message_txt, "field 'disabilityMsg'", TextView.class);
    target.journeyTime = Utils.findRequiredViewAsType(source, R.id.journey_time, "field 'journeyTime'", TextView.class);
    target.disabilityLinear = Utils.findRequiredViewAsType(source, R.id.disability_linear, "field 'disabilityLinear'", LinearLayout.class);
    target.canadaMXLayout = Utils.findRequiredViewAsType(source, R.id.canada_mex_layout, "field 'canadaMXLayout'", LinearLayout.class);
    // The separators are bound as plain View because the fragment only changes their visibility.
    target.canadaMxLineView = Utils.findRequiredView(source, R.id.canada_mex_line_separator, "field 'canadaMxLineView'");
    target.disabilityLineView = Utils.findRequiredView(source, R.id.disability_line_separator, "field 'disabilityLineView'");
    target.mapImage = Utils.findRequiredViewAsType(source, R.id.map_image_trip, "field 'mapImage'", MapNetworkImageFrameView.class);
    view = Utils.findRequiredView(source, R.id.add_to_cal_label, "field 'addToCalLabel' and method 'onAddToCalClick'");
    target.addToCalLabel = Utils.castView(view, R.id.add_to_cal_label, "field 'addToCalLabel'", TextView.class);
    addToCalLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddToCalClick();
      }
    });
    // view_all_fees has no field in the fragment, so it is looked up only to attach
    // onViewAllFeesClick.
    view = Utils.findRequiredView(source, R.id.view_all_fees, "method 'onViewAllFeesClick'");
    viewAllFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAllFeesClick();
      }
    });
  }

  @Override
  public void unbind() {
    TripInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local and the field nulled first, so the fields and listeners below
    // are cleared through the local while any later unbind call fails the check above.
    this.target = null;

    target.viewItinerary = null;
    target.disabilityLink = null;
    target.scheduleInfoLabel = null;
    target.journeyTimeLabel = null;
    target.bagPackLabel = null;
    target.moreBagsLabel = null;
    target.travelerInfoLbl = null;
    target.canadaLbl = null;
    target.canadaMsg = null;
    target.viewInfoLink = null;
    target.thingsTodo = null;
    target.arriveLbl = null;
    target.arriveMsg = null;
    target.bagCheckLbl = null;
    target.bagCheckMsg = null;
    target.busTimeLbl = null;
    target.busTimeMsg = null;
    target.disabilityLbl = null;
    target.disabilityMsg = null;
    target.journeyTime = null;
    target.disabilityLinear = null;
    target.canadaMXLayout = null;
    target.canadaMxLineView = null;
    target.disabilityLineView = null;
    target.mapImage = null;
    target.addToCalLabel = null;

    // Removing each listener drops the view's reference to the anonymous class that captured
    // target, so the view no longer holds the fragment after unbind.
    viewItineraryView.setOnClickListener(null);
    viewItineraryView = null;
    disabilityLinkView.setOnClickListener(null);
    disabilityLinkView = null;
    viewInfoLinkView.setOnClickListener(null);
    viewInfoLinkView = null;
    addToCalLabelView.setOnClickListener(null);
    addToCalLabelView = null;
    viewAllFeesView.setOnClickListener(null);
    viewAllFeesView = null;
  }
}
