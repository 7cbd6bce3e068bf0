/*
 * Connects a ScheduleAdapter2.ViewHolder to the views of one inflated row. The constructor looks
 * up each view field of the holder in source by its id and assigns it. unbind sets those same
 * fields back to null. ButterKnife.bind in the ViewHolder constructor locates this class by its
 * name, so the fields set here have to match the holder's @BindView annotations one for one. After
 * unbind the binding keeps no target, so a second unbind throws.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.Utils;

public class ScheduleAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only between construction and unbind. unbind uses a null value here to detect
   * that the bindings were already cleared.
   */
  private ScheduleAdapter2.ViewHolder target;

  /**
   * Runs once for each newly inflated row, from the ViewHolder constructor. Recycled rows reuse a
   * holder that is already bound, so this lookup is not repeated for them.
   */
  public ScheduleAdapter2$ViewHolder_ViewBinding(ScheduleAdapter2.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with the id or if the view is not of the
    // given class. The quoted field name appears in that exception's message, so a layout that
    // lacks one of these ids fails here rather than later in getView.
    target.totalFareText = Utils.findRequiredViewAsType(source, R.id.total_fare, "field 'totalFareText'", TextView.class);
    target.soldoutText = Utils.findRequiredViewAsType(source, R.id.sold_out, "field 'soldoutText'", TextView.class);
    target.dollarIconText = Utils.findRequiredViewAsType(source, R.id.dollar_icon, "field 'dollarIconText'", TextView.class);
    target.fromLabel = Utils.findRequiredViewAsType(source, R.id.from_label, "field 'fromLabel'", TextView.class);
    target.departureTimeText = Utils.findRequiredViewAsType(source, R.id.departure_time, "field 'departureTimeText'", TextView.class);
    target.arriveTimeText = Utils.findRequiredViewAsType(source, R.id.arrive_time, "field 'arriveTimeText'", TextView.class);
    target.numTransfersText = Utils.findRequiredViewAsType(source, R.id.num_transfers_textview, "field 'numTransfersText'", TextView.class);
    target.tripDurationText = Utils.findRequiredViewAsType(source, R.id.trip_duration, "field 'tripDurationText'", TextView.class);
    target.scheduleNumberText = Utils.findRequiredViewAsType(source, R.id.super_number, "field 'scheduleNumberText'", TextView.class);
    target.selectScheduleButton = Utils.findRequiredViewAsType(source, R.id.select_schedule, "field 'selectScheduleButton'", Button.class);
    target.showDetailsButton = Utils.findRequiredViewAsType(source, R.id.show_details, "field 'showDetailsButton'", Button.class);
    // The details RecyclerView is bound like the other views. Its adapter and layout manager are
    // assigned later, in showDetailsList.
    target.detailsRecycler = Utils.findRequiredViewAsType(source, R.id.details_recyclerview, "field 'detailsRecycler'", RecyclerView.class);
    target.express = Utils.findRequiredViewAsType(source, R.id.express_imageview, "field 'express'", ImageView.class);
    target.detailViewPagerLayout = Utils.findRequiredViewAsType(source, R.id.details_view_layout, "field 'detailViewPagerLayout'", RelativeLayout.class);
    target.progresslayout = Utils.findRequiredViewAsType(source, R.id.details_progress_layout, "field 'progresslayout'", LinearLayout.class);
    target.progressSpinner = Utils.findRequiredViewAsType(source, R.id.details_progress_bar, "field 'progressSpinner'", ProgressBar.class);
    // The try-again button gets no listener here. DetailCallback attaches a retry listener to it
    // each time a details load fails.
    target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.details_try_again_button, "field 'tryAgainButton'", Button.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.details_error_text, "field 'errorText'", TextView.class);
    target.eTicketBanner = Utils.findRequiredViewAsType(source, R.id.e_ticket_banner, "field 'eTicketBanner'", LinearLayout.class);
    target.eTicketTitle = Utils.findRequiredViewAsType(source, R.id.e_ticket_title, "field 'eTicketTitle'", TextView.class);
    target.eTicketBody = Utils.findRequiredViewAsType(source, R.id.e_ticket_body, "field 'eTicketBody'", TextView.class);
    target.eTicketImage = Utils.findRequiredViewAsType(source, R.id.e_ticket_imageView, "field 'eTicketImage'", ImageView.class);
    target.eTicketNote = Utils.findRequiredViewAsType(source, R.id.e_ticket_note, "field 'eTicketNote'", TextView.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", LinearLayout.class);
    target.departureTimeLbl = Utils.findRequiredViewAsType(source, R.id.departure_time_lbl, "field 'departureTimeLbl'", TextView.class);
    target.departureDate = Utils.findRequiredViewAsType(source, R.id.departure_date, "field 'departureDate'", TextView.class);
    target.departureTimeAmPm = Utils.findRequiredViewAsType(source, R.id.departure_time_am_pm, "field 'departureTimeAmPm'", TextView.class);
    target.arrivalTimeLbl = Utils.findRequiredViewAsType(source, R.id.arrival_time_lbl, "field 'arrivalTimeLbl'", TextView.class);
    target.arrivalDate = Utils.findRequiredViewAsType(source, R.id.arrival_date, "field 'arrivalDate'", TextView.class);
    target.arrivalTimeAmPm = Utils.findRequiredViewAsType(source, R.id.arrival_time_am_pm, "field 'arrivalTimeAmPm'", TextView.class);
    target.fareType = Utils.findRequiredViewAsType(source, R.id.fare_type, "field 'fareType'", TextView.class);
    target.btFareInfo = Utils.findRequiredViewAsType(source, R.id.bt_fare_info, "field 'btFareInfo'", Button.class);
    target.viewAllFareTypes = Utils.findRequiredViewAsType(source, R.id.view_all_fare_types, "field 'viewAllFareTypes'", TextView.class);
    target.findAStationLink = Utils.findRequiredViewAsType(source, R.id.find_a_station_link, "field 'findAStationLink'", TextView.class);
    // The radio group and the three radio buttons after it make up the fare-type picker. getView
    // reassigns the group's change listener on every bind.
    target.radioGroupFareTypeOptions = Utils.findRequiredViewAsType(source, R.id.rg_far_type_options, "field 'radioGroupFareTypeOptions'", RadioGroup.class);
    target.radBtEconomy = Utils.findRequiredViewAsType(source, R.id.rad_bt_economy, "field 'radBtEconomy'", RadioButton.class);
    target.radBtEconomyExtra = Utils.findRequiredViewAsType(source, R.id.rad_bt_economy_extra, "field 'radBtEconomyExtra'", RadioButton.class);
    target.radBtFlexible = Utils.findRequiredViewAsType(source, R.id.rad_bt_flexible, "field 'radBtFlexible'", RadioButton.class);
    target.layoutPriceView = Utils.findRequiredViewAsType(source, R.id.layout_price_view, "field 'layoutPriceView'", RelativeLayout.class);
    target.llFareTypeContainer = Utils.findRequiredViewAsType(source, R.id.linearFareTypeContainer, "field 'llFareTypeContainer'", LinearLayout.class);
    target.llFareUnavailable = Utils.findRequiredViewAsType(source, R.id.ll_fare_unavailable, "field 'llFareUnavailable'", LinearLayout.class);
    target.tvSelectAnotherTrip = Utils.findRequiredViewAsType(source, R.id.tvSelectAnotherTrip, "field 'tvSelectAnotherTrip'", TextView.class);
    target.txtFareUnavailableTitle = Utils.findRequiredViewAsType(source, R.id.txt_fare_unavailable_title, "field 'txtFareUnavailableTitle'", TextView.class);
    target.txtFareUnavailableSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_fare_unavailable_sub_title, "field 'txtFareUnavailableSubTitle'", TextView.class);
    // The field keeps its underscore name, and the quoted label matches it exactly, so the
    // exception message names the field as declared.
    target.tv_seats_left = Utils.findRequiredViewAsType(source, R.id.tv_seats_left, "field 'tv_seats_left'", TextView.class);
    target.llRouteInfo = Utils.findRequiredViewAsType(source, R.id.ll_route_info, "field 'llRouteInfo'", LinearLayout.class);
    target.llFareType = Utils.findRequiredViewAsType(source, R.id.ll_fareType, "field 'llFareType'", LinearLayout.class);
  }

  /**
   * Releases the holder's references to the row's views. The holder's own non-view fields, such as
   * position and the nonstop strings, are left untouched.
   */
  @Override
  public void unbind() {
    ScheduleAdapter2.ViewHolder target = this.target;
    // Lets unbind be called only once for each binding; a repeated call fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding stops referring to the holder even
    // though the field assignments follow.
    this.target = null;

    // Every field assigned in the constructor is set to null here in the same order, so none of
    // them still refers to a view afterwards.
    target.totalFareText = null;
    target.soldoutText = null;
    target.dollarIconText = null;
    target.fromLabel = null;
    target.departureTimeText = null;
    target.arriveTimeText = null;
    target.numTransfersText = null;
    target.tripDurationText = null;
    target.scheduleNumberText = null;
    target.selectScheduleButton = null;
    target.showDetailsButton = null;
    target.detailsRecycler = null;
    target.express = null;
    target.detailViewPagerLayout = null;
    target.progresslayout = null;
    target.progressSpinner = null;
    target.tryAgainButton = null;
    target.errorText = null;
    target.eTicketBanner = null;
    target.eTicketTitle = null;
    target.eTicketBody = null;
    target.eTicketImage = null;
    target.eTicketNote = null;
    target.buttonLayout = null;
    target.departureTimeLbl = null;
    target.departureDate = null;
    target.departureTimeAmPm = null;
    target.arrivalTimeLbl = null;
    target.arrivalDate = null;
    target.arrivalTimeAmPm = null;
    target.fareType = null;
    target.btFareInfo = null;
    target.viewAllFareTypes = null;
    target.findAStationLink = null;
    target.radioGroupFareTypeOptions = null;
    target.radBtEconomy = null;
    target.radBtEconomyExtra = null;
    target.radBtFlexible = null;
    target.layoutPriceView = null;
    target.llFareTypeContainer = null;
    target.llFareUnavailable = null;
    target.tvSelectAnotherTrip = null;
    target.txtFareUnavailableTitle = null;
    target.txtFareUnavailableSubTitle = null;
    target.tv_seats_left = null;
    target.llRouteInfo = null;
    target.llFareType = null;
  }
}
