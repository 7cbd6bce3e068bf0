/*
 * Binds the continue button of a ContinueViewHolder by id as a Button, and holds the target only
 * so that unbind can reject a second call with IllegalStateException.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class TokenCardRecyclerAdapter$ContinueViewHolder_ViewBinding implements Unbinder {
    private TokenCardRecyclerAdapter.ContinueViewHolder target;

    public TokenCardRecyclerAdapter$ContinueViewHolder_ViewBinding(TokenCardRecyclerAdapter.ContinueViewHolder target, View source) {
        this.target = target;

        // The field can be assigned from here because it is package-private and this class shares
        // its package.
        target.continueButton = ViewFinder.findViewAsType(source, R.id.continue_btn, "field 'continueButton'", Button.class);
    }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
