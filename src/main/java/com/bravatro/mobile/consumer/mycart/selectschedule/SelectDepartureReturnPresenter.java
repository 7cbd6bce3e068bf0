/*
 * Lists the schedules for one leg of the booking. start derives the leg from the booking's current
 * screen, swaps the stations for the return leg and lays out a few days around the chosen one.
 * onDateSelected stores the day on the booking and sends one search. Its reply fills the calendar
 * cells and keeps the day's schedules, which showList filters by fare and sorts on each change.
 * Choosing a schedule records it and moves the booking's current screen to the return step or the
 * itinerary. Only the newest search's reply is applied, and detachView cancels it.
 */
package com.bravatro.mobile.consumer.mycart.selectschedule;

import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.LegacyApiService;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.services.model.esb.responses.EsbResponse;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import location.CalendarEvent;
import model.AppParameters;
import model.CalendarDate;
import model.Fare;
import model.Schedule;
import passenger.DiscountPassenger;
import response.ScheduleSearchData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.DateUtils;
import ui.FindFaresMode;
import ui.MoneyFormatter;

/**
 * The departures (or, on the return step, the returns) of the trip being booked: searches the
 * chosen day and the days around it, filters by fare, sorts, and takes the chosen schedule on to
 * the return step or the itinerary. The leg follows the booking's current screen.
 */
public class SelectDepartureReturnPresenter {

    /** Sort orders, as the sort page lists them. */
    static final int SORT_EARLIEST = 0;
    static final int SORT_CHEAPEST = 1;
    /**
     * comparator treats any value other than SORT_CHEAPEST and SORT_FASTEST as earliest first.
     */
    static final int SORT_FASTEST = 2;

    /** Calendar cell states (CalendarCellView.setState). */
    private static final int CELL_PRICE = 0;
    private static final int CELL_SOLD_OUT = 4;
    private static final int CELL_NO_ROUTES = 6;
    private static final int CELL_LOADING = 8;

    /** Days shown before and after the chosen day. */
    private static final int CALENDAR_DAYS_AROUND = 3;

    private final EsbApiService esbApiService;
    private final LegacyApiService legacyApiService;

    private SelectDepartureReturnView view;
    private AppParameters booking;
    /**
     * Set by start; it decides which booking date and trip are read and written, and which way
     * from and to run.
     */
    private boolean returnLeg;
    /**
     * The last search's schedules, unfiltered; showList rebuilds the shown list from them on each
     * filter or sort change, with no new request.
     */
    private List<Schedule> daySchedules = new ArrayList<>();
    private int fareFilter = Schedule.FARE_LOWEST;
    private int sortOrder = SORT_EARLIEST;
    /**
     * Only the newest search; both callbacks compare their call with this to drop replies from
     * searches that were replaced.
     */
    private Call<EsbResponse<ScheduleSearchData>> pending;
    /**
     * Kept so onErrorConfirmed can repeat the same search.
     */
    private CalendarDate selectedDate;

    public SelectDepartureReturnPresenter(EsbApiService esbApiService, LegacyApiService legacyApiService) {
        this.esbApiService = esbApiService;
        this.legacyApiService = legacyApiService;
    }

    public void setParameters(AppParameters booking) {
        this.booking = booking;
    }

    public void bindBooking(AppParameters booking) {
        setParameters(booking);
    }

    public void attachView(SelectDepartureReturnView view) {
        this.view = view;
    }

    public void detachView() {
        if (pending != null) {
            pending.cancel();
            pending = null;
        }
        view = null;
    }

    /** Shows the leg's stations and days; selecting the chosen day loads its schedules. */
    public void start() {
        // A null current screen counts as the departure leg.
        returnLeg = booking.getCurrentScreen() != null && booking.getCurrentScreen().startsWith("SelectOwpReturn");
        view.setReturnTitle(returnLeg);
        view.initAdapter(!returnLeg);
        view.showLocations(from(), to());

        CalendarDate today = new CalendarDate(new Date());
        CalendarDate day = returnLeg ? booking.getReturnDate() : booking.getDepartureDate();
        // Only the departure leg is moved to today; a past return date is left as it is.
        if (!returnLeg && day.isBefore(today)) {
            // The trip's day has passed (a search kept from earlier): today's departures instead.
            day = today;
            booking.setDepartureDate(today);
            booking.setShowDatePushMessage(true);
        }
        CalendarDate first = returnLeg ? booking.getDepartureDate() : today;
        Set<CalendarDate> days = new LinkedHashSet<>();
        // Days before first are skipped. E.g. on the departure leg, with tomorrow chosen, the loop
        // covers two days before today through five days after today; the two past days drop,
        // leaving five. LinkedHashSet keeps the days in ascending order.
        for (int i = -CALENDAR_DAYS_AROUND; i <= CALENDAR_DAYS_AROUND; i++) {
            CalendarDate calendarDay = day.plusDays(i);
            if (!calendarDay.isBefore(first)) {
                days.add(calendarDay);
                // Each listed day shows as loading until a search reply sets its price or another
                // state.
                view.setCellState(calendarDay, CELL_LOADING);
            }
        }
        view.setDates(days, day);
    }

    public void restoreState() {
        showList();
    }

    public void setShowDatePushMessage(boolean show) {
        booking.setShowDatePushMessage(show);
    }

    public void setDatePushPending(boolean pending) {
        setShowDatePushMessage(pending);
    }

    /** Loads the schedules of the day and the lowest fares of the days around it. */
    public void onDateSelected(CalendarDate date) {
        // A null date, as from onErrorConfirmed before any day was chosen, is ignored.
        if (view == null || date == null) {
            return;
        }
        selectedDate = date;
        if (returnLeg) {
            booking.setReturnDate(date);
        } else {
            booking.setDepartureDate(date);
        }
        // The older call is cancelled. Its onFailure returns because it is cancelled, and a reply
        // that still arrives fails the call != pending check.
        if (pending != null) {
            pending.cancel();
        }
        view.showLoadingAndScroll();
        // A discount code is sent only for a DiscountPassenger; otherwise null goes in its place.
        DiscountPassenger discount = booking.getDiscount() instanceof DiscountPassenger ? (DiscountPassenger) booking.getDiscount() : null;
        String day = DateUtils.formatRequestDay(date);
        String discountCode = discount == null ? null : discount.getTypeCode();
        pending = FirebaseRemoteConfig.getInstance().getBoolean("ESB_Endpoints")
                ? esbApiService.searchSchedules(from().getId(), to().getId(), day, booking.getAdultCount(),
                        booking.getChildCount(), booking.getSeniorCount(), discountCode)
                : legacyApiService.searchSchedules(from().getId(), to().getId(), day, booking.getAdultCount(),
                        booking.getChildCount(), booking.getSeniorCount(), discountCode);
        pending.enqueue(new Callback<EsbResponse<ScheduleSearchData>>() {
            @Override
            public void onResponse(Call<EsbResponse<ScheduleSearchData>> call, Response<EsbResponse<ScheduleSearchData>> response) {
                // Also drops a reply from an older search that completed before the cancel took
                // effect.
                if (view == null || call != pending) {
                    return;
                }
                pending = null;
                view.hideLoading();
                EsbResponse<ScheduleSearchData> body = response.body();
                // Any of these outcomes shows the error dialog; onErrorConfirmed then repeats the
                // search for the same day.
                if (!response.isSuccessful() || body == null || !"Success".equals(body.getStatus()) || body.getData() == null) {
                    view.showErrorDialog(R.string.schedule_network_error);
                    return;
                }
                showSearch(body.getData());
            }

            @Override
            public void onFailure(Call<EsbResponse<ScheduleSearchData>> call, Throwable t) {
                if (view == null || call.isCanceled() || call != pending) {
                    return;
                }
                pending = null;
                view.hideLoading();
                view.showErrorDialog(R.string.schedule_network_error);
            }
        });
    }

    private void showSearch(ScheduleSearchData data) {
        // Calendar days arrive as yyyy-MM-dd, parsed with the US locale; an unparsable day is
        // skipped, so its cell keeps whatever state it had.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        if (data.getCalendar() != null) {
            for (ScheduleSearchData.CalendarDay day : data.getCalendar()) {
                CalendarDate date;
                try {
                    date = new CalendarDate(format.parse(day.date));
                } catch (ParseException e) {
                    continue;
                }
                // A lowest fare means a priced cell; without one, the soldOut flag chooses between
                // the sold-out and no-routes cells.
                if (day.lowestFare != null) {
                    view.setCellStateWithPrice(date, CELL_PRICE, day.lowestFare);
                } else {
                    view.setCellState(date, day.soldOut ? CELL_SOLD_OUT : CELL_NO_ROUTES);
                }
            }
        }
        daySchedules = data.getSchedules() == null ? new ArrayList<>() : data.getSchedules();
        // Starts true only for a non-empty list, then is ANDed with each schedule. E.g. three
        // schedules with one still on sale give false, so the banner is hidden. An empty list gets
        // the no-schedules message instead.
        boolean allSoldOut = !daySchedules.isEmpty();
        for (Schedule schedule : daySchedules) {
            allSoldOut &= schedule.isSoldOut();
        }
        if (daySchedules.isEmpty()) {
            view.showSoldOutMessage(R.string.no_schedules_for_date, true);
        } else if (allSoldOut) {
            view.showSoldOut(returnLeg);
        } else {
            view.hideSoldOut();
        }
        showList();
    }

    /** The day's schedules that have the filtered fare, in the chosen order. */
    private void showList() {
        List<Schedule> shown = new ArrayList<>();
        for (Schedule schedule : daySchedules) {
            // A schedule is kept only if it offers the filtered fare type; sold-out ones with that
            // fare stay in the list.
            if (schedule.getFare(fareFilter) != null) {
                shown.add(schedule);
            }
        }
        shown.sort(comparator(sortOrder));
        view.setFareType(fareFilter);
        // The leg's previously chosen schedule, passed so the list can mark it.
        Schedule chosen = returnLeg ? booking.getReturnTrip() : booking.getDepartTrip();
        view.setSelectedSchedule(chosen);
        view.showSchedules(shown);
        // This separates a day that has schedules but none with this fare from a day with no
        // schedules at all.
        if (shown.isEmpty() && !daySchedules.isEmpty()) {
            view.showSoldOutMessage(R.string.no_schedules_for_fare, false);
        }
    }

    private Comparator<Schedule> comparator(int order) {
        switch (order) {
            case SORT_CHEAPEST:
                return Comparator.comparingDouble(this::price);
            case SORT_FASTEST:
                return Comparator.comparingInt(Schedule::getDuration);
            default:
                // Used for SORT_EARLIEST and any unknown order: departures by parsed departure
                // time.
                return Comparator.comparing(schedule -> DateUtils.parseDateTime(schedule.getDepartureTime()));
        }
    }

    /** The schedule's price under the filter; sold-out schedules and those without it go last. */
    private double price(Schedule schedule) {
        Fare fare = schedule.getFare(fareFilter);
        // E.g. a 49.99 fare gives 49.99. Sold out or no fare gives Double.MAX_VALUE, which sorts
        // after every priced schedule.
        return fare == null || schedule.isSoldOut() ? Double.MAX_VALUE : fare.getAmount();
    }

    public void onFareFilterSelected(int filter) {
        fareFilter = filter;
        view.updateFareType(filter);
        showList();
    }

    public void onSortSelected(int order) {
        sortOrder = order;
        showList();
    }

    public void onSortOrderSelected(int order) {
        onSortSelected(order);
    }

    public void onFilterClicked() {
        view.openFareFilter(fareFilter);
    }

    public void onFilterRequested() {
        onFilterClicked();
    }

    /** The sort page, with the earliest departure, lowest price and shortest trip of the list. */
    public void onSortClicked() {
        // Uses the list the view is showing, already filtered. The empty check ensures that each
        // min(...).get() finds an element.
        List<Schedule> shown = view.getSchedules();
        if (shown.isEmpty()) {
            return;
        }
        Schedule earliest = shown.stream().min(comparator(SORT_EARLIEST)).get();
        Schedule cheapest = shown.stream().min(comparator(SORT_CHEAPEST)).get();
        Schedule fastest = shown.stream().min(comparator(SORT_FASTEST)).get();
        String time = DateUtils.formatTime(DateUtils.parseDateTime(earliest.getDepartureTime()));
        Fare fare = cheapest.getFare(fareFilter);
        // Rounded up to whole dollars, e.g. 49.01 becomes "$50".
        String price = fare == null ? "" : "$" + MoneyFormatter.formatPrice(Math.ceil(fare.getAmount()));
        // The two ints add before the string joins: 1 day, 2 hours and 15 minutes gives 2 + 24 =
        // 26, so the label reads "26h 15m".
        String duration = fastest.getDurationHours() + (fastest.getDurationDays() * 24) + "h " + fastest.getDurationMinutes() + "m";
        view.openSortPage(sortOrder, time, price, duration);
    }

    public void onSortRequested() {
        onSortClicked();
    }

    /**
     * Takes the schedule and fare for this leg; a round trip's departure leads to the return step,
     * else to the itinerary. Sold-out schedules can't be chosen.
     */
    public void onScheduleSelected(Schedule schedule, Fare fare) {
        if (schedule.isSoldOut() || fare == null) {
            view.showErrorMessage(R.string.schedule_sold_out);
            return;
        }
        // The fare is stored on the schedule itself; ConfirmItineraryPresenter reads it back
        // through getSelectedFare.
        schedule.setSelectedFare(fare);
        String next;
        if (returnLeg) {
            booking.setReturnTrip(schedule);
            next = "ConfirmItinerary";
        } else {
            booking.setDepartTrip(schedule);
            // A new departure clears any earlier return, so the return must be chosen again.
            booking.setReturnTrip(null);
            // A one-way trip goes to the itinerary. A round trip goes to a return screen named by
            // the find-fares mode; its "SelectOwpReturn" prefix makes start pick the return leg.
            next = !booking.isRoundTrip() ? "ConfirmItinerary"
                    : booking.getFindFaresMode() == FindFaresMode.PRIMARY ? "SelectOwpReturn" : "SelectOwpReturn2";
        }
        booking.setCurrentScreen(next);
        view.navigateTo(next, 2);
    }

    public void onFareSelected(Schedule schedule, Fare fare) {
        onScheduleSelected(schedule, fare);
    }

    /** Shows the leaving station on the map. */
    public void onOriginClicked() {
        view.openLocation(from());
    }

    public void onOriginSelected() {
        onOriginClicked();
    }

    public void onDestinationClicked() {
        view.openLocation(to());
    }

    /** After a failed search, the day is searched again. */
    public void onErrorConfirmed() {
        // Repeats the last day's search; if no day was chosen yet, onDateSelected ignores the
        // null.
        onDateSelected(selectedDate);
    }

    public void onLoadingCancelled() {
        if (pending != null) {
            // Cancelling makes the call's onFailure return without showing the error dialog.
            pending.cancel();
            pending = null;
        }
        view.hideLoading();
    }

    public void onRequestCancelled() {
        onLoadingCancelled();
    }

    private CalendarEvent from() {
        // The return leg runs from the booking's destination back to its origin; to mirrors this.
        return returnLeg ? booking.getDestination() : booking.getOrigin();
    }

    private CalendarEvent to() {
        return returnLeg ? booking.getOrigin() : booking.getDestination();
    }
}
