/*
 * Connects HomeFragment's bound fields to views in the inflated layout by id, and routes the
 * inspiration pager's page selection to onAvailableRewardsPageChange. The constructor does the
 * lookups and registers the listener; unbind reverses both once, clearing the fields and removing
 * that listener.
 */
package com.bravatro.mobile.consumer.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.DotsIndicator;

public final class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View inspirationView;

  private ViewPager.OnPageChangeListener inspirationViewPageChangeListener;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
    target.upcomingTripLayoutParent = Utils.findRequiredViewAsType(source, R.id.upcoming_trip_parent, "field 'upcomingTripLayoutParent'", LinearLayout.class);
    target.inspirationHeaderText = Utils.findRequiredViewAsType(source, R.id.inspiration_header, "field 'inspirationHeaderText'", TextView.class);
    View view;
    // Looked up once as a plain View because it serves both a field and a listener method; the
    // typed cast follows separately.
    view = Utils.findRequiredView(source, R.id.inspiration_viewpager, "field 'inspirationViewPager' and method 'onAvailableRewardsPageChange'");
    target.inspirationViewPager = Utils.castView(view, R.id.inspiration_viewpager, "field 'inspirationViewPager'", ViewPager.class);
    // Kept with the listener so unbind can remove the exact listener registered here.
    inspirationView = view;
    inspirationViewPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onAvailableRewardsPageChange(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) inspirationView).addOnPageChangeListener(inspirationViewPageChangeListener);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.layoutParent = null;
    target.upcomingTripLayoutParent = null;
    target.inspirationHeaderText = null;
    target.inspirationViewPager = null;
    target.dotsIndicator = null;

    if (inspirationView != null) {
      ((ViewPager) inspirationView).removeOnPageChangeListener(inspirationViewPageChangeListener);
      inspirationViewPageChangeListener = null;
      inspirationView = null;
    }
  }
}
