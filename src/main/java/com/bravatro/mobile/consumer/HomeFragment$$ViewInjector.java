/*
 * Binds the home fragment's views from a root source through the ButterKnife finder. Each required
 * view is looked up, cast and stored in the matching target field, and most also get a click
 * listener that forwards to a tap method on the target. reset clears the stored fields afterwards.
 */
package com.bravatro.mobile.consumer;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class HomeFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final HomeFragment target, Object source) {
    View view;
    // row1 is only stored in its field; no click handling is attached to it.
    view = finder.findRequiredView(source, R.id.row_1, "field 'row1'");
    target.row1 = (RelativeLayout) view;
    // Each field-and-method binding stores the view first, then attaches a listener that ignores
    // the clicked view and calls the named method on the target fragment.
    view = finder.findRequiredView(source, 2131165423, "field 'stationLocator' and method 'stationLocatorTap'");
    target.stationLocator = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.stationLocatorTap();
        }
      });
    view = finder.findRequiredView(source, 2131165425, "field 'myTrips' and method 'myTripsTap'");
    target.myTrips = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.myTripsTap();
        }
      });
    view = finder.findRequiredView(source, 2131165428, "field 'travelInformation' and method 'travelInfirmationTap'");
    target.travelInformation = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.travelInfirmationTap();
        }
      });
    view = finder.findRequiredView(source, 2131165430, "field 'roadRewards' and method 'roadRewardsTap'");
    target.roadRewards = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.roadRewardsTap();
        }
      });
    // This view only gets a listener: no target field holds it, so reset has nothing of its own to
    // clear.
    view = finder.findRequiredView(source, 2131165420, "method 'bookTripTap'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.bookTripTap();
        }
      });
  }

  /**
   * Only the five fields set by inject are nulled; the click listeners stay attached to the views
   * themselves.
   */
  public static void reset(HomeFragment target) {
    target.row1 = null;
    target.stationLocator = null;
    target.myTrips = null;
    target.travelInformation = null;
    target.roadRewards = null;
  }
}
