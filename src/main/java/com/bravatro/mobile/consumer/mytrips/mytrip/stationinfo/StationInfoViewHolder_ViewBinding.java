/*
 * Connects a StationInfoViewHolder to its layout and later undoes that connection. The constructor
 * looks up each required child of source by id and stores it in the holder's fields. It also sends
 * taps on the phone number to the holder's onPhoneNumberClick. unbind reverses all of this and can
 * succeed only once, so the holder's fields are valid only between construction and unbind.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip.stationinfo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StationInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private StationInfoViewHolder target;

  /**
   * Kept only so unbind can remove the click listener, whose anonymous class captures target and
   * would otherwise keep the holder reachable from the view.
   */
  private View phoneNumberView;

  public StationInfoViewHolder_ViewBinding(final StationInfoViewHolder target, View source) {
    this.target = target;

    View view;
    target.addressLabelText = Utils.findRequiredViewAsType(source, R.id.address_label, "field 'addressLabelText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumberText' and method 'onPhoneNumberClick'");
    target.phoneNumberText = Utils.castView(view, R.id.phone_number, "field 'phoneNumberText'", TextView.class);
    phoneNumberView = view;
    // The debouncing listener collapses rapid repeat taps into one handler call, and castParam
    // hands the tapped view to the handler typed as TextView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneNumberClick(Utils.castParam(v, "doClick", 0, "onPhoneNumberClick", 0, TextView.class));
      }
    });
    target.stationHoursLayout = Utils.findRequiredViewAsType(source, R.id.station_hours_layout, "field 'stationHoursLayout'", LinearLayout.class);
    target.stationHoursText = Utils.findRequiredViewAsType(source, R.id.hours_the_rest, "field 'stationHoursText'", TextView.class);
    target.stationHoursWarningText = Utils.findRequiredViewAsType(source, R.id.station_hours_warning, "field 'stationHoursWarningText'", TextView.class);
    target.directionsButton = Utils.findRequiredViewAsType(source, R.id.directions_btn, "field 'directionsButton'", Button.class);
  }

  @Override
  public void unbind() {
    StationInfoViewHolder target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressLabelText = null;
    target.addressText = null;
    target.phoneNumberText = null;
    target.stationHoursLayout = null;
    target.stationHoursText = null;
    target.stationHoursWarningText = null;
    target.directionsButton = null;

    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
  }
}
