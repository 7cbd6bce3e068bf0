/*
 * Binds five views from the dialog's layout to TripsDialog fields and attaches click listeners
 * that forward taps on three of them to the dialog's tap methods. reset nulls those same fields.
 * inject needs the layout to be in place already, because findRequiredView looks each id up in
 * source, and Butter Knife fails injection when a required id is missing.
 */
package com.bravatro.mobile.consumer.mytrips;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

// Generated code from Butter Knife. Do not modify!
public class TripsDialog$$ViewInjector {
  /**
   * The string passed with each id only names the field and method it feeds, for Butter Knife's
   * error message when the view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final TripsDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_x_layout, "field 'deleteButton'");
    target.deleteButton = (RelativeLayout) view;
    // The dialog_x view is stored as the delete field and is also the trigger for deleteTap.
    view = finder.findRequiredView(source, R.id.dialog_x, "field 'delete' and method 'deleteTap'");
    target.delete = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.deleteTap();
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.trip_detail, "field 'tripDetail' and method 'tripDetailTap'");
    target.tripDetail = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.tripDetailTap();
        }
      });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancelTap'");
    target.cancel = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.cancelTap();
        }
      });
  }

  /**
   * reset clears only the five view fields; the click listeners stay on the views.
   */
  public static void reset(TripsDialog target) {
    target.deleteButton = null;
    target.delete = null;
    target.content = null;
    target.tripDetail = null;
    target.cancel = null;
  }
}
