/*
 * Connects HomeGuestView's annotated fields to the children of source by id. The Utils lookups
 * throw when a required view is missing or has the wrong type. The open/close image is bound both
 * as a field and as the tap trigger for expandCollapse. unbind only clears the target reference.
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

public class HomeGuestView_ViewBinding implements Unbinder {
  private HomeGuestView target;

  private View expandCollapseView;

  public HomeGuestView_ViewBinding(HomeGuestView target, View source) {
    this.target = target;

    target.bookTripButton = Utils.findRequiredViewAsType(source, R.id.book_trip, "field 'bookTripButton'", Button.class);
    target.signInButton = Utils.findRequiredViewAsType(source, R.id.sign_in, "field 'signInButton'", Button.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", TextView.class);
    target.welcomeSubtitleText = Utils.findRequiredViewAsType(source, R.id.welcome_subtitle, "field 'welcomeSubtitleText'", TextView.class);
    target.mobileAppMessage = Utils.findRequiredViewAsType(source, R.id.mobile_app_info, "field 'mobileAppMessage'", TextView.class);
    // A single lookup serves both the field and the click method, which is why the error
    // description names both.
    View view = Utils.findRequiredView(source, R.id.open_close_view, "field 'openCloseIV' and method 'expandCollapse'");
    target.openCloseIV = Utils.castView(view, R.id.open_close_view, "field 'openCloseIV'", ImageView.class);
    expandCollapseView = view;
    // The debouncing wrapper drops quick repeat taps, so one burst of taps causes a single toggle
    // instead of several in a row.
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
    // A second call throws IllegalStateException because target is already null; the view's own
    // fields are left as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
