/*
 * Fills each of MajorStopViewHolder's eleven view fields from the row layout by resource id, and
 * clears them again on unbind. Each lookup throws an exception naming the field when the id is
 * absent or the view has another type, so a layout mismatch shows up when the holder is
 * constructed rather than later in bind. The vertical line view is not among these fields; the
 * holder finds it itself.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import butterknife.internal.Utils;

public class MajorStopViewHolder_ViewBinding implements Unbinder {
    private MajorStopViewHolder target;

    public MajorStopViewHolder_ViewBinding(MajorStopViewHolder target, View source) {
        this.target = target;

        target.majorStopName = Utils.findRequiredViewAsType(source, R.id.major_stop_name, "field 'majorStopName'", TextView.class);
        target.arrivalTimeText = Utils.findRequiredViewAsType(source, R.id.arrival_time, "field 'arrivalTimeText'", TextView.class);
        target.departTimeText = Utils.findRequiredViewAsType(source, R.id.depart_time, "field 'departTimeText'", TextView.class);
        target.scheduleNumberText = Utils.findRequiredViewAsType(source, R.id.super_number, "field 'scheduleNumberText'", TextView.class);
        target.carrierIcon = Utils.findRequiredViewAsType(source, R.id.carrier_image, "field 'carrierIcon'", TextView.class);
        target.subStopTotal = Utils.findRequiredViewAsType(source, R.id.total_subStops, "field 'subStopTotal'", TextView.class);
        target.imageStationType = Utils.findRequiredViewAsType(source, R.id.station_type_image, "field 'imageStationType'", ImageView.class);
        // stopIconLayout is requested as a ViewGroup, so any container type in the layout
        // satisfies the check.
        target.stopIconLayout = Utils.findRequiredViewAsType(source, R.id.stop_icon_layout, "field 'stopIconLayout'", ViewGroup.class);
        target.foodImage = Utils.findRequiredViewAsType(source, R.id.food_image, "field 'foodImage'", ImageView.class);
        target.expressImage = Utils.findRequiredViewAsType(source, R.id.express_image, "field 'expressImage'", ImageView.class);
        target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrow_Image, "field 'arrowImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        MajorStopViewHolder target = this.target;
        // Refuses a second unbind; the local copy lets the fields be cleared after target is
        // reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's view fields are null, so calling bind on it would throw
        // NullPointerException.
        target.majorStopName = null;
        target.arrivalTimeText = null;
        target.departTimeText = null;
        target.scheduleNumberText = null;
        target.carrierIcon = null;
        target.subStopTotal = null;
        target.imageStationType = null;
        target.stopIconLayout = null;
        target.foodImage = null;
        target.expressImage = null;
        target.arrowImage = null;
    }
}
