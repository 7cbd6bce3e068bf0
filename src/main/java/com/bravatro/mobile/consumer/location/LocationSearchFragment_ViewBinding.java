package com.bravatro.mobile.consumer.location;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

/**
 * Binds the fragment's views and forwards list taps and clear-button clicks to it.
 */
public class LocationSearchFragment_ViewBinding implements Unbinder {
  private LocationSearchFragment target;

  private View viewLocationList;

  private View viewClearEditText;

  public LocationSearchFragment_ViewBinding(final LocationSearchFragment target, View source) {
    this.target = target;

    View view;
    view = h1.c_2.d(source, R.id.location_list, "field 'locationListView' and method 'onLocationItemClick'");
    target.locationListView = h1.c_2.b(view, R.id.location_list, "field 'locationListView'", ListView.class);
    viewLocationList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is passed on; the fragment looks the row up in its adapter.
        target.onLocationItemClick(position);
      }
    });
    target.locationEdit = h1.c_2.e(source, R.id.location_edit, "field 'locationEdit'", EditText.class);
    target.locationProgressBar = h1.c_2.e(source, R.id.pb_loading_indicator, "field 'locationProgressBar'", ProgressBar.class);
    view = h1.c_2.d(source, R.id.clear_edit_text_button, "field 'clearEditTextButton' and method 'clearEditTextTap'");
    target.clearEditTextButton = h1.c_2.b(view, R.id.clear_edit_text_button, "field 'clearEditTextButton'", ImageButton.class);
    viewClearEditText = view;
    view.setOnClickListener(new h1.b_2() {
      @Override
      public void b(View v) {
        target.clearEditTextTap();
      }
    });
  }

  @Override
  public void unbind() {
    final LocationSearchFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationListView = null;
    target.locationEdit = null;
    target.locationProgressBar = null;
    target.clearEditTextButton = null;

    ((AdapterView<?>) viewLocationList).setOnItemClickListener(null);
    viewLocationList = null;
    viewClearEditText.setOnClickListener(null);
    viewClearEditText = null;
  }
}
