/*
 * Connects HomeNoTripsView's fields to views found by id under source. Each lookup throws if the
 * view is absent or has another type. The open/close image also gets a debounced click listener
 * that calls expandCollapse. unbind only drops the reference to the target.
 */
package com.bravatro.mobile.consumer.home.tripstates;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.expandablelayout.ExpandableLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeNoTripsView_ViewBinding implements Unbinder {
  private HomeNoTripsView target;

  private View expandCollapseView;

  public HomeNoTripsView_ViewBinding(HomeNoTripsView target, View source) {
    this.target = target;

    target.bookTripUserSignedIn = Utils.findRequiredViewAsType(source, R.id.book_trip_user, "field 'bookTripUserSignedIn'", Button.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", TextView.class);
    target.welcomeSubtitleText = Utils.findRequiredViewAsType(source, R.id.welcome_subtitle, "field 'welcomeSubtitleText'", TextView.class);
    target.mobileAppMessage = Utils.findRequiredViewAsType(source, R.id.mobile_app_info, "field 'mobileAppMessage'", TextView.class);
    // One lookup serves both the field and the click method, so its error description names both.
    View view = Utils.findRequiredView(source, R.id.open_close_view, "field 'openCloseIV' and method 'expandCollapse'");
    target.openCloseIV = Utils.castView(view, R.id.open_close_view, "field 'openCloseIV'", ImageView.class);
    expandCollapseView = view;
    // The debouncing wrapper drops quick repeat taps, so a burst of taps leads to one
    // expandCollapse call instead of several.
    expandCollapseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expandCollapse();
      }
    });
    target.mobileInfoExpandableLayout = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'mobileInfoExpandableLayout'", ExpandableLayout.class);
    target.learnMoreTextView = Utils.findRequiredViewAsType(source, R.id.learn_more_link, "field 'learnMoreTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // A repeated call throws IllegalStateException. The target's fields keep their views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
