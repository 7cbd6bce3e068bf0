/*
 * Assigns the four views of a token card row to the matching package-private fields of
 * TokenCardRecyclerAdapter.CardViewHolder: the card type image, the cardholder name, the cue text
 * and the selection radio button. Each lookup names the field and the class the view must be.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class TokenCardRecyclerAdapter$CardViewHolder_ViewBinding implements Unbinder {
    private TokenCardRecyclerAdapter.CardViewHolder target;

    public TokenCardRecyclerAdapter$CardViewHolder_ViewBinding(TokenCardRecyclerAdapter.CardViewHolder target, View source) {
        this.target = target;

        target.cardTypeImage = ViewFinder.findViewAsType(source, R.id.card_type_image, "field 'cardTypeImage'", ImageView.class);
        target.cardholderNameText = ViewFinder.findViewAsType(source, R.id.cardholder_name_text, "field 'cardholderNameText'", TextView.class);
        target.cardCueText = ViewFinder.findViewAsType(source, R.id.card_cue_text, "field 'cardCueText'", TextView.class);
        target.radioButton = ViewFinder.findViewAsType(source, R.id.selection, "field 'radioButton'", RadioButton.class);
    }

  @Override
  public void unbind() {
    // Clearing target is the only effect of unbind, so the view fields stay set and a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
