package com.bravatro.mobile.consumer.rewards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.bravatro.mobile.consumer.R;

import h1.b_2;
import h1.c_2;

/**
 * Fills the rewards member screen's fields from the layout by resource id and wires the
 * show-more-trips click. Each quoted string names the target field or method that the id feeds.
 */
public class MyRewardsMemberFragment_ViewBinding implements Unbinder {
  private MyRewardsMemberFragment target;

  private View tripsView;

  public MyRewardsMemberFragment_ViewBinding(final MyRewardsMemberFragment target, View source) {
    this.target = target;

    target.title = c_2.e(source, R.id.road_rewards_title, "field 'title'", TextView.class);
    target.welcomeHeader = c_2.e(source, R.id.rewards_member_welcome_header, "field 'welcomeHeader'", TextView.class);
    target.welcomeMsg = c_2.e(source, R.id.rewards_member_welcome_msg, "field 'welcomeMsg'", TextView.class);
    target.pointsLabel = c_2.e(source, R.id.points_period_label, "field 'pointsLabel'", TextView.class);
    target.points = c_2.e(source, R.id.points_period, "field 'points'", TextView.class);
    target.pointsExpire = c_2.e(source, R.id.points_expire, "field 'pointsExpire'", TextView.class);
    target.availableLabel = c_2.e(source, R.id.available_rewards_label, "field 'availableLabel'", TextView.class);
    target.numberOfAvailableRewards = c_2.e(source, R.id.number_of_available_rewards, "field 'numberOfAvailableRewards'", TextView.class);
    target.availableViewPager = c_2.e(source, R.id.available_rewards_viewpager, "field 'availableViewPager'", ViewPager.class);
    target.previousTripsLabel = c_2.e(source, R.id.previous_trips_label, "field 'previousTripsLabel'", TextView.class);
    target.previousTripsLayout = c_2.e(source, R.id.previous_trips_list, "field 'previousTripsLayout'", LinearLayout.class);
    // One view, show_me_more_trips, backs both showMeMoreTripsTextView and the click handler.
    // Changing that id affects both.
    View view = c_2.d(source, R.id.show_me_more_trips, "field 'showMeMoreTripsTextView' and method 'showMeMoreTripsClicked'");
    target.showMeMoreTripsTextView = c_2.b(view, R.id.show_me_more_trips, "field 'showMeMoreTripsTextView'", TextView.class);
    tripsView = view;
    // The anonymous listener captures target, so the constructor parameter has to stay final.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.showMeMoreTripsClicked();
      }
    });
    target.tabLayout = c_2.e(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
  }

}
