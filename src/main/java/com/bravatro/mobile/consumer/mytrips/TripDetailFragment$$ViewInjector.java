/*
 * Binds the view fields of TripDetailFragment to the widgets of an inflated layout, and clears
 * them again. inject looks up each resource id through the ButterKnife finder on the given source,
 * casts the result to the field's declared type and stores it on the target. reset sets the same
 * fields back to null. inject can only succeed once the layout holding these ids exists. Both
 * methods must list the same fields, or reset leaves some widget references behind.
 */
package com.bravatro.mobile.consumer.mytrips;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

/**
 * Has only static methods. It sits in the fragment's package so it can write the fragment's
 * package-private fields directly.
 */
public class TripDetailFragment$$ViewInjector
{
    /**
     * source is the root the finder searches: the view inflated in the fragment's onCreateView and
     * passed to ButterKnife.inject. Each lookup is required, so an id missing from that tree makes
     * the finder throw, and the quoted text such as "field 'header'" names the field in that
     * error. The assignments are independent of each other; their order only decides which missing
     * id is reported first.
     */
    public static void inject(ButterKnife.Finder finder, final com.bravatro.mobile.consumer.mytrips.TripDetailFragment target, Object source)
    {
        // One local is reused for every lookup; the cast on the following line consumes each value
        // before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.trip_detail_header, "field 'header'");
        // The cast is only checked at run time. If the layout gives this id to a widget that is
        // not a TextView, a ClassCastException stops injection and leaves the later fields unset.
        target.header = (TextView) view;
        view = finder.findRequiredView(source, R.id.confirmation_nbr_label, "field 'confirmLabel'");
        target.confirmLabel = (TextView) view;
        view = finder.findRequiredView(source, R.id.confirmation_nbr, "field 'confirmNbr'");
        target.confirmNbr = (TextView) view;
        view = finder.findRequiredView(source, R.id.schedule_header, "field 'scheduleHeader'");
        target.scheduleHeader = (TextView) view;
        view = finder.findRequiredView(source, R.id.depart_date, "field 'departDate'");
        target.departDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.depart_label, "field 'departLabel'");
        target.departLabel = (TextView) view;
        view = finder.findRequiredView(source, R.id.depart_location, "field 'departLocation'");
        target.departLocation = (TextView) view;
        view = finder.findRequiredView(source, R.id.depart_time, "field 'departTime'");
        target.departTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.end_label, "field 'endLabel'");
        target.endLabel = (TextView) view;
        view = finder.findRequiredView(source, R.id.end_location, "field 'endLocation'");
        target.endLocation = (TextView) view;
        view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
        target.endTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.schedule_nbr_label, "field 'schedule_nbr_label'");
        target.schedule_nbr_label = (TextView) view;
        view = finder.findRequiredView(source, R.id.schedule_nbr, "field 'schedule_nbr'");
        target.schedule_nbr = (TextView) view;
        view = finder.findRequiredView(source, R.id.carrier_code_label, "field 'carrierLabel'");
        target.carrierLabel = (TextView) view;
        view = finder.findRequiredView(source, R.id.carrier_code, "field 'carrierCode'");
        target.carrierCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.return_date, "field 'returnDate'");
        target.returnDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.depart_label2, "field 'departLabel2'");
        target.departLabel2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.depart_location2, "field 'departLocation2'");
        target.departLocation2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.depart_time2, "field 'departTime2'");
        target.departTime2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.end_label2, "field 'endLabel2'");
        target.endLabel2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.end_location2, "field 'endLocation2'");
        target.endLocation2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.end_time2, "field 'endTime2'");
        target.endTime2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.schedule_nbr_label2, "field 'schedule_nbr_label2'");
        target.schedule_nbr_label2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.schedule_nbr2, "field 'schedule_nbr2'");
        target.schedule_nbr2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.carrier_code_label2, "field 'carrierLabel2'");
        target.carrierLabel2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.carrier_code2, "field 'carrierCode2'");
        target.carrierCode2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.passenger_label, "field 'passengerLabel'");
        target.passengerLabel = (TextView) view;
        // passengerLayout must be a container, because the fragment adds one child view to it per
        // passenger.
        view = finder.findRequiredView(source, R.id.passenger_layout, "field 'passengerLayout'");
        target.passengerLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.delivery_method_label, "field 'deliveryMethodLabel'");
        target.deliveryMethodLabel = (TextView) view;
        view = finder.findRequiredView(source, R.id.will_call_label, "field 'willCallLabel'");
        target.willCallLabel = (TextView) view;
        view = finder.findRequiredView(source, R.id.will_call, "field 'willCall'");
        target.willCall = (TextView) view;
        view = finder.findRequiredView(source, R.id.pickup_pwd_label, "field 'pickupPwdLabel'");
        target.pickupPwdLabel = (TextView) view;
        view = finder.findRequiredView(source, R.id.pickup_pwd, "field 'pickupPwd'");
        target.pickupPwd = (TextView) view;
        view = finder.findRequiredView(source, R.id.total_label, "field 'totalLabel'");
        target.totalLabel = (TextView) view;
        view = finder.findRequiredView(source, R.id.total_trip_dec, "field 'totalTripDec'");
        target.totalTripDec = (TextView) view;
        view = finder.findRequiredView(source, R.id.total_trip_int, "field 'totalTripInt'");
        target.totalTripInt = (TextView) view;
        view = finder.findRequiredView(source, R.id.total_trip_dol, "field 'totalTripDol'");
        target.totalTripDol = (TextView) view;
        // The two return containers are bound as LinearLayout, and the fragment makes them visible
        // when the order has return info.
        view = finder.findRequiredView(source, R.id.return_layout, "field 'returnLayout'");
        target.returnLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.return_layout2, "field 'returnLayout2'");
        target.returnLayout2 = (LinearLayout) view;
    }

    /**
     * Drops every reference set by inject, so the target no longer holds widgets of a discarded
     * view tree. After this call, any use of these fields in the fragment throws
     * NullPointerException until inject runs again.
     */
    public static void reset(com.bravatro.mobile.consumer.mytrips.TripDetailFragment target)
    {
        target.header = null;
        target.confirmLabel = null;
        target.confirmNbr = null;
        target.scheduleHeader = null;
        target.departDate = null;
        target.departLabel = null;
        target.departLocation = null;
        target.departTime = null;
        target.endLabel = null;
        target.endLocation = null;
        target.endTime = null;
        target.schedule_nbr_label = null;
        target.schedule_nbr = null;
        target.carrierLabel = null;
        target.carrierCode = null;
        target.returnDate = null;
        target.departLabel2 = null;
        target.departLocation2 = null;
        target.departTime2 = null;
        target.endLabel2 = null;
        target.endLocation2 = null;
        target.endTime2 = null;
        target.schedule_nbr_label2 = null;
        target.schedule_nbr2 = null;
        target.carrierLabel2 = null;
        target.carrierCode2 = null;
        target.passengerLabel = null;
        target.passengerLayout = null;
        target.deliveryMethodLabel = null;
        target.willCallLabel = null;
        target.willCall = null;
        target.pickupPwdLabel = null;
        target.pickupPwd = null;
        target.totalLabel = null;
        target.totalTripDec = null;
        target.totalTripInt = null;
        target.totalTripDol = null;
        target.returnLayout = null;
        target.returnLayout2 = null;
    }
}
