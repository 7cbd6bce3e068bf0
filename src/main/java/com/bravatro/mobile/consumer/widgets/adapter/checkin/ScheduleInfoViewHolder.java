/*
 * Shows one trip schedule in a list row: the constructor binds the row's views and two header
 * variants, and bind fills them from a TripSchedule. Both headers carry the same schedule number
 * and departure date, and bind shows only one of them, with the e-ticket button shown alongside
 * the body variant. The typefaces given to the constructor are reapplied on every bind, and the
 * arrival time may be extended by a trip length in minutes.
 */
package com.bravatro.mobile.consumer.widgets.adapter.checkin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import schedule.TripSchedule;

import format.ScheduleFormatter;

import ui.DateUtils;

import base.BaseViewHolder;

public class ScheduleInfoViewHolder extends BaseViewHolder {

    @BindView(R.id.header)
    View header;

    @BindView(R.id.header_body)
    View headerBody;

    @BindView(R.id.view_eTicket_button)
    Button viewTicketButton;

    @BindView(R.id.depart_label)
    TextView departureLabel;

    @BindView(R.id.departure_location)
    TextView departureLocation;

    @BindView(R.id.departure_time)
    TextView departureTime;

    @BindView(R.id.arrival_label)
    TextView arrivalLabel;

    @BindView(R.id.arrival_location)
    TextView arrivalLocation;

    @BindView(R.id.arrival_time)
    TextView arrivalTime;

    private Context context;

    private Typeface labelTypeface;
    private Typeface valueTypeface;
    private Typeface scheduleLabelTypeface;

    /**
     * Two HeaderLayout instances are needed because header and headerBody contain views with the
     * same ids; each is bound to its own container so its lookups stay inside it.
     */
    private HeaderLayout headerLayout;
    private HeaderLayout headerBodyLayout;

    public ScheduleInfoViewHolder(final Context context,
                                  final View scheduleInfoView,
                                  final Typeface labelTypeface,
                                  final Typeface valueTypeface,
                                  final Typeface scheduleLabelTypeface) {
        super(scheduleInfoView);
        // The row must be bound first: until then header and headerBody are null, and the two
        // HeaderLayout binds below would have no container to search.
        ButterKnife.bind(this, scheduleInfoView);
        this.headerLayout = new HeaderLayout();
        this.headerBodyLayout = new HeaderLayout();
        ButterKnife.bind(headerLayout, header);
        ButterKnife.bind(headerBodyLayout, headerBody);
        this.context = context;
        this.labelTypeface = labelTypeface;
        this.valueTypeface = valueTypeface;
        this.scheduleLabelTypeface = scheduleLabelTypeface;
    }

    /**
     * Chooses the arrival text from the minutes DateUtils reports between departure and arrival. A
     * positive count selects a plural resource, with the form picked by the count and formatted
     * with the arrival time and the count; null, zero or a negative value gives only the arrival
     * time. For example, if DateUtils returns 90 for the pair, the plural form for 90 receives the
     * formatted arrival time and 90.
     */
    private String formatArrivalTime(final String departureTimeAsString,
                                     final String arrivalTimeAsString,
                                     final SimpleDateFormat displayFormat,
                                     final SimpleDateFormat outputFormat) {
        String formattedArrivalTime;

        final Integer minutesBetween = DateUtils.getMinutesBetween(departureTimeAsString, arrivalTimeAsString);
        if (minutesBetween != null && minutesBetween > 0) {
            final Resources resources = context.getResources();
            final String arrivalTime = ScheduleFormatter.formatTime(
                    displayFormat, outputFormat, arrivalTimeAsString);
            formattedArrivalTime = resources.getQuantityString(R.plurals.checkin_arrival_time_duration,
                    minutesBetween, arrivalTime, minutesBetween);
        } else {
            formattedArrivalTime = ScheduleFormatter.formatTime(
                    displayFormat, outputFormat, arrivalTimeAsString);
        }
        return formattedArrivalTime;
    }

    private void applyTypefaces() {
        headerLayout.scheduleLabel.setTypeface(scheduleLabelTypeface);
        headerBodyLayout.scheduleLabel.setTypeface(scheduleLabelTypeface);

        headerLayout.scheduleNumber.setTypeface(valueTypeface);
        headerLayout.scheduleDate.setTypeface(valueTypeface);

        headerBodyLayout.scheduleNumber.setTypeface(valueTypeface);
        headerBodyLayout.scheduleDate.setTypeface(valueTypeface);

        departureLabel.setTypeface(labelTypeface);
        departureLocation.setTypeface(valueTypeface);
        departureTime.setTypeface(valueTypeface);

        arrivalLabel.setTypeface(labelTypeface);
        arrivalLocation.setTypeface(valueTypeface);
        arrivalTime.setTypeface(valueTypeface);
    }

    @Override
    public void bind(Object object) {
        // New formatters are built on each call; displayFormat's pattern renders a time such as
        // 14:05 as 2:05 PM, and outputFormat has the ISO-like date-time pattern.
        SimpleDateFormat displayFormat = new SimpleDateFormat("h:mm a", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

        // Any object other than a TripSchedule throws ClassCastException here.
        final TripSchedule tripSchedule = (TripSchedule) object;
        applyTypefaces();

        // Exactly one header is visible: the body variant goes with the e-ticket button, the plain
        // header goes with no button.
        if (tripSchedule.isETicketAvailable()) {
            header.setVisibility(View.GONE);
            headerBody.setVisibility(View.VISIBLE);
            viewTicketButton.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.VISIBLE);
            headerBody.setVisibility(View.GONE);
            viewTicketButton.setVisibility(View.GONE);
        }

        // Both header variants are filled every time, so a later bind that switches visibility
        // needs no extra text updates.
        headerLayout.scheduleNumber.setText(tripSchedule.getScheduleNumber());
        headerLayout.scheduleDate.setText(DateUtils.formatDate(
                DateUtils.parseApi(tripSchedule.getDepartureTime())));

        headerBodyLayout.scheduleNumber.setText(tripSchedule.getScheduleNumber());
        headerBodyLayout.scheduleDate.setText(DateUtils.formatDate(
                DateUtils.parseApi(tripSchedule.getDepartureTime())));

        departureLocation.setText(tripSchedule.getDepartureLocation());
        departureTime.setText(ScheduleFormatter.formatTime(
                displayFormat, outputFormat, tripSchedule.getDepartureTime()));

        arrivalLocation.setText(tripSchedule.getArrivalLocation());
        arrivalTime.setText(formatArrivalTime(tripSchedule.getDepartureTime(),
                tripSchedule.getArrivalTime(), displayFormat, outputFormat));
    }

    /**
     * Lets the owner of this holder attach click handling to the ticket button.
     */
    public Button getViewTicketButton() {
        return viewTicketButton;
    }

    /**
     * Plain holder for one header's three text views; the fields stay package-private so the
     * binding class can assign them.
     */
    static class HeaderLayout {

        @BindView(R.id.schedule_label)
        TextView scheduleLabel;

        @BindView(R.id.schedule_track)
        TextView scheduleNumber;

        @BindView(R.id.schedule_date)
        TextView scheduleDate;
    }
}
