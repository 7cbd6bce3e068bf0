/*
 * Fills the dialog fragment's recycler field from the inflated view and clears it again on unbind.
 * A second unbind throws IllegalStateException because the first one nulls target.
 */
package com.bravatro.mobile.consumer.purchase.selectcard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class SelectCardDialogFragment_ViewBinding implements Unbinder {
  private SelectCardDialogFragment target;

  public SelectCardDialogFragment_ViewBinding(SelectCardDialogFragment target, View source) {
    this.target = target;

    target.tokenCardRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.token_card_recycler, "field 'tokenCardRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCardDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tokenCardRecyclerView = null;
  }
}
