/*
 * Draws one major stop of an itinerary: its name, station icon, arrival and departure times,
 * schedule number, sub-stop count with an expand arrow, and carrier, food and express markers. The
 * constructor binds the views and assigns fonts once. bind then sets the visibility of every
 * optional part in each branch, so a recycled row keeps no state from an earlier stop. The
 * vertical line is looked up on each bind instead of being a bound field.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;

import stops.MajorStopItem;

import location.SubStop;

import icons.StationIcons;

import base.BaseViewHolder;

public class MajorStopViewHolder extends BaseViewHolder {

    @BindView(R.id.major_stop_name)
    TextView majorStopName;

    @BindView(R.id.arrival_time)
    TextView arrivalTimeText;

    @BindView(R.id.depart_time)
    TextView departTimeText;

    @BindView(R.id.super_number)
    TextView scheduleNumberText;

    @BindView(R.id.carrier_image)
    TextView carrierIcon;

    @BindView(R.id.total_subStops)
    TextView subStopTotal;

    @BindView(R.id.food_image)
    ImageView foodImage;

    @BindView(R.id.express_image)
    ImageView expressImage;
    
    @BindView(R.id.station_type_image)
    ImageView imageStationType;

    @BindView(R.id.arrow_Image)
    ImageView arrowImage;

    @BindView(R.id.stop_icon_layout)
    ViewGroup stopIconLayout;


    public MajorStopViewHolder(View itemView, Typeface listTextTypeface, Typeface listDetailsTypeface) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        majorStopName.setTypeface(listTextTypeface);
        arrivalTimeText.setTypeface(listDetailsTypeface);
        departTimeText.setTypeface(listDetailsTypeface);
        scheduleNumberText.setTypeface(listDetailsTypeface);
        subStopTotal.setTypeface(listDetailsTypeface);
    }

    /**
     * True only for a non-null, non-empty carrier that is not "GLI"; any other value hides the
     * carrier badge and does not count toward showing the icon row.
     */
    private boolean isValidCarrier(String carrier) {
        return (carrier != null && !carrier.isEmpty() && !carrier.equals("GLI")) ? true : false;
    }

    @Override
    public void bind(Object item) {
        Context context = itemView.getContext();
        MajorStopItem stop = (MajorStopItem) item;
        // This view has no bound field, so it is found by id here; if the layout lacked
        // vertical_line, findViewById would return null and the later setVisibility calls would
        // throw NullPointerException.
        View line = itemView.findViewById(R.id.vertical_line);

        if (stop.getArrivalTime() != null) {
            arrivalTimeText.setVisibility(View.VISIBLE);
            arrivalTimeText.setText(Html.fromHtml(context.getString(R.string.itinerary_arrival_time, stop.getArrivalTime())));
        } else {
            arrivalTimeText.setVisibility(View.GONE);
        }

        if (stop.getDepartureTime() != null) {
            departTimeText.setVisibility(View.VISIBLE);
            departTimeText.setText(Html.fromHtml(context.getString(R.string.itinerary_departure_time, stop.getDepartureTime())));
        } else {
            departTimeText.setVisibility(View.GONE);
        }
        majorStopName.setText(stop.getStopName());
        imageStationType.setImageResource(StationIcons.getStationIcon(stop.getStationType()));

        ArrayList<SubStop> subStops = stop.getSubStops();
        // The arrow and count appear only when there is at least one sub-stop, and the arrow
        // points according to isArrowUp. With 3 sub-stops, 3 is passed both as the quantity that
        // picks the plural form and as the format argument.
        if (subStops != null && subStops.size() > 0) {
            arrowImage.setVisibility(View.VISIBLE);
            arrowImage.setImageResource(stop.isArrowUp() ? R.drawable.icon_up : R.drawable.icon_down);
            subStopTotal.setVisibility(View.VISIBLE);
            arrowImage.setVisibility(View.VISIBLE);
            subStopTotal.setText(subStopTotal.getResources().getQuantityString(R.plurals.itinerary_stops_accordion, subStops.size(), subStops.size()));
        } else {
            subStopTotal.setVisibility(View.GONE);
            arrowImage.setVisibility(View.GONE);
        }
        // The first matching case wins. With a departure but no arrival, the schedule number and
        // line are shown. Otherwise a transfer shows the transfer schedule text and the line. An
        // arrival without a departure hides both. Any other case, such as both times on a
        // non-transfer stop, hides the number but keeps the line. A transfer that has a departure
        // and no arrival therefore still takes the first branch.
        if (stop.getArrivalTime() == null && stop.getDepartureTime() != null) {
            scheduleNumberText.setVisibility(View.VISIBLE);
            scheduleNumberText.setText(Html.fromHtml(context.getString(R.string.itinerary_schedule_number_x, stop.getScheduleNumber())));
            line.setVisibility(View.VISIBLE);
        } else if (stop.isTransfer()) {
            scheduleNumberText.setVisibility(View.VISIBLE);
            scheduleNumberText.setText(Html.fromHtml(context.getString(R.string.itinerary_transfer_schedule_x, stop.getScheduleNumber())));
            line.setVisibility(View.VISIBLE);
        } else if (stop.getDepartureTime() == null && stop.getArrivalTime() != null) {
            scheduleNumberText.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            scheduleNumberText.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the badge's space beside the food and express icons;
        // its old text stays but is not shown.
        boolean isCarrierDisplay = isValidCarrier(stop.getCarrier());
        if (isCarrierDisplay) {
            carrierIcon.setText(stop.getCarrier());
            carrierIcon.setVisibility(View.VISIBLE);
        } else {
            carrierIcon.setVisibility(View.INVISIBLE);
        }
      
        foodImage.setVisibility(stop.isFood() ? View.VISIBLE : View.INVISIBLE);
        expressImage.setVisibility(stop.isExpress() ? View.VISIBLE : View.INVISIBLE);
        // The whole icon row is removed only when no carrier, food or express applies; for
        // example, food alone shows the row with only the food icon visible.
        if(stop.isExpress() || stop.isFood() || isValidCarrier(stop.getCarrier())) {
              stopIconLayout.setVisibility(View.VISIBLE);
         }else {
              stopIconLayout.setVisibility(View.GONE);
         }
      }
}
