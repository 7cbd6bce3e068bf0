/*
 * Binds the guest fragment's header, three benefit text views and sign-up button from the inflated
 * view, and forwards sign-up taps to signUpTap. unbind clears every bound field, then removes the
 * listener from the button view kept here. It works once and throws IllegalStateException if
 * called again.
 */
package com.bravatro.mobile.consumer.rewards;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ClickAction;
import binding.ViewFinder;

public class MyRewardsGuestFragment_ViewBinding implements Unbinder {
  private MyRewardsGuestFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the button after it has nulled
   * the fragment fields.
   */
  private View signUpButton;

  public MyRewardsGuestFragment_ViewBinding(MyRewardsGuestFragment target, View source) {
    this.target = target;

    target.header = ViewFinder.findRequiredViewAsType(source, R.id.join_for_free_header, "field 'header'", TextView.class);
    target.goodness = ViewFinder.findRequiredViewAsType(source, R.id.join_us_goodness, "field 'goodness'", TextView.class);
    target.goodness1 = ViewFinder.findRequiredViewAsType(source, R.id.join_us_goodness1, "field 'goodness1'", TextView.class);
    target.goodness2 = ViewFinder.findRequiredViewAsType(source, R.id.join_us_goodness2, "field 'goodness2'", TextView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.sign_up, "field 'signUpButton' and method 'signUpTap'");
    target.signUpButton = ViewFinder.castView(view, R.id.sign_up, "field 'signUpButton'", Button.class);
    signUpButton = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View view) {
        target.signUpTap();
      }
    });
  }

  @Override
  public void unbind() {
    MyRewardsGuestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second call fail the check above.
    this.target = null;

    target.header = null;
    target.goodness = null;
    target.goodness1 = null;
    target.goodness2 = null;
    target.signUpButton = null;

    signUpButton.setOnClickListener(null);
    signUpButton = null;
  }
}
