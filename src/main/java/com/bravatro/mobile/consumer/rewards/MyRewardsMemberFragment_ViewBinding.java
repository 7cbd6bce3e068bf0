/*
 * Looks up the views of an inflated rewards-member layout, stores them in a
 * MyRewardsMemberFragment's fields, and sends taps on the "show me more trips" view to the
 * fragment's showMeMoreTripsClicked. Every lookup is a required one, so ButterKnife throws with
 * the quoted field description if an id is missing or has the wrong view type. The tapped view is
 * also kept in tripsView so unbind can remove its listener. unbind resets every bound field to
 * null and may run only once.
 */
package com.bravatro.mobile.consumer.rewards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.bravatro.mobile.consumer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyRewardsMemberFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the fragment's fields; becomes null after unbind, which marks the
   * bindings as cleared.
   */
  private MyRewardsMemberFragment target;

  /**
   * Same view as showMeMoreTripsTextView, kept here only so unbind can remove its click listener.
   */
  private View tripsView;

  public MyRewardsMemberFragment_ViewBinding(final MyRewardsMemberFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.road_rewards_title, "field 'title'", TextView.class);
    target.welcomeHeader = Utils.findRequiredViewAsType(source, R.id.rewards_member_welcome_header, "field 'welcomeHeader'", TextView.class);
    target.welcomeMsg = Utils.findRequiredViewAsType(source, R.id.rewards_member_welcome_msg, "field 'welcomeMsg'", TextView.class);
    target.pointsLabel = Utils.findRequiredViewAsType(source, R.id.points_period_label, "field 'pointsLabel'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points_period, "field 'points'", TextView.class);
    target.pointsExpire = Utils.findRequiredViewAsType(source, R.id.points_expire, "field 'pointsExpire'", TextView.class);
    target.availableLabel = Utils.findRequiredViewAsType(source, R.id.available_rewards_label, "field 'availableLabel'", TextView.class);
    target.numberOfAvailableRewards = Utils.findRequiredViewAsType(source, R.id.number_of_available_rewards, "field 'numberOfAvailableRewards'", TextView.class);
    target.availableViewPager = Utils.findRequiredViewAsType(source, R.id.available_rewards_viewpager, "field 'availableViewPager'", ViewPager.class);
    target.previousTripsLabel = Utils.findRequiredViewAsType(source, R.id.previous_trips_label, "field 'previousTripsLabel'", TextView.class);
    target.previousTripsLayout = Utils.findRequiredViewAsType(source, R.id.previous_trips_list, "field 'previousTripsLayout'", LinearLayout.class);
    // A single lookup serves both the field and the click handler, and the description names both,
    // so a missing view reports both uses.
    View view = Utils.findRequiredView(source, R.id.show_me_more_trips, "field 'showMeMoreTripsTextView' and method 'showMeMoreTripsClicked'");
    target.showMeMoreTripsTextView = Utils.castView(view, R.id.show_me_more_trips, "field 'showMeMoreTripsTextView'", TextView.class);
    tripsView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so showMeMoreTripsClicked is not
    // run several times by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMeMoreTripsClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyRewardsMemberFragment target = this.target;
    // A second unbind fails loudly rather than running again against a fragment that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the check above even though the fields below are
    // still being reset.
    this.target = null;

    target.title = null;
    target.welcomeHeader = null;
    target.welcomeMsg = null;
    target.pointsLabel = null;
    target.points = null;
    target.pointsExpire = null;
    target.availableLabel = null;
    target.numberOfAvailableRewards = null;
    target.availableViewPager = null;
    target.previousTripsLabel = null;
    target.previousTripsLayout = null;
    target.showMeMoreTripsTextView = null;
    target.tabLayout = null;

    // Removing the listener stops a later tap from calling into a fragment whose views are gone.
    if (tripsView != null) {
      tripsView.setOnClickListener(null);
      tripsView = null;
    }
  }
}
