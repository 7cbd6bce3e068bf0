/*
 * Connects StationLocatorFragment's view fields and click handlers to an inflated layout, and
 * undoes that connection in unbind. The constructor finds each required view by id, casts it to
 * the field's type and keeps the list and clear-button views so their listeners can be removed
 * later.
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

public class StationLocatorFragment_ViewBinding implements Unbinder {

    private StationLocatorFragment target;

    private View viewLocationList;
    private View viewClearEditTextButton;

    /**
     * findRequiredView and castView throw if an id is missing or has the wrong type, using the
     * quoted text to name the field and method.
     */
    public StationLocatorFragment_ViewBinding(final StationLocatorFragment target, View source) {

        this.target = target;

        View view = Utils.findRequiredView(source, R.id.location_list, "field 'locationListView' and method 'onLocationItemClick'");
        target.locationListView = Utils.castView(view, R.id.location_list, "field 'locationListView'", ListView.class);
        viewLocationList = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // Only the row position is passed on; the fragment looks the entry up in its own
                // adapter.
                target.onLocationItemClick(position);
            }
        });
        target.locationEdit = Utils.findRequiredViewAsType(source, R.id.location_edit, "field 'locationEdit'", EditText.class);
        target.locationProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading_indicator, "field 'locationProgressBar'", ProgressBar.class);

        view = Utils.findRequiredView(source, R.id.clear_edit_text_button, "field 'clearEditTextButton' and method 'clearEditTextTap'");

        target.clearEditTextButton = Utils.castView(view, R.id.clear_edit_text_button, "field 'clearEditTextButton'", ImageButton.class);
        viewClearEditTextButton = view;
        // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a rapid
        // double tap clears the text once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {

                target.clearEditTextTap();
            }
        });
    }

    @Override
    public void unbind() {

        // A second unbind throws IllegalStateException because target is already null; otherwise
        // the fields are nulled and both listeners removed so the views no longer reach the
        // fragment.
        StationLocatorFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.locationListView = null;
        target.locationEdit = null;
        target.locationProgressBar = null;
        target.clearEditTextButton = null;

        ((AdapterView<?>) viewLocationList).setOnItemClickListener(null);
        viewLocationList = null;
        viewClearEditTextButton.setOnClickListener(null);
        viewClearEditTextButton = null;
    }
}
