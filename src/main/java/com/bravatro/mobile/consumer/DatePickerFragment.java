/*
 * Shows a calendar from now to one year ahead for picking trip dates, and reads and writes those
 * dates as epoch milliseconds directly in the screen's AppParameters. initializeCalendar sets the
 * mode from the stored values: a single day for one-way trips, a range with only the return end
 * movable under the "SelectReturn" tag, and otherwise a round-trip range where taps alternate
 * between departure and return, tracked by datePointer. onDateSelected applies each tap and keeps
 * departure no later than return by moving the other end when needed, then rebuilds the calendar
 * with the new range. The host activity must implement the button listener, and the Done button
 * reports the current step to it.
 */
package com.bravatro.mobile.consumer;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;

public class DatePickerFragment extends BaseFragment implements CalendarPickerView.OnDateSelectedListener, FragmentParameters {

    /**
     * Display format for the two date fields: abbreviated weekday, day, abbreviated month and
     * two-digit year.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d-MMM-yy");
    /**
     * Day-only key: two instants on the same calendar day format to the same string, which
     * initializeCalendar uses to spot a trip whose two ends share one day.
     */
    private static SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyyMMdd");
    @InjectView(R.id.calendar_view) CalendarPickerView calendarPicker;
    @InjectView(R.id.departure_date_text) TextView departureDateText;
    @InjectView(R.id.return_date_text) TextView returnDateText;
    @InjectView(R.id.departure_date_label) TextView departureDateLabel;
    @InjectView(R.id.return_date_label) TextView returnDateLabel;
    @InjectView(R.id.departure_date_column) LinearLayout departureDateView;
    @InjectView(R.id.return_date_column) LinearLayout returnDateView;
    @InjectView(R.id.departure_selection) View departureSelectionIndicator;
    @InjectView(R.id.return_selection) View returnSelectionIndicator;
    @InjectView(R.id.done_date) Button doneButton;
    /**
     * The host activity, cast in onAttach; the Done button reports through it.
     */
    private OnActionButtonPressedListener onActionButtonPressedCallback;
    private static final String DEPARTURE = "departure";
    private static final String RETURN = "return";
    private Calendar nextYear;
    private Date today;
    /**
     * Which end the next tap on a round-trip calendar sets, DEPARTURE or RETURN; it flips after
     * each tap.
     */
    private String datePointer;

    @OnClick(R.id.done_date)
    public void dateComplete() {
        // The current tag decides what is reported: "SelectDeparture" and "SelectReturn" are
        // passed on as they are, and any other tag reports "ScheduleFragment".
        if ("SelectDeparture".equals(getParameters().getCurrentTagName())) {
            onActionButtonPressedCallback.buttonPressed("Date Picker", "SelectDeparture");
        } else if ("SelectReturn".equals(getParameters().getCurrentTagName())) {
            onActionButtonPressedCallback.buttonPressed("Date Picker", "SelectReturn");
        } else {
            onActionButtonPressedCallback.buttonPressed("Date Picker", "ScheduleFragment");
        }
    }

    /**
     * Calendar view initialization
     *
     * @param view Datepicker view
     */
    private void initializeCalendar(View view) {
        // The selectable span runs from now to the same moment one year on. Both ends are kept in
        // fields because onDateSelected rebuilds the calendar with them.
        nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        today = new Date();
        // One-way trips pick a single day, so the return label is dimmed and its text cleared.
        if ("oneway".equals(getParameters().getReturnType())) {
            calendarPicker.init(today, nextYear.getTime())
                    .inMode(CalendarPickerView.SelectionMode.SINGLE);
            departureDateText.setText(dateFormat.format(getParameters().getDepartureDate()));
            returnDateLabel.setTextColor(getResources().getColor(
                    R.color.GreyhoundDkGrey));
            returnDateText.setText("");
            if (getParameters().getDepartureDate() > 0) {
                departureDateText.setText(dateFormat.format(getParameters().getDepartureDate()));
            }

        } else {
            departureDateText.setText(dateFormat.format(getParameters().getDepartureDate()));
            returnDateText.setText(dateFormat.format(getParameters().getReturnDate()));
            // When choosing only the return, the stored departure and return are drawn as a range,
            // and the indicators mark the return side.
            if ("SelectReturn".equals(getParameters().getCurrentTagName())) {
                Collection<Date> dateRange = new ArrayList<Date>();
                dateRange.add(new Date(getParameters().getDepartureDate()));
                dateRange.add(new Date(getParameters().getReturnDate()));
                calendarPicker.init(today, nextYear.getTime())
                        .inMode(CalendarPickerView.SelectionMode.RANGE)
                        .withSelectedDates(dateRange);
                departureDateText.setTextColor(getResources().getColor(
                        R.color.GreyhoundDkGrey));
                departureDateLabel.setTextColor(getResources().getColor(
                        R.color.GreyhoundDkGrey));
                departureSelectionIndicator.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.White));
                returnSelectionIndicator.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.GreyhoundOrange));

            } else {
                // When both dates fall on the same day, for example after a one-way tap stored one
                // instant in both, no range is preselected. The dateTap value then alone decides
                // which end the first tap sets.
                String departureDate = dateOnlyFormat.format(new Date(getParameters().getDepartureDate()));
                String returnDate = dateOnlyFormat.format(new Date(getParameters().getReturnDate()));
                if (!departureDate.equals(returnDate)) {
                    Collection<Date> dateRange = new ArrayList<Date>();
                    dateRange.add(new Date(getParameters().getDepartureDate()));
                    dateRange.add(new Date(getParameters().getReturnDate()));
                    calendarPicker.init(today, nextYear.getTime())
                            .inMode(CalendarPickerView.SelectionMode.RANGE)
                            .withSelectedDates(dateRange);
                } else {
                    calendarPicker.init(today, nextYear.getTime())
                            .inMode(CalendarPickerView.SelectionMode.RANGE);
                }
                // A dateTap of "Departure" starts with the departure end; any other value starts
                // with the return end.
                if ("Departure".equals(getParameters().getDateTap())) {
                    departureSelectionIndicator.setBackgroundColor(getActivity().getResources().getColor(
                            R.color.GreyhoundOrange));
                    returnSelectionIndicator.setBackgroundColor(getActivity().getResources().getColor(
                            R.color.White));
                    datePointer = DEPARTURE;
                } else {
                    departureSelectionIndicator.setBackgroundColor(getActivity().getResources().getColor(
                            R.color.White));
                    returnSelectionIndicator.setBackgroundColor(getActivity().getResources().getColor(
                            R.color.GreyhoundOrange));
                    datePointer = RETURN;
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement OnActionButtonPressedListener; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        onActionButtonPressedCallback = (OnActionButtonPressedListener)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.date_picker, container, false);
        // Views are bound before initializeCalendar and setFont, which both use them. The listener
        // is added only after the calendar holds the stored dates.
        ButterKnife.inject(this, view);
        setupActionBar();
        initializeCalendar(view);
        setFont();
        calendarPicker.setOnDateSelectedListener(this);
        setTracker("Select Calendar Date");

        return view;
    }

    @Override
    public void onDateSelected(Date date) {
        // All three values are taken before any setter runs, so the comparisons below use the
        // dates as they were before this tap.
        DateTime selectedDate = new DateTime(date);
        DateTime returnDate = new DateTime(getParameters().getReturnDate());
        DateTime departureDate = new DateTime(getParameters().getDepartureDate());
        if ("oneway".equals(getParameters().getReturnType())) {
            // One-way: both stored dates become the chosen instant.
            getParameters().setDepartureDate(date.getTime());
            getParameters().setReturnDate(date.getTime());
            departureDateText.setText(dateFormat.format(date.getTime()));
            returnDateText.setText("");
        } else if ("SelectReturn".equals(getParameters().getCurrentTagName())) {
            // Return-only mode: departure stays fixed, and the range is redrawn from it to the new
            // return.
            getParameters().setReturnDate(date.getTime());
            returnDateText.setText(dateFormat.format(date.getTime()));
            Collection<Date> dateRange = new ArrayList<Date>();
            dateRange.add(new Date(getParameters().getDepartureDate()));
            dateRange.add(new Date(getParameters().getReturnDate()));
            calendarPicker.init(today, nextYear.getTime())
                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                    .withSelectedDates(dateRange);
        } else {
            if (DEPARTURE.equals(datePointer)) {
                getParameters().setDepartureDate(date.getTime());
                departureDateText.setText(dateFormat.format(date.getTime()));
                // Comparisons ignore the time of day. With return on day 10, tapping day 8 gives
                // the range 8–10, and tapping day 12 moves the return to 12 as well, so both ends
                // sit on 12. Tapping day 10 leaves the return alone and does not rebuild the
                // calendar.
                if (DateTimeComparator.getDateOnlyInstance().compare(selectedDate,
                        returnDate) < 0) {
                    Collection<Date> dateRange = new ArrayList<Date>();
                    dateRange.add(new Date(getParameters().getDepartureDate()));
                    dateRange.add(new Date(getParameters().getReturnDate()));
                    calendarPicker.init(today, nextYear.getTime())
                            .inMode(CalendarPickerView.SelectionMode.RANGE)
                            .withSelectedDates(dateRange);
                } else if (DateTimeComparator.getDateOnlyInstance().compare(
                        selectedDate, returnDate) != 0) {
                    getParameters().setReturnDate(date.getTime());
                    returnDateText.setText(dateFormat.format(date.getTime()));
                    Collection<Date> dateRange = new ArrayList<Date>();
                    dateRange.add(new Date(getParameters().getDepartureDate()));
                    dateRange.add(new Date(getParameters().getReturnDate()));
                    calendarPicker.init(today, nextYear.getTime())
                            .inMode(CalendarPickerView.SelectionMode.RANGE)
                            .withSelectedDates(dateRange);
                }
                // The orange bar moves to the return side and the pointer follows, so the next tap
                // sets the return.
                departureSelectionIndicator.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.White));
                returnSelectionIndicator.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.GreyhoundOrange));
                datePointer = RETURN;
            } else {
                // With departure on day 10, tapping day 14 gives the range 10–14, and tapping day
                // 10 sets only the return. Tapping day 7 puts departure on 7 as well, since the
                // return was already written, so both ends sit on 7 without a rebuild.
                getParameters().setReturnDate(date.getTime());
                returnDateText.setText(dateFormat.format(date.getTime()));
                if (DateTimeComparator.getDateOnlyInstance().compare(departureDate,
                        selectedDate) < 0) {
                    getParameters().setReturnDate(date.getTime());
                    returnDateText.setText(dateFormat.format(date.getTime()));
                    Collection<Date> dateRange = new ArrayList<Date>();
                    dateRange.add(new Date(getParameters().getDepartureDate()));
                    dateRange.add(new Date(getParameters().getReturnDate()));
                    calendarPicker.init(today, nextYear.getTime())
                            .inMode(CalendarPickerView.SelectionMode.RANGE)
                            .withSelectedDates(dateRange);
                } else if (DateTimeComparator.getDateOnlyInstance().compare(
                        departureDate, selectedDate) == 0) {
                    getParameters().setReturnDate(date.getTime());
                    returnDateText.setText(dateFormat.format(date.getTime()));
                } else {
                    getParameters().setDepartureDate(date.getTime());
                    departureDateText.setText(dateFormat.format(date.getTime()));
                }
                // Focus goes back to the departure side for the next tap.
                departureSelectionIndicator.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.GreyhoundOrange));
                returnSelectionIndicator.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.White));
                datePointer = DEPARTURE;
            }
        }
    }

    @Override
    public void onDateUnselected(Date date) {
    }


    /**
     * Sets Roboto specific fonts
     */
    private void setFont() {
        // Light for the two labels, bold for the date values and the Done button. Both fonts are
        // read from assets each time the view is created.
        Typeface roboto = Typeface.createFromAsset(getActivity().getAssets(),
                "Roboto/Roboto-Light.ttf");
        Typeface robotoBold = Typeface.createFromAsset(getActivity().getAssets(),
                "Roboto/Roboto-Bold.ttf");
        departureDateLabel.setTypeface(roboto);
        returnDateLabel.setTypeface(roboto);
        departureDateText.setTypeface(robotoBold);
        returnDateText.setTypeface(robotoBold);
        doneButton.setTypeface(robotoBold);
    }
}
