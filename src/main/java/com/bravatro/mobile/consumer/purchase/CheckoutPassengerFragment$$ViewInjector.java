/*
 * Binds the passenger checkout fragment's two header texts, passenger container and next button
 * from a view root, and routes clicks on that button to the fragment's nextTap. reset clears the
 * same four references so the fragment holds no views after they are torn down.
 */
package com.bravatro.mobile.consumer.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

public class CheckoutPassengerFragment$$ViewInjector {
  /**
   * Each lookup passes a description of the field and method, which Butter Knife uses in its error
   * message when a required view id is not found under source.
   */
  public static void inject(ButterKnife.Finder finder, final com.bravatro.mobile.consumer.purchase.CheckoutPassengerFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkout_label, "field 'checkoutLabelText'");
    target.checkoutLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.checkout_step, "field 'checkoutStepText'");
    target.checkoutStepText = (TextView) view;
    view = finder.findRequiredView(source, R.id.passengerList, "field 'passengerList'");
    target.passengerList = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.next_billing, "field 'nextButton' and method 'nextTap'");
    target.nextButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.nextTap();
        }
      });
  }
  /**
   * Nulls exactly the four fields that inject assigns; the click listener stays on the button
   * itself.
   */
  public static void reset(com.bravatro.mobile.consumer.purchase.CheckoutPassengerFragment target) {
    target.checkoutLabelText = null;
    target.checkoutStepText = null;
    target.passengerList = null;
    target.nextButton = null;
  }
}
