/*
 * Binds DatePickerFragment's view fields to the views of its inflated layout and clears them
 * again; ButterKnife.inject(fragment, view) reaches this class through its name. inject looks each
 * view up by id and casts it to the field's type, and reset drops every reference.
 */
package com.bravatro.mobile.consumer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.timessquare.CalendarPickerView;

public class DatePickerFragment$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is missing from the
   * layout, so every view listed here must exist in it.
   */
  public static void inject(ButterKnife.Finder finder, final com.bravatro.mobile.consumer.DatePickerFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.departure_date_column, "field 'departureDateView'");
    target.departureDateView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.return_date_column, "field 'returnDateView'");
    target.returnDateView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.departure_date_label, "field 'departureDateLabel'");
    target.departureDateLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_date_label, "field 'returnDateLabel'");
    target.returnDateLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.departure_date_text, "field 'departureDateText'");
    target.departureDateText = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_date_text, "field 'returnDateText'");
    target.returnDateText = (TextView) view;
    view = finder.findRequiredView(source, R.id.done_date, "field 'doneButton' and method 'dateComplete'");
    target.doneButton = (Button) view;
    // A click on the Done button runs the fragment's dateComplete.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.dateComplete();
        }
      });
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'calendarPicker'");
    target.calendarPicker = (CalendarPickerView) view;
    view = finder.findRequiredView(source, R.id.departure_selection, "field 'departureSelectionIndicator'");
    target.departureSelectionIndicator = view;
    view = finder.findRequiredView(source, R.id.return_selection, "field 'returnSelectionIndicator'");
    target.returnSelectionIndicator = view;
  }

  /**
   * Nulls all ten fields, so the fragment keeps no views once its layout is gone.
   */
  public static void reset(com.bravatro.mobile.consumer.DatePickerFragment target) {
    target.departureDateView = null;
    target.returnDateView = null;
    target.departureDateLabel = null;
    target.returnDateLabel = null;
    target.departureDateText = null;
    target.returnDateText = null;
    target.doneButton = null;
    target.calendarPicker = null;
    target.departureSelectionIndicator = null;
    target.returnSelectionIndicator = null;
  }
}
