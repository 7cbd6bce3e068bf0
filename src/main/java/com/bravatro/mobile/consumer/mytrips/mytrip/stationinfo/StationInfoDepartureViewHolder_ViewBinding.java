/*
 * Assigns every view field of StationInfoDepartureViewHolder by id from the row's root view. It
 * also attaches the phone number click handler that calls onPhoneNumberClick. Each required lookup
 * throws if the id is missing or the view is the wrong type. The message string names the field,
 * or the field and method, that failed. The phone view is kept in its own field because it is both
 * a bound field and a click source. unbind clears only the target reference.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip.stationinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.MapNetworkImageFrameView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StationInfoDepartureViewHolder_ViewBinding implements Unbinder {
  private StationInfoDepartureViewHolder target;

  /**
   * Holds the view whose click listener was attached below. unbind does not clear it or remove the
   * listener.
   */
  private View phoneNumberView;

  public StationInfoDepartureViewHolder_ViewBinding(final StationInfoDepartureViewHolder target,
      View source) {
    this.target = target;

    target.stationInfoLabelText = Utils.findRequiredViewAsType(source, R.id.station_info_label, "field 'stationInfoLabelText'", TextView.class);
    target.stopTypeImage = Utils.findRequiredViewAsType(source, R.id.stop_type_icon, "field 'stopTypeImage'", ImageView.class);
    target.stationNameText = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationNameText'", TextView.class);
    target.stopTypeText = Utils.findRequiredViewAsType(source, R.id.stop_type_text, "field 'stopTypeText'", TextView.class);
    target.addressLabelText = Utils.findRequiredViewAsType(source, R.id.address_label, "field 'addressLabelText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressText'", TextView.class);
    // The phone view is looked up once and then cast separately. The same view is both assigned to
    // phoneNumberText and given the click handler, so the error message names both.
    View view = Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumberText' and method 'onPhoneNumberClick'");
    target.phoneNumberText = Utils.castView(view, R.id.phone_number, "field 'phoneNumberText'", TextView.class);
    phoneNumberView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls onPhoneNumberClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView for the method parameter. It throws with a
        // message naming doClick and onPhoneNumberClick if the types differ.
        target.onPhoneNumberClick(Utils.castParam(p0, "doClick", 0, "onPhoneNumberClick", 0, TextView.class));
      }
    });
    target.stationHoursLayout = Utils.findRequiredViewAsType(source, R.id.station_hours_layout, "field 'stationHoursLayout'", LinearLayout.class);
    target.stationHoursText = Utils.findRequiredViewAsType(source, R.id.hours_the_rest, "field 'stationHoursText'", TextView.class);
    target.stationHoursWarningText = Utils.findRequiredViewAsType(source, R.id.station_hours_warning, "field 'stationHoursWarningText'", TextView.class);
    target.facilitiesLabelText = Utils.findRequiredViewAsType(source, R.id.facilities_label, "field 'facilitiesLabelText'", TextView.class);
    target.mealImage = Utils.findRequiredViewAsType(source, R.id.facilities_meal, "field 'mealImage'", ImageView.class);
    target.mapImage = Utils.findRequiredViewAsType(source, R.id.map_image, "field 'mapImage'", MapNetworkImageFrameView.class);
    target.directionsButton = Utils.findRequiredViewAsType(source, R.id.directions_btn, "field 'directionsButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'progressBar'", ProgressBar.class);
    target.imgStationInfoButton = Utils.findRequiredViewAsType(source, R.id.img_station_info_button, "field 'imgStationInfoButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Only the target reference is cleared. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
