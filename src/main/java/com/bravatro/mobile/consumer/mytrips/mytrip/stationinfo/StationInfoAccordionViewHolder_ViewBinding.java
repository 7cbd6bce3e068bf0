/*
 * Assigns the five views of StationInfoAccordionViewHolder by id from the row's root view.
 * findRequiredViewAsType throws if an id is missing or the view is not the expected class. The
 * message string names the field so the error shows which binding failed. unbind only clears the
 * stored target reference.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip.stationinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.Utils;

public class StationInfoAccordionViewHolder_ViewBinding implements Unbinder {
  private StationInfoAccordionViewHolder target;

  public StationInfoAccordionViewHolder_ViewBinding(StationInfoAccordionViewHolder target,
      View source) {
    this.target = target;

    // These lookups must succeed before the holder's constructor sets typefaces, since
    // ButterKnife.bind runs this constructor first.
    target.stopTypeImage = Utils.findRequiredViewAsType(source, R.id.stop_type_icon, "field 'stopTypeImage'", ImageView.class);
    target.stationNameText = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationNameText'", TextView.class);
    target.stopTypeText = Utils.findRequiredViewAsType(source, R.id.stop_type_text, "field 'stopTypeText'", TextView.class);
    target.accordionImage = Utils.findRequiredViewAsType(source, R.id.accordion, "field 'accordionImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
