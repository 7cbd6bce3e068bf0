/*
 * Binds the schedule row's nine views by id to the fields of a ScheduleInfoViewHolder and clears
 * them again in unbind. The two header containers are kept as plain views, and the holder binds
 * their inner text views separately. Every lookup is required, so a layout missing any id fails
 * when the holder is built, with a message naming the field.
 */
package com.bravatro.mobile.consumer.widgets.adapter.checkin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravatro.mobile.consumer.R;

public class ScheduleInfoViewHolder_ViewBinding implements Unbinder {
  private ScheduleInfoViewHolder target;

  public ScheduleInfoViewHolder_ViewBinding(ScheduleInfoViewHolder target, View source) {
    this.target = target;

    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.headerBody = Utils.findRequiredView(source, R.id.header_body, "field 'headerBody'");
    // The remaining views must both exist and have the declared widget type; header and headerBody
    // are only checked for presence.
    target.viewTicketButton = Utils.findRequiredViewAsType(source, R.id.view_eTicket_button, "field 'viewTicketButton'", Button.class);
    target.departureLabel = Utils.findRequiredViewAsType(source, R.id.depart_label, "field 'departureLabel'", TextView.class);
    target.departureLocation = Utils.findRequiredViewAsType(source, R.id.departure_location, "field 'departureLocation'", TextView.class);
    target.departureTime = Utils.findRequiredViewAsType(source, R.id.departure_time, "field 'departureTime'", TextView.class);
    target.arrivalLabel = Utils.findRequiredViewAsType(source, R.id.arrival_label, "field 'arrivalLabel'", TextView.class);
    target.arrivalLocation = Utils.findRequiredViewAsType(source, R.id.arrival_location, "field 'arrivalLocation'", TextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrival_time, "field 'arrivalTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleInfoViewHolder target = this.target;
    // Unbinding twice throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.headerBody = null;
    target.viewTicketButton = null;
    target.departureLabel = null;
    target.departureLocation = null;
    target.departureTime = null;
    target.arrivalLabel = null;
    target.arrivalLocation = null;
    target.arrivalTime = null;
  }
}
