/*
 * Wires a FindARetailerActivity to its inflated views. The constructor fills the activity's view
 * fields from the source view by id, and attaches click handlers to the clear button and the find
 * button. unbind reverses all of it. The constructor needs a source view that already contains
 * these ids. unbind may run only once, after which both the activity fields and the listener views
 * kept here are null.
 */
package com.bravatro.mobile.consumer.purchase.paynearme;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.MapNetworkImageFrameView;

import binding.ClickAction;
import binding.ViewFinder;

public final class FindARetailerActivity_ViewBinding implements Unbinder {
  private FindARetailerActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the click listener after it
   * has nulled the activity fields.
   */
  private View clearEditTextButton;

  private View btFindRetailer;

  public FindARetailerActivity_ViewBinding(FindARetailerActivity target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.locationEdit = ViewFinder.findRequiredViewAsType(source, R.id.location_edit, "field 'locationEdit'", EditText.class);
    View view;
    // One lookup serves both the typed field and the click listener, and the description string
    // names both the field and the handler the view feeds.
    view = ViewFinder.findRequiredView(source, R.id.clear_edit_text_button, "field 'clearEditTextButton' and method 'clearEditTextTap'");
    target.clearEditTextButton = ViewFinder.castView(view, R.id.clear_edit_text_button, "field 'clearEditTextButton'", ImageButton.class);
    clearEditTextButton = view;
    // Taps go to clearEditTextTap on the activity captured when the binding was built.
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View view) {
        target.clearEditTextTap();
      }
    });
    target.mapImage = ViewFinder.findRequiredViewAsType(source, R.id.map_image, "field 'mapImage'", MapNetworkImageFrameView.class);
    view = ViewFinder.findRequiredView(source, R.id.bt_find_retailer, "field 'btFindRetailer' and method 'onClick'");
    target.btFindRetailer = ViewFinder.castView(view, R.id.bt_find_retailer, "field 'btFindRetailer'", Button.class);
    btFindRetailer = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.txtFindARetailerSearchTitle = ViewFinder.findRequiredViewAsType(source, R.id.txt_find_a_retailer_search_title, "field 'txtFindARetailerSearchTitle'", TextView.class);
    target.txtFindARetailerSearchDesc = ViewFinder.findRequiredViewAsType(source, R.id.txt_find_a_retailer_search_desc, "field 'txtFindARetailerSearchDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    FindARetailerActivity target = this.target;
    // A second call finds target already null and throws, so unbind is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before any field is cleared makes the check above fail on every later call.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.locationEdit = null;
    target.clearEditTextButton = null;
    target.mapImage = null;
    target.btFindRetailer = null;
    target.txtFindARetailerSearchTitle = null;
    target.txtFindARetailerSearchDesc = null;

    // Removing the listeners drops the click actions, each of which captured the activity.
    clearEditTextButton.setOnClickListener(null);
    clearEditTextButton = null;
    btFindRetailer.setOnClickListener(null);
    btFindRetailer = null;
  }
}
