/*
 * Binds the select-card label of a HeaderViewHolder as a TextView, and keeps the holder reference
 * only so that a repeated unbind throws IllegalStateException.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class TokenCardRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private TokenCardRecyclerAdapter.HeaderViewHolder target;

    public TokenCardRecyclerAdapter$HeaderViewHolder_ViewBinding(TokenCardRecyclerAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.headerText = ViewFinder.findViewAsType(source, R.id.select_card_label, "field 'headerText'", TextView.class);
    }

  @Override
  public void unbind() {
    // Only target is cleared; headerText still holds its view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
