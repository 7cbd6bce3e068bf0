/*
 * Binds the add-card dialog's title, card details view and continue button by id to the fragment's
 * fields, and routes continue-button clicks to onContinueClick; unbind clears the fields and the
 * listener. The bind fails with a message naming the field if any id is missing or its view has
 * another type.
 */
package com.bravatro.mobile.consumer.widgets.addcard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.CardDetailsView;

public class AddCardDialogFragment_ViewBinding implements Unbinder {
  private AddCardDialogFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  private View view;

  public AddCardDialogFragment_ViewBinding(final AddCardDialogFragment target, View source) {
    this.target = target;

    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.add_new_card_label, "field 'titleLabel'", TextView.class);
    target.cardDetailsView = Utils.findRequiredViewAsType(source, R.id.card_details_view, "field 'cardDetailsView'", CardDetailsView.class);
    view = Utils.findRequiredView(source, R.id.continue_btn, "field 'continueButton' and method 'onContinueClick'");
    target.continueButton = Utils.castView(view, R.id.continue_btn, "field 'continueButton'", Button.class);
    // The debouncing listener ignores further clicks until its posted re-enable task runs, so a
    // second click arriving before then does not confirm again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddCardDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleLabel = null;
    target.cardDetailsView = null;
    target.continueButton = null;

    view.setOnClickListener(null);
    view = null;
  }
}
