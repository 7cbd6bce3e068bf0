/*
 * Shows the details of one trip order: it inflates the trip detail layout, binds its widgets
 * through ButterKnife, then fills them from the Order held by the hosting MyTripsActivity. Each
 * time arrives either as month/day/year text with a 12-hour clock or as a Date object. It is shown
 * as a long date plus an hour and minute ending in "a.m." or "p.m.", in the America/Chicago zone.
 * onCreateView writes the outbound leg, an optional reversed return leg, the passenger names, the
 * pickup details and the split total. setTypeface then styles every widget and shrinks the time
 * suffixes, so it must run after the text is set.
 */
package com.bravatro.mobile.consumer.mytrips;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.model.Order;
import com.bravatro.mobile.consumer.model.Passenger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Must be hosted by a MyTripsActivity, since onCreateView casts getActivity() to read the order.
 */
public class TripDetailFragment extends BaseFragment {

    /**
     * TripDetailFragment$$ViewInjector fills each annotated field during ButterKnife.inject; the
     * fields are package-private so that class, in the same package, can assign them.
     */
    @InjectView(R.id.trip_detail_header)        	TextView header;
    @InjectView(R.id.confirmation_nbr_label)    	TextView confirmLabel;
    @InjectView(R.id.confirmation_nbr)          	TextView confirmNbr;

    @InjectView(R.id.schedule_header)           	TextView scheduleHeader;
    @InjectView(R.id.depart_date)              		TextView departDate;
    @InjectView(R.id.depart_label)             		TextView departLabel;
    @InjectView(R.id.depart_location)           	TextView departLocation;
    @InjectView(R.id.depart_time)               	TextView departTime;
    @InjectView(R.id.end_label)                 	TextView endLabel;
    @InjectView(R.id.end_location)              	TextView endLocation;
    @InjectView(R.id.end_time)                  	TextView endTime;

    @InjectView(R.id.schedule_nbr_label)        	TextView schedule_nbr_label;
    @InjectView(R.id.schedule_nbr)              	TextView schedule_nbr;
    @InjectView(R.id.carrier_code_label)        	TextView carrierLabel;
    @InjectView(R.id.carrier_code)              	TextView carrierCode;

    @InjectView(R.id.return_date)               	TextView returnDate;
    @InjectView(R.id.depart_label2)             	TextView departLabel2;
    @InjectView(R.id.depart_location2)          	TextView departLocation2;
    @InjectView(R.id.depart_time2)             		TextView departTime2;
    @InjectView(R.id.end_label2)               		TextView endLabel2;
    @InjectView(R.id.end_location2)             	TextView endLocation2;
    @InjectView(R.id.end_time2)                		TextView endTime2;

    @InjectView(R.id.schedule_nbr_label2)       	TextView schedule_nbr_label2;
    @InjectView(R.id.schedule_nbr2)            		TextView schedule_nbr2;
    @InjectView(R.id.carrier_code_label2)       	TextView carrierLabel2;
    @InjectView(R.id.carrier_code2)            		TextView carrierCode2;

    @InjectView(R.id.passenger_label)           	TextView passengerLabel;
    @InjectView(R.id.passenger_layout)         		LinearLayout passengerLayout;

    @InjectView(R.id.delivery_method_label)     	TextView deliveryMethodLabel;
    @InjectView(R.id.will_call_label)          		TextView willCallLabel;
    @InjectView(R.id.will_call)                		TextView willCall;
    @InjectView(R.id.pickup_pwd_label)         		TextView pickupPwdLabel;
    @InjectView(R.id.pickup_pwd)               		TextView pickupPwd;

    @InjectView(R.id.total_label)              		TextView totalLabel;
    @InjectView(R.id.total_trip_dec)            	TextView totalTripDec;
    @InjectView(R.id.total_trip_int)            	TextView totalTripInt;
    @InjectView(R.id.total_trip_dol)            	TextView totalTripDol;

    @InjectView(R.id.return_layout)             	LinearLayout returnLayout;
    @InjectView(R.id.return_layout2)            	LinearLayout returnLayout2;

    /**
     * Both faces are assigned from assets in onCreateView before setTypeface reads them.
     */
    Typeface robotoLight;
    Typeface robotoMedium;

    /**
     * Replaced by the activity's order on every onCreateView, so a value passed to setOrder
     * beforehand does not survive view creation.
     */
    private Order order;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

         View view = inflater.inflate(R.layout.trip_detail, container, false);
         ButterKnife.inject(this, view);

         // sdfFrom parses the stored text. sdfTo renders the weekday, month name, day and year,
         // and sdfTo2 renders the time, so 14:05 becomes "2:05 PM". Only sdfFrom pins
         // Locale.ENGLISH, which fixes the AM/PM marker it expects; the two output formats use the
         // device's default locale.
         SimpleDateFormat sdfTo 		= new SimpleDateFormat("EEEE, MMMM d, yyyy");
         SimpleDateFormat sdfFrom 		= new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
         SimpleDateFormat sdfTo2 		= new SimpleDateFormat("h:mm a");

         // All three formatters share the Chicago zone, so a time parsed from text is shown with
         // the same clock value whatever the device zone is. Date objects from the fallback
         // getters are shown as Chicago time.
         sdfTo.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
         sdfFrom.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
         sdfTo2.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
         robotoLight = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
         robotoMedium = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Medium.ttf");

         // A null order leaves every widget with its layout text, but setTypeface still runs
         // afterwards.
         order = ((MyTripsActivity)getActivity()).getOrder();
         if(order != null)
         {
             confirmNbr.setText(order.getConfirmationNumber());
             Date date;

             // Each time prefers the text getter and falls back to the Date getter only when the
             // text is null.
             if(order.getDepartInfo() != null)
             {
                 try
                 {
                     Date date2;
                     if(order.getDepartInfo().getDepartDateTime() != null)
                     {
                         date 	= sdfFrom.parse(order.getDepartInfo().getDepartDateTime());
                     }
                     else
                     {
                         date = order.getDepartInfo().getDepartDate();
                     }

                     // The long date is passed as the argument to the depart_format string
                     // resource.
                     departDate.setText(String.format(getResources().getString(R.string.depart_format), sdfTo.format(date)));
                     // When the default locale's markers are AM and PM, "2:05 PM" becomes "2:05
                     // p.m.", and setTypeface later shrinks that four-character suffix. Any other
                     // markers pass through unchanged.
                     String departTimeStr 	= sdfTo2.format(date).replace("AM", "a.m.").replace("PM", "p.m.");
                     departTime.setText(departTimeStr);

                     if(order.getDepartInfo().getArrivalDateTime() != null)
                     {
                         date2 	= sdfFrom.parse(order.getDepartInfo().getArrivalDateTime());
                     }
                     else
                     {
                         date2   = order.getDepartInfo().getArrivalDate();
                     }
                     String arrivalTimeStr = sdfTo2.format(date2).replace("AM", "a.m.").replace("PM", "p.m.");
                     endTime.setText(arrivalTimeStr);
                 }
                 catch (ParseException e)
                 {
                     // A parse failure is only logged. The times not yet written in this block
                     // stay as they were, but the schedule number and carrier code below are still
                     // set because they sit outside the try.
                     e.printStackTrace();
                 }
                 schedule_nbr.setText(order.getDepartInfo().getScheduleNumber());
                 carrierCode.setText(order.getDepartInfo().getCarrierCode());
             }
             // The locations come from the order itself, not from the leg info, so they are
             // written even when there is no departure info.
             departLocation.setText(order.getOrigin().getCity() + ", " + order.getOrigin().getStateAbbreviation());
             endLocation.setText(order.getDestination().getCity() + ", " + order.getDestination().getStateAbbreviation());

             // Only orders with return info make the return date and both return containers
             // visible; otherwise they keep the visibility the layout gives them.
             if(order.getReturnInfo() != null)
             {
                 returnDate.setVisibility(View.VISIBLE);
                 returnLayout.setVisibility(View.VISIBLE);
                 returnLayout2.setVisibility(View.VISIBLE);
                 try
                 {
                     Date date2;
                     if(order.getReturnInfo().getDepartDateTime() != null)
                     {
                         date 	= sdfFrom.parse(order.getReturnInfo().getDepartDateTime());
                     }
                     else
                     {
                         date = order.getReturnInfo().getDepartDate();
                     }
                     returnDate.setText(String.format(getResources().getString(R.string.return_format),sdfTo.format(date)));
                     String departTimeStr 	= sdfTo2.format(date).replace("AM", "a.m.").replace("PM", "p.m.");
                     departTime2.setText(departTimeStr);
                     if(order.getReturnInfo().getArrivalDateTime() != null)
                     {
                         date2 	= sdfFrom.parse(order.getReturnInfo().getArrivalDateTime());
                     }
                     else
                     {
                         date2 = order.getReturnInfo().getArrivalDate();

                     }
                     String arrivalTimeStr = sdfTo2.format(date2).replace("AM", "a.m.").replace("PM", "p.m.");
                     endTime2.setText(arrivalTimeStr);

                 }
                 catch (ParseException e)
                 {
                     e.printStackTrace();
                 }
                 schedule_nbr2.setText(order.getDepartInfo().getScheduleNumber());
                 carrierCode2.setText(order.getDepartInfo().getCarrierCode());
                 // The return leg runs the other way, so origin and destination are swapped
                 // relative to the outbound locations.
                 departLocation2.setText(order.getDestination().getCity() + ", " + order.getDestination().getStateAbbreviation());
                 endLocation2.setText(order.getOrigin().getCity() + ", " + order.getOrigin().getStateAbbreviation());
             }

             // Adds one PassengerView per passenger showing first and last name. passengerLayout
             // comes from this call's own inflation, so creating the view again does not stack
             // duplicate rows.
             for(Passenger passenger : order.getPassengers())
             {
                 PassengerView passengerView = new PassengerView(getActivity());
                 passengerView.setText(passenger.getFirstName() + " " + passenger.getLastName());
                 passengerView.setTypeface(robotoMedium);
                 passengerLayout.addView(passengerView);
             }

             // Will-call orders show the pickup password. Other orders switch the label to the
             // print-ticket text and hide the will-call value and both password views with GONE,
             // so they take no space.
             if(order.isWillCall())
             {
                 pickupPwd.setText(order.getWillCallPassword());
             }
             else
             {
                 willCallLabel.setText(getResources().getString(R.string.print_ticket));
                 willCall.setVisibility(View.GONE);
                 pickupPwdLabel.setVisibility(View.GONE);
                 pickupPwd.setVisibility(View.GONE);
             }

             // The total is split into a whole part and a fractional part shown in separate views.
             // For example, 45.5 gives "45" from intValue, and 4550 % 100 = 50 gives "50".
             Double total = order.getTotalPrice();
             totalTripInt.setText(""+total.intValue());
             totalTripDec.setText(""+((Double)((total * 100) % 100)).intValue());
         }
         // Runs after all text is set because it wraps the current time strings in spans; it is
         // called even when the order is null.
         setTypeface();

         setTracker("My Trips - Details");
         return view;
    }

    /**
     * Gives each bound widget the light or medium face and shrinks the trailing marker of the four
     * time fields to half size.
     */
    private void setTypeface()
    {
        header.setTypeface(robotoLight);
        confirmLabel.setTypeface(robotoLight);
        confirmNbr.setTypeface(robotoMedium);

        scheduleHeader.setTypeface(robotoMedium);
        departDate.setTypeface(robotoMedium);
        departLabel.setTypeface(robotoMedium);
        departLocation.setTypeface(robotoMedium);

        departTime.setTypeface(robotoMedium);
        // shrink the trailing "a.m."/"p.m." suffix
        SpannableString departTimeSpan = new SpannableString(departTime.getText());
        // Empty text, left when the leg info is missing or parsing failed, is skipped. Otherwise
        // the span covers the last four characters: "2:05 p.m." has length 9, so the span runs
        // from 5 to 9, exactly "p.m.".
        if(departTimeSpan.length() != 0)
        {
            departTimeSpan.setSpan(new RelativeSizeSpan(0.5f), departTimeSpan.length()-4, departTimeSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span is on a copy of the text, so it only shows once the copy is set back on the
            // view.
            departTime.setText(departTimeSpan);
        }

        endLabel.setTypeface(robotoMedium);
        endLocation.setTypeface(robotoMedium);

        endTime.setTypeface(robotoMedium);
        SpannableString endTimeSpan = new SpannableString(endTime.getText());
        if(endTimeSpan.length() != 0)
        {
            endTimeSpan.setSpan(new RelativeSizeSpan(0.5f), endTimeSpan.length()-4, endTimeSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            endTime.setText(endTimeSpan);
        }

        schedule_nbr_label.setTypeface(robotoMedium);
        schedule_nbr.setTypeface(robotoMedium);
        carrierLabel.setTypeface(robotoMedium);
        carrierCode.setTypeface(robotoMedium);

        returnDate.setTypeface(robotoMedium);
        departLabel2.setTypeface(robotoMedium);
        departLocation2.setTypeface(robotoMedium);
        departTime2.setTypeface(robotoMedium);

        SpannableString departTimeSpan2 = new SpannableString(departTime2.getText());
        // For one-way orders these fields keep their layout text, and the span is skipped only if
        // that text is empty.
        if(departTimeSpan2.length() != 0)
        {
            departTimeSpan2.setSpan(new RelativeSizeSpan(0.5f), departTimeSpan2.length()-4, departTimeSpan2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            departTime2.setText(departTimeSpan2);
        }

        endLabel2.setTypeface(robotoMedium);
        endLocation2.setTypeface(robotoMedium);
        endTime2.setTypeface(robotoMedium);
        SpannableString endTimeSpan2 = new SpannableString(endTime2.getText());
        if(endTimeSpan2.length() != 0)
        {
            endTimeSpan2.setSpan(new RelativeSizeSpan(0.5f), endTimeSpan2.length()-4, endTimeSpan2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            endTime2.setText(endTimeSpan2);
        }

        schedule_nbr_label2.setTypeface(robotoMedium);
        schedule_nbr2.setTypeface(robotoMedium);
        carrierLabel2.setTypeface(robotoMedium);
        carrierCode2.setTypeface(robotoMedium);

        passengerLabel.setTypeface(robotoMedium);
        deliveryMethodLabel.setTypeface(robotoMedium);
        willCallLabel.setTypeface(robotoLight);
        willCall.setTypeface(robotoLight);
        pickupPwdLabel.setTypeface(robotoLight);
        pickupPwd.setTypeface(robotoLight);
        totalLabel.setTypeface(robotoMedium);
        totalTripDec.setTypeface(robotoLight);
        totalTripInt.setTypeface(robotoMedium);
        totalTripDol.setTypeface(robotoLight);
    }

    /**
     * Returns the order read from the activity in onCreateView. Before the view is created it
     * returns null, unless setOrder was called.
     */
    public Order getOrder() {
        return order;
    }

    /**
     * The value lasts only until the next onCreateView, which replaces it with the activity's
     * order.
     */
    public void setOrder(Order order) {
        this.order = order;
    }
}
