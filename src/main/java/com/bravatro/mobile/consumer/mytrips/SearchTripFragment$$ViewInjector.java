/*
 * Binds the views of SearchTripFragment to its fields after inflation and wires the find button to
 * findTap. reset clears the same four fields so the fragment holds no views once they are
 * released.
 */
package com.bravatro.mobile.consumer.mytrips;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

public class SearchTripFragment$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here with the field name
   * in the message instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final SearchTripFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trip_label, "field 'tripLabel'");
    target.tripLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.comfirmation_number, "field 'comfirmationnumber'");
    target.comfirmationnumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.last_name, "field 'lastName'");
    target.lastName = (EditText) view;
    view = finder.findRequiredView(source, R.id.find, "field 'findButton' and method 'findTap'");
    target.findButton = (Button) view;
    // The click listener ignores the clicked view and simply calls findTap on the target captured
    // at bind time.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.findTap();
        }
      });
  }

  /**
   * Nulls exactly the fields that inject sets; the click listener stays on the button itself.
   */
  public static void reset(SearchTripFragment target) {
    target.tripLabel = null;
    target.comfirmationnumber = null;
    target.lastName = null;
    target.findButton = null;
  }
}
