/*
 * Binds only the three ViewStubs of the card details view, looking each up by id in source through
 * ViewFinder. The views inside the stubs are found later by the view itself, once a stub is
 * inflated.
 */
package com.bravatro.mobile.consumer.widgets;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class CardDetailsView_ViewBinding implements Unbinder {
  private CardDetailsView target;

  public CardDetailsView_ViewBinding(CardDetailsView target, View source) {
    this.target = target;

    target.sessionWarningViewStub = ViewFinder.findRequiredViewAsType(source, R.id.session_warning_viewstub, "field 'sessionWarningViewStub'", ViewStub.class);
    target.tokenSelectionViewStub = ViewFinder.findRequiredViewAsType(source, R.id.token_selection_viewstub, "field 'tokenSelectionViewStub'", ViewStub.class);
    target.cardInputViewStub = ViewFinder.findRequiredViewAsType(source, R.id.card_input_viewstub, "field 'cardInputViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    // Throws on a second unbind; clearing the reference does not touch the stub fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
