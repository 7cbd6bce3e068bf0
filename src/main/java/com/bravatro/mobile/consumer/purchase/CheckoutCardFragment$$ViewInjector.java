/*
 * Binds the card-entry fragment's views and callbacks. inject looks up each view by id through the
 * ButterKnife Finder, casts it into the matching field of the fragment, and attaches listeners
 * that forward card-type selection and two taps to fragment methods. The description string passed
 * with each lookup names the field and method for the error ButterKnife reports when a required
 * view is missing. reset clears the eight view fields but leaves the listeners on the views.
 */
package com.bravatro.mobile.consumer.purchase;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.NoDefaultSpinner;

public class CheckoutCardFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.bravatro.mobile.consumer.purchase.CheckoutCardFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkout_label, "field 'checkoutLabelText'");
    target.checkoutLabelText = (TextView) view;
    view = finder.findRequiredView(source, R.id.checkout_step, "field 'checkoutStepText'");
    target.checkoutStepText = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_type, "field 'cardTypeSpinner' and method 'cardTypeSelected'");
    target.cardTypeSpinner = (NoDefaultSpinner) view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.cardTypeSelected(p2);
      }
      @Override public void onNothingSelected(
        AdapterView<?> p0
      ) {
      }
    });
    view = finder.findRequiredView(source, R.id.credit_card_nbr, "field 'cardNumberEdit'");
    target.cardNumberEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.expiration_date, "field 'expirationDateSpinner'");
    target.expirationDateSpinner = (NoDefaultSpinner) view;
    view = finder.findRequiredView(source, R.id.credit_card_ccv, "field 'ccv2Edit'");
    target.ccv2Edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.ccv_info, "field 'ccvInfoImage' and method 'ccvInfoTap'");
    target.ccvInfoImage = (ImageView) view;
    // The anonymous listeners capture the final target, so each view keeps a reference to the
    // fragment for as long as the listener stays attached.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.ccvInfoTap();
      }
    });
    view = finder.findRequiredView(source, R.id.next_ticket_delivery, "field 'nextButton' and method 'nextTap'");
    target.nextButton = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        target.nextTap();
      }
    });
  }

  /**
   * Only the fields are nulled; after reset any fragment code that touches these views before
   * another inject will hit a NullPointerException.
   */
  public static void reset(com.bravatro.mobile.consumer.purchase.CheckoutCardFragment target) {
    target.checkoutLabelText = null;
    target.checkoutStepText = null;
    target.cardTypeSpinner = null;
    target.cardNumberEdit = null;
    target.expirationDateSpinner = null;
    target.ccv2Edit = null;
    target.ccvInfoImage = null;
    target.nextButton = null;
  }
}
