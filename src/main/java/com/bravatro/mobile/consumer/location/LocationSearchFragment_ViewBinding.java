/*
 * Connects LocationSearchFragment's annotated fields and handlers to the views in its layout. The
 * constructor looks up each required view by id and assigns it to the fragment. It also attaches
 * listeners that pass list taps to onLocationItemClick with the row position, and clear-button
 * taps to clearEditTextTap. unbind reverses this by nulling the fields and listeners; it works
 * once, and a second call throws IllegalStateException.
 */
package com.bravatro.mobile.consumer.location;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravatro.mobile.consumer.R;

public class LocationSearchFragment_ViewBinding implements Unbinder {
  private LocationSearchFragment target;

  /**
   * Kept so that unbind can detach the listeners from the same views.
   */
  private View viewLocationList;

  private View viewClearEditText;

  public LocationSearchFragment_ViewBinding(final LocationSearchFragment target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method that need this view, for the error raised if
    // it is missing.
    view = Utils.findRequiredView(source, R.id.location_list, "field 'locationListView' and method 'onLocationItemClick'");
    target.locationListView = Utils.castView(view, R.id.location_list, "field 'locationListView'", ListView.class);
    viewLocationList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onLocationItemClick(position);
      }
    });
    target.locationEdit = Utils.findRequiredViewAsType(source, R.id.location_edit, "field 'locationEdit'", EditText.class);
    target.locationProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading_indicator, "field 'locationProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.clear_edit_text_button, "field 'clearEditTextButton' and method 'clearEditTextTap'");
    target.clearEditTextButton = Utils.castView(view, R.id.clear_edit_text_button, "field 'clearEditTextButton'", ImageButton.class);
    viewClearEditText = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearEditTextTap();
      }
    });
  }

  @Override
  public void unbind() {
    final LocationSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call to unbind throw.
    this.target = null;

    target.locationListView = null;
    target.locationEdit = null;
    target.locationProgressBar = null;
    target.clearEditTextButton = null;

    ((AdapterView<?>) viewLocationList).setOnItemClickListener(null);
    viewLocationList = null;
    // Removing the listeners stops the views from calling into the fragment after unbinding.
    viewClearEditText.setOnClickListener(null);
    viewClearEditText = null;
  }
}
