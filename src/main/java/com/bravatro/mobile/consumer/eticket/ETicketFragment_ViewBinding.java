/*
 * Fills ETicketFragment's 21 widget fields from the inflated ticket layout and clears them again.
 * ButterKnife.bind(this, view) in onCreateView constructs this class, and its constructor looks up
 * each view by resource id and assigns it to the matching field. unbind reverses that by dropping
 * the fragment reference and setting to null every field the constructor set.
 */
package com.bravatro.mobile.consumer.eticket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

/**
 * View binding for ETicketFragment
 */
public class ETicketFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind. A null value marks this binding as already
     * released.
     */
    private ETicketFragment target;

    public ETicketFragment_ViewBinding(ETicketFragment target, View source) {
        this.target = target;

        // Each lookup passes the root view, the resource id, a description naming the target field
        // and the expected widget class. The id and type pairs must match the @BindView
        // annotations on the fragment, so adding a bound widget there needs a matching line here
        // and in unbind.
        target.passengerNumberText = ViewFinder.findRequiredViewAsType(
                source, R.id.passenger_number, "field 'passengerNumberText'", TextView.class);
        target.passengerCountText = ViewFinder.findRequiredViewAsType(
                source, R.id.passenger_count, "field 'passengerCountText'", TextView.class);
        target.passengerNameText = ViewFinder.findRequiredViewAsType(
                source, R.id.passenger_name, "field 'passengerNameText'", TextView.class);
        target.specialNeedText = ViewFinder.findRequiredViewAsType(
                source, R.id.passenger_special_need, "field 'specialNeedText'", TextView.class);
        target.wheelchairIcon = ViewFinder.findRequiredViewAsType(
                source, R.id.wheelchair_image, "field 'wheelchairIcon'", ImageView.class);
        target.boardingNumberLabel = ViewFinder.findRequiredViewAsType(
                source, R.id.boarding_number_label, "field 'boardingNumberLabel'", TextView.class);
        target.boardingNumberText = ViewFinder.findRequiredViewAsType(
                source, R.id.boarding_number, "field 'boardingNumberText'", TextView.class);
        target.superNumberText = ViewFinder.findRequiredViewAsType(
                source, R.id.super_number, "field 'superNumberText'", TextView.class);
        target.departureLabelText = ViewFinder.findRequiredViewAsType(
                source, R.id.departure_label, "field 'departureLabelText'", TextView.class);
        target.arrivalLabelText = ViewFinder.findRequiredViewAsType(
                source, R.id.arrival_label, "field 'arrivalLabelText'", TextView.class);
        target.scheduleTrackText = ViewFinder.findRequiredViewAsType(
                source, R.id.schedule_track, "field 'scheduleTrackText'", TextView.class);
        target.scheduleDateTimeText = ViewFinder.findRequiredViewAsType(
                source, R.id.schedule_date_time, "field 'scheduleDateTimeText'", TextView.class);
        target.checkInButton = ViewFinder.findRequiredViewAsType(
                source, R.id.check_in_button, "field 'checkInButton'", Button.class);
        target.ticketBarcode = ViewFinder.findRequiredViewAsType(
                source, R.id.ticket_barcode, "field 'ticketBarcode'", ImageView.class);
        target.barcodeNumberText = ViewFinder.findRequiredViewAsType(
                source, R.id.barcode_number, "field 'barcodeNumberText'", TextView.class);
        target.tripTypeText = ViewFinder.findRequiredViewAsType(
                source, R.id.trip_type, "field 'tripTypeText'", TextView.class);
        target.roadRewardLabel = ViewFinder.findRequiredViewAsType(
                source, R.id.road_reward_label, "field 'roadRewardLabel'", TextView.class);
        target.roadRewardIDText = ViewFinder.findRequiredViewAsType(
                source, R.id.road_reward_id, "field 'roadRewardIDText'", TextView.class);
        target.tripSpecialtyText = ViewFinder.findRequiredViewAsType(
                source, R.id.trip_specialty, "field 'tripSpecialtyText'", TextView.class);
        target.gateNumberLabel = ViewFinder.findRequiredViewAsType(
                source, R.id.gate_number_label, "field 'gateNumberLabel'", TextView.class);
        target.gateNumberText = ViewFinder.findRequiredViewAsType(
                source, R.id.gate_number, "field 'gateNumberText'", TextView.class);
    }

    /**
     * Drops the reference to the fragment and clears the view fields assigned on the
     * fragment.
     */
    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the other work, so a
        // second call to unbind returns at the null check and changes nothing.
        ETicketFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        // Afterwards the fragment no longer references the views of the released layout, and any
        // of its view methods called after this would find these fields null.
        target.passengerNumberText = null;
        target.passengerCountText = null;
        target.passengerNameText = null;
        target.specialNeedText = null;
        target.wheelchairIcon = null;
        target.boardingNumberLabel = null;
        target.boardingNumberText = null;
        target.superNumberText = null;
        target.departureLabelText = null;
        target.arrivalLabelText = null;
        target.scheduleTrackText = null;
        target.scheduleDateTimeText = null;
        target.checkInButton = null;
        target.ticketBarcode = null;
        target.barcodeNumberText = null;
        target.tripTypeText = null;
        target.roadRewardLabel = null;
        target.roadRewardIDText = null;
        target.tripSpecialtyText = null;
        target.gateNumberLabel = null;
        target.gateNumberText = null;
    }
}
