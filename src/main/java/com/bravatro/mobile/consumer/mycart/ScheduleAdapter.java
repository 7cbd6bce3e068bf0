/*
 * Binds a list of Schedule objects to the rows of a departure or return selection list, showing
 * times, duration, fare and amenity icons, and letting the user pick one row and expand a per-row
 * stop detail pager. The caller supplies the list with setScheduleList and chooses a fare index
 * with setCurrentFilter; getView reads both on every bind and uses the fare at that index for
 * pricing and availability. Selection state is kept in currentRowSelected and in the select
 * button's label, which the click handler compares against string resources to decide between
 * selecting and deselecting; a pick is written to AppParameters as the departure or return
 * schedule. Expanded detail panels are remembered by position in currentDetailsSelected, so
 * recycled row views can be reopened or collapsed. The departure flag fixed at construction
 * selects the row layout, which fare views are bound, and which parent fragment type the click
 * handler casts to.
 */
package com.bravatro.mobile.consumer.mycart;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.model.AppParameters;
import com.bravatro.mobile.consumer.model.PurchaseFare;
import com.bravatro.mobile.consumer.model.Schedule;
import com.bravatro.mobile.consumer.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.TimeZone;

public class ScheduleAdapter extends BaseAdapter {

    /**
     * Shared by every instance; getView sets a fixed time zone on both formats before each use, so
     * dates show in that zone rather than the device's zone.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d-MMM-yy");
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm aa");

    private AppParameters appParameters;
    /**
     * Index passed to Schedule.getFare on every bind, so changing it through setCurrentFilter
     * changes the price and availability of every row once the list is redrawn.
     */
    private int currentFilter = 0;
    /**
     * Position of the picked row, or -1 when nothing is picked; getView compares each row's
     * position against it to rebuild the select button label on recycled views.
     */
    private int currentRowSelected = -1;
    /**
     * Positions whose detail pager is open; getView uses it to reopen the panel when a recycled
     * view is bound to one of these positions again.
     */
    private HashSet<Integer> currentDetailsSelected;
    /**
     * Reassigned on each departure bind, so it points at the views of the last row bound rather
     * than at any one row.
     */
    private TextView dollarIconText;
    private boolean departure;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Schedule> schedules;
    private Typeface roboto;
    private Typeface roboto_bold;
    private Typeface roboto_italic;
    private TextView totalFareText;
    private TextView totalFareDecimalText;
    private Fragment parentFragment;

    /**
     * The departure flag also fixes which fragment class the click handler casts parentFragment
     * to, so a departure adapter needs a SelectDepartureFragment parent and a return adapter a
     * SelectReturnFragment parent. The three fonts are loaded once here from assets and reused for
     * every row.
     */
    public ScheduleAdapter(Fragment parentFragment, Context context,
                           AppParameters appParameters, boolean departure) {
        this.context = context;
        this.parentFragment=parentFragment;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.departure = departure;
        this.appParameters = appParameters;
        this.currentDetailsSelected = new HashSet<Integer>();
        roboto = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Light.ttf");
        roboto_bold = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Bold.ttf");
        roboto_italic = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Italic.ttf");
    }

    /**
     * Resets both the picked row and the open detail panels; nothing here refreshes the list, so
     * rows already on screen keep their labels until they are bound again.
     */
    public void clearCurrentRowSelected() {
        currentRowSelected = -1;
        currentDetailsSelected.clear();
    }

    private AppParameters getAppParameters() {
        return appParameters;
    }

    private Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        // Reports zero rows until setScheduleList has supplied a list, and also after it has been
        // given null.
        return schedules != null ? schedules.size() : 0;
    }

    public int getCurrentFilter() {
        return currentFilter;
    }

    public int getCurrentRowSelected() {
        return currentRowSelected;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount this reads the list directly, so it relies on setScheduleList having
        // supplied a list.
        return schedules.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions themselves, so an id names a different schedule after the list
        // is replaced or reordered.
        return position;
    }

    public ArrayList<Schedule> getSchedules() {
        return schedules;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A view is inflated only when none is recycled; a recycled view keeps the texts, sizes,
        // tags and listeners of the row it last held, so every field below is set again on each
        // call.
        if (convertView == null) {
            if (departure) {
                convertView = inflater.inflate(R.layout.search_departure_row, null);
            } else {
                convertView = inflater.inflate(R.layout.search_return_row, null);
            }
        }

        dateFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        timeFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));

        final Schedule schedule = (Schedule) schedules.get(position);
        // The fare at the current filter index drives the price text, the availability test and
        // the fare stored when the row is picked.
        final PurchaseFare filteredFare = schedule.getFare(currentFilter);

        final Button selectScheduleButton = (Button) convertView.findViewById(R.id.select_schedule);
        selectScheduleButton.setTypeface(roboto);

        TextView nbrPassengersText = (TextView) convertView.findViewById(R.id.nbr_passenger);
        nbrPassengersText.setTypeface(roboto_bold);

        TextView totalTravelTimeLabel = (TextView) convertView.findViewById(R.id.total_travel_time_label);
        totalTravelTimeLabel.setTypeface(roboto_bold);

        TextView departureDateText = (TextView) convertView.findViewById(R.id.departure_date);
        departureDateText.setTypeface(roboto);
        departureDateText.setText(getContext().getResources().getString(R.string.depart_label) + " " + dateFormat.format(schedule.getDepartureDate()));

        TextView departureTimeText = (TextView) convertView.findViewById(R.id.departure_time);
        departureTimeText.setTypeface(roboto);
        departureTimeText.setText(timeFormat.format(schedule.getDepartureDate()));

        TextView arriveDateText = (TextView) convertView.findViewById(R.id.arrive_date);
        arriveDateText.setTypeface(roboto);
        arriveDateText.setText(getContext().getResources().getString(R.string.arrive_label) + " " + dateFormat.format(schedule.getArrivalDate()));

        TextView arriveTimeText = (TextView) convertView.findViewById(R.id.arrive_time);
        arriveTimeText.setTypeface(roboto);
        arriveTimeText.setText(timeFormat.format(schedule.getArrivalDate()));

        TextView tripDurationText = (TextView) convertView.findViewById(R.id.trip_duration);
        tripDurationText.setTypeface(roboto);
        // The first time a view is seen its layout text size, in pixels, is stored under its own
        // id as a tag, because later binds may switch it to 14sp and the zero-day case needs the
        // original size back.
        if (tripDurationText.getTag(R.id.trip_duration) == null) {
            tripDurationText.setTag(R.id.trip_duration, tripDurationText.getTextSize());
        }

        totalFareText = (TextView) convertView.findViewById(R.id.total_fare);
        totalFareText.setTypeface(roboto_bold);

        TextView iconLayout = (TextView) convertView.findViewById(R.id.icon_layout);
        View divider1 = (View) convertView.findViewById(R.id.divider1);

        // Only departure rows bind the dollar, cents and fare type views; in a return adapter
        // totalFareDecimalText is never assigned and stays null, which the font scale code below
        // checks.
        if (departure) {
            dollarIconText = (TextView) convertView.findViewById(R.id.dollar_icon);
            dollarIconText.setTypeface(roboto);

            totalFareDecimalText = (TextView) convertView.findViewById(R.id.total_fare_decimal);
            totalFareDecimalText.setTypeface(roboto);

            TextView fareTypeText = (TextView) convertView.findViewById(R.id.fare_type);
            fareTypeText.setTypeface(roboto_italic);

            LinearLayout fareLayout = (LinearLayout) convertView.findViewById(R.id.fare_layout);

            // A row is offered only when its free seats cover every passenger and the filtered
            // fare is above zero; with 3 passengers and 2 seats, or a zero fare, the row gets the
            // unavailable box, a disabled button and hidden price views.
            if (schedule.getSeatsAvailable() >= appParameters.getTotalPassengers()
                    && !(filteredFare.getTotal() <= 0)) {
                fareLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.container_departure));
                selectScheduleButton.setText(getContext().getResources().getString(R.string.departure_button));
                selectScheduleButton.setEnabled(true);

                totalFareText.setVisibility(View.VISIBLE);
                totalFareDecimalText.setVisibility(View.VISIBLE);
                dollarIconText.setVisibility(View.VISIBLE);
                fareTypeText.setVisibility(View.VISIBLE);

                nbrPassengersText.setVisibility(View.VISIBLE);

                iconLayout.setVisibility(View.VISIBLE);
                divider1.setVisibility(View.VISIBLE);

                departureDateText.setTextColor(getContext().getResources().getColor(R.color.GreyhoundDkGrey));
                arriveDateText.setTextColor(getContext().getResources().getColor(R.color.GreyhoundDkGrey));
                totalTravelTimeLabel.setTextColor(getContext().getResources().getColor(R.color.GreyhoundDkGrey));
                totalTravelTimeLabel.setTypeface(roboto_bold);

                totalFareText.setText(schedule.getTotalFareAsDollar(filteredFare));
                totalFareDecimalText.setText(schedule.getTotalFareAsCents(filteredFare));
                if (filteredFare.isRefundable()) {
                    fareTypeText.setText(Utility.lookupCode(context, "refundable"));
                } else {
                    fareTypeText.setText(Utility.lookupCode(context, "non-refundable"));
                }

            } else {
                fareLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.gfx_results_not_available_box));
                selectScheduleButton.setText(getContext().getResources().getString(R.string.not_available));
                selectScheduleButton.setEnabled(false);

                totalFareText.setVisibility(View.INVISIBLE);
                totalFareDecimalText.setVisibility(View.INVISIBLE);
                dollarIconText.setVisibility(View.INVISIBLE);
                fareTypeText.setVisibility(View.INVISIBLE);

                nbrPassengersText.setVisibility(View.INVISIBLE);

                iconLayout.setVisibility(View.INVISIBLE);
                divider1.setVisibility(View.INVISIBLE);

                departureDateText.setTextColor(getContext().getResources().getColor(R.color.Black));
                arriveDateText.setTextColor(getContext().getResources().getColor(R.color.Black));
                totalTravelTimeLabel.setTextColor(getContext().getResources().getColor(R.color.Black));
                totalTravelTimeLabel.setTypeface(roboto);
            }
        }

        final Button showDetailsButton = (Button) convertView.findViewById(R.id.show_details);
        showDetailsButton.setTypeface(roboto);

        final ViewPager detailsViewPager = (ViewPager) convertView.findViewById(R.id.details_view_pager);

        // Picks one of eight background drawables from the express, transfer and meal flags; every
        // combination of the three flags sets a drawable, so a recycled view never keeps the
        // previous row's icon.
        if (schedule.isExpress()) {
            if (schedule.hasTransfers()) {
                if (schedule.hasMeals()) {
                    iconLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.express_transfer_meals_wifi));
                } else {
                    iconLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.express_transfer_wifi));
                }
            } else {
                if (schedule.hasMeals()) {
                    iconLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.express_meals_wifi));
                } else {
                    iconLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.express_wifi));
                }
            }
        } else {
            if (schedule.hasMeals()) {
                if (schedule.hasTransfers()) {
                    iconLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.transfer_meals_wifi));
                } else {
                    iconLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.meals_wifi));
                }
            } else {
                if (schedule.hasTransfers()) {
                    iconLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.transfer_wifi));
                } else {
                    iconLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.icon_wifi));
                }
            }
        }

        // The string resource is chosen by the day count, 0, 1 or more. For 0 days, 5 hours and 30
        // minutes, message1 gets 5 and 30 and the text size stored in the tag is restored; one day
        // or more switches to 14sp.
        if (schedule.getDurationDays() == 0) {
            SpannableString tripDurationMessage = new SpannableString(getContext().getResources().getString(R.string.trip_duration_message1,
                    schedule.getDurationHours(),
                    schedule.getDurationMinutes()));
            tripDurationText.setText(tripDurationMessage);
            tripDurationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) tripDurationText.getTag(R.id.trip_duration));
        } else if (schedule.getDurationDays() == 1) {
            SpannableString tripDurationMessage = new SpannableString(getContext().getResources().getString(R.string.trip_duration_message2,
                    schedule.getDurationDays(),
                    schedule.getDurationHours(),
                    schedule.getDurationMinutes()));
            tripDurationText.setText(tripDurationMessage);
            tripDurationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            SpannableString tripDurationMessage = new SpannableString(getContext().getResources().getString(R.string.trip_duration_message3,
                    schedule.getDurationDays(),
                    schedule.getDurationHours(),
                    schedule.getDurationMinutes()));
            tripDurationText.setText(tripDurationMessage);
            tripDurationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        // The passenger line combines the looked-up name of the trip's return type with the total
        // passenger count from AppParameters.
        SpannableString totalFareMessage = new SpannableString(getContext().getResources().getString(R.string.total_fare_message,
                Utility.lookupCode(getContext(), getAppParameters().getReturnType()),
                getAppParameters().getTotalPassengers()));

        nbrPassengersText.setText(totalFareMessage);

        final RelativeLayout detailViewPagerLayout = (RelativeLayout) convertView.findViewById(R.id.details_view_pager_layout);

        // The button label doubles as row state: the handler reads the current text and compares
        // it with string resources to decide whether this tap selects or deselects.
        selectScheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String currentText = selectScheduleButton.getText().toString();

                if (departure) {
                    // Tapping a row other than the picked one first asks the parent fragment to
                    // clear its rows' selection; the cast requires the parent to be a
                    // SelectDepartureFragment.
                    if(position != currentRowSelected){
                        SelectDepartureFragment departureFragment=(SelectDepartureFragment)parentFragment;
                        departureFragment.clearRowsOfSelection();
                    }

                    // For example, tapping row 3 while it shows the departure label changes it to
                    // the selected label, stores the filtered fare on the schedule, sets
                    // currentRowSelected to 3 and saves the schedule as the departure; a second
                    // tap sees the selected label and undoes all of that. An unavailable label
                    // matches neither branch, so the tap does nothing.
                    if (getContext().getResources().getString(R.string.departure_button).equals(currentText)) {
                        selectScheduleButton.setText(getContext().getResources().getString(R.string.selected));
                        schedule.setCurrentFare(filteredFare);
                        currentRowSelected = position;
                        appParameters.setDeparture(schedule);
                    } else if (!getContext().getResources().getString(R.string.not_available).equals(currentText)) {
                        selectScheduleButton.setText(getContext().getResources().getString(R.string.departure_button));
                        currentRowSelected = -1;
                        appParameters.setDeparture(null);
                    }
                } else {
                    // Same rule as the departure branch, but with a SelectReturnFragment parent;
                    // there is no unavailable state here, so any label other than the return label
                    // counts as selected and a tap clears it.
                    if(position != currentRowSelected){
                        SelectReturnFragment returnFragment=(SelectReturnFragment)parentFragment;
                        returnFragment.clearRowsOfSelection();
                    }
                    // Unlike the departure branch, no fare is stored on the schedule before it is
                    // saved as the return schedule.
                    if (getContext().getResources().getString(R.string.return_button).equals(currentText)) {
                        selectScheduleButton.setText(getContext().getResources().getString(R.string.selected));
                        currentRowSelected = position;
                        appParameters.setReturnSchedule(schedule);
                    } else {
                        selectScheduleButton.setText(getContext().getResources().getString(R.string.return_button));
                        currentRowSelected = -1;
                        appParameters.setReturnSchedule(null);
                    }
                }
            }
        });

        showDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label decides the action, and the position is added to or removed
                // from currentDetailsSelected so the panel's state survives view recycling.
                if (showDetailsButton.getText().equals(context.getResources().getString(R.string.details))) {
                    showDetails(schedule, detailsViewPager, detailViewPagerLayout, showDetailsButton);
                    currentDetailsSelected.add(position);
                } else {
                    hideDetails(detailsViewPager, detailViewPagerLayout, showDetailsButton);
                    currentDetailsSelected.remove(position);
                }
            }
        });

        // A recycled view may still show another row's open panel; it is reopened for positions in
        // the set, and a view whose button still reads the hide label is collapsed back.
        if (currentDetailsSelected.contains(position)) {
            showDetails(schedule, detailsViewPager, detailViewPagerLayout, showDetailsButton);
        } else if (showDetailsButton.getText().equals(context.getResources().getString(R.string.hide_details))) {
            hideDetails(detailsViewPager, detailViewPagerLayout, showDetailsButton);
        }

        // When the system font scale is above 1, the button, fare, time and duration texts are set
        // to fixed dimension sizes instead. This runs after the duration sizing above, so it
        // overrides both the restored size and the 14sp value.
        float scale = context.getResources().getConfiguration().fontScale;
        if (scale > 1) {
            selectScheduleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.xxxxxsmall_textsize));
            showDetailsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.xxxxxsmall_textsize));

            // The fare number gets a larger size in departure rows than in return rows.
            if (totalFareText != null) {
                if (departure) {
                    totalFareText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.large_textsize));
                } else {
                    totalFareText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.medium_textsize));
                }
            }
            // Non-null only after a departure row has been bound, which is also when
            // dollarIconText is set, so both are resized together.
            if(totalFareDecimalText!=null){
                totalFareDecimalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.xxxsmall_textsize));
                dollarIconText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.xxxsmall_textsize));
            }
            departureTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.xxxsmall_textsize));
            arriveTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.xxxsmall_textsize));
            totalTravelTimeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.xxxxsmall_textsize));
            tripDurationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.xxxsmall_textsize));
        }

        // Recycled views can still show the label of the row they last held, so the label is
        // rebuilt from currentRowSelected. The departure check here uses the same seat and fare
        // test as above.
        if (currentRowSelected > -1) {
            // Rows other than the picked one get the plain label back, which for departures
            // repeats the seat and fare test so an unavailable row keeps its unavailable label.
            if (currentRowSelected != position) {
                if (departure) {
                    if (schedule.getSeatsAvailable() >= appParameters.getTotalPassengers()
                            && filteredFare.getTotal() > 0) {
                        selectScheduleButton.setText(getContext().getResources().getString(R.string.departure_button));
                    } else {
                        selectScheduleButton.setText(getContext().getResources().getString(R.string.not_available));
                    }
                } else {
                    selectScheduleButton.setText(getContext().getResources().getString(R.string.return_button));
                }
            } else {
                // The picked departure row checks only that the fare is above zero, not seats,
                // before showing the selected label.
                if (departure) {
                    if (filteredFare.getTotal() > 0) {
                        selectScheduleButton.setText(getContext().getResources().getString(R.string.selected));
                    } else {
                        selectScheduleButton.setText(getContext().getResources().getString(R.string.not_available));
                    }
                } else {
                    selectScheduleButton.setText(getContext().getResources().getString(R.string.selected));
                }
            }
        } else if (!departure) {
            selectScheduleButton.setText(getContext().getResources().getString(R.string.return_button));
        }

        return convertView;
    }

    /**
     * Collapses the panel: drops the pager's child views, gives it a wrap-content height below the
     * details button, restores the details label and sets a white background, so the next tap on
     * the button shows details again.
     */
    private void hideDetails(ViewPager detailsViewPager, RelativeLayout detailViewPagerLayout, Button showDetailsButton) {
        detailsViewPager.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.show_details);
        detailsViewPager.setLayoutParams(layoutParams);
        showDetailsButton.setText(context.getResources().getString(R.string.details));
        detailViewPagerLayout.setBackgroundColor(getContext().getResources().getColor(R.color.White));
    }

    public void setCurrentFilter(int currentFilter) {
        this.currentFilter = currentFilter;
    }

    /**
     * The list is stored as given, and nothing here redraws the rows, so the caller must refresh
     * the list after replacing it.
     */
    public void setScheduleList(ArrayList<Schedule> schedules) {
        this.schedules = schedules;
    }

    /**
     * Builds a new pager adapter from the schedule's stops on every call, including each rebind of
     * an expanded row, then sets a fixed pager height below the details button.
     */
    private void showDetails(Schedule schedule, ViewPager detailsViewPager, RelativeLayout detailViewPagerLayout, Button showDetailsButton) {
        ScheduleDetailPagerAdapter pagerAdapter = new ScheduleDetailPagerAdapter(context, schedule.getStops());
        detailsViewPager.setAdapter(pagerAdapter);
        detailsViewPager.setPageMargin(15);
        detailsViewPager.setPageMarginDrawable(R.color.GreyhoundLtGrey);
        ViewGroup.LayoutParams layoutParams = detailsViewPager.getLayoutParams();
        float scale = context.getResources().getConfiguration().fontScale;
        int dimenValue = 0;
        // The height depends on stop count and font scale: for example 3 stops at font scale 1.15
        // gives schedule_detail_height_more_lf, while 2 stops at scale 1.0 gives
        // schedule_detail_height_two.
        if (schedule.getStops().size() > 2) {
            if (scale > 1) {
                dimenValue = (int) getContext().getResources().getDimension(R.dimen.schedule_detail_height_more_lf);
            } else {
                dimenValue = (int) getContext().getResources().getDimension(R.dimen.schedule_detail_height_more);
            }
        } else {
            if (scale > 1) {
                dimenValue = (int) getContext().getResources().getDimension(R.dimen.schedule_detail_height_two_lf);
            } else {
                dimenValue = (int) getContext().getResources().getDimension(R.dimen.schedule_detail_height_two);
            }
        }
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dimenValue);
        layoutParams1.addRule(RelativeLayout.BELOW, R.id.show_details);
        detailsViewPager.setLayoutParams(layoutParams1);
        // The hide label is what the details click handler and getView read to tell that this
        // panel is open; the grey background and 15-pixel padding are removed or replaced by
        // hideDetails only through the background color it sets.
        showDetailsButton.setText(context.getResources().getString(R.string.hide_details));
        detailViewPagerLayout.setBackgroundColor(getContext().getResources().getColor(R.color.GreyhoundLtGrey));
        detailViewPagerLayout.setPadding(15, 15, 15, 15);
    }
}
