/*
 * Binds the joined fragment's four text views and two buttons from the inflated view. Each
 * button's tap, together with the tapped view, goes to its handler on the fragment. unbind is
 * single-use: it nulls target, clears the fragment's bound fields, then removes both listeners
 * through the button views kept here.
 */
package com.bravatro.mobile.consumer.rewards;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ClickAction;
import binding.ViewFinder;

public class MyRewardsJoinedFragment_ViewBinding implements Unbinder {
  private MyRewardsJoinedFragment target;

  /**
   * This field and goToMyAccountPageButton are kept here because unbind nulls the fragment's
   * fields before it detaches the listeners.
   */
  private View bookATripButton;

  private View goToMyAccountPageButton;

  public MyRewardsJoinedFragment_ViewBinding(MyRewardsJoinedFragment target, View source) {
    this.target = target;

    target.screenHeader = ViewFinder.findRequiredViewAsType(source, R.id.screen_header, "field 'screenHeader'", TextView.class);
    target.thankYouForJoining = ViewFinder.findRequiredViewAsType(source, R.id.thank_you_for_joining, "field 'thankYouForJoining'", TextView.class);
    target.thankYouForJoiningText1 = ViewFinder.findRequiredViewAsType(source, R.id.thank_you_for_joining_text1, "field 'thankYouForJoiningText1'", TextView.class);
    target.thankYouForJoiningText2 = ViewFinder.findRequiredViewAsType(source, R.id.thank_you_for_joining_text2, "field 'thankYouForJoiningText2'", TextView.class);
    View view;
    // The same view object is cast into the fragment's typed field and also receives the click
    // listener.
    view = ViewFinder.findRequiredView(source, R.id.book_a_trip, "field 'bookATripButton' and method 'onBookATripClick'");
    target.bookATripButton = ViewFinder.castView(view, R.id.book_a_trip, "field 'bookATripButton'", Button.class);
    bookATripButton = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View view) {
        target.onBookATripClick(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.go_to_my_account_page, "field 'goToMyAccountPageButton' and method 'onGoToMyAccountPageClick'");
    target.goToMyAccountPageButton = ViewFinder.castView(view, R.id.go_to_my_account_page, "field 'goToMyAccountPageButton'", Button.class);
    goToMyAccountPageButton = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View view) {
        target.onGoToMyAccountPageClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    MyRewardsJoinedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenHeader = null;
    target.thankYouForJoining = null;
    target.thankYouForJoiningText1 = null;
    target.thankYouForJoiningText2 = null;
    target.bookATripButton = null;
    target.goToMyAccountPageButton = null;

    // Removing the listeners drops the click actions, each of which captured the fragment when the
    // binding was built.
    bookATripButton.setOnClickListener(null);
    bookATripButton = null;
    goToMyAccountPageButton.setOnClickListener(null);
    goToMyAccountPageButton = null;
  }
}
