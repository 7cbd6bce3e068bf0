/*
 * Fills and clears the view fields of a ScheduleAdapter.ViewHolder. ButterKnife.bind, called in
 * the holder's constructor, finds this class by the holder's binary class name plus _ViewBinding
 * and calls its (target, View) constructor. That constructor looks up each of the 25 ids inside
 * the inflated row and casts the found view to the field's type. unbind reverses this by nulling
 * the same 25 fields and may succeed only once per instance.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.Utils;

public class ScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ScheduleAdapter.ViewHolder target;

  /**
   * Every lookup searches source, the inflated row view, by id; findRequiredViewAsType throws
   * IllegalStateException when an id is absent or the view has another type, and the quoted field
   * description goes into that message.
   */
  public ScheduleAdapter$ViewHolder_ViewBinding(ScheduleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Ids and field names here must match the @BindView annotations on ViewHolder; a layout that
    // lacks one of these ids fails as soon as a row is bound, not later when the field is used.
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
    // The androidx RecyclerView type matches the field declared in ViewHolder; the cast is done
    // inside findRequiredViewAsType.
    target.detailsRecycler = Utils.findRequiredViewAsType(source, R.id.details_recyclerview, "field 'detailsRecycler'", RecyclerView.class);
    target.express = Utils.findRequiredViewAsType(source, R.id.express_imageview, "field 'express'", ImageView.class);
    target.detailViewPagerLayout = Utils.findRequiredViewAsType(source, R.id.details_view_layout, "field 'detailViewPagerLayout'", RelativeLayout.class);
    target.progresslayout = Utils.findRequiredViewAsType(source, R.id.details_progress_layout, "field 'progresslayout'", LinearLayout.class);
    target.progressSpinner = Utils.findRequiredViewAsType(source, R.id.details_progress_bar, "field 'progressSpinner'", ProgressBar.class);
    // tryAgainButton and showDetailsButton later receive click listeners from FetchCallback and
    // ScheduleAdapter.getView, so both ids must exist in every row layout that uses this holder.
    target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.details_try_again_button, "field 'tryAgainButton'", Button.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.details_error_text, "field 'errorText'", TextView.class);
    target.eTicketBanner = Utils.findRequiredViewAsType(source, R.id.e_ticket_banner, "field 'eTicketBanner'", LinearLayout.class);
    target.eTicketTitle = Utils.findRequiredViewAsType(source, R.id.e_ticket_title, "field 'eTicketTitle'", TextView.class);
    target.eTicketBody = Utils.findRequiredViewAsType(source, R.id.e_ticket_body, "field 'eTicketBody'", TextView.class);
    target.eTicketImage = Utils.findRequiredViewAsType(source, R.id.e_ticket_imageView, "field 'eTicketImage'", ImageView.class);
    target.eTicketNote = Utils.findRequiredViewAsType(source, R.id.e_ticket_note, "field 'eTicketNote'", TextView.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", LinearLayout.class);
    target.llRouteInfo = Utils.findRequiredViewAsType(source, R.id.ll_route_info, "field 'llRouteInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before the views, so a second unbind finds null and throws
    // instead of running twice.
    ScheduleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder object outlive its row without keeping the row's views
    // reachable through it.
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
    target.llRouteInfo = null;
  }
}
