/*
 * Backs a list of trip schedules. Each Schedule is wrapped in a ScheduleRow that records whether
 * its details panel is hidden, loading, in error or listing, whether its details are loaded,
 * failed or pending, and whether fare types are expanded. getView binds a reused ViewHolder from
 * that row state. The show-details tap goes through toggleDetails, which shows cached details or a
 * stored error, or calls loadDetails to enqueue a request whose result DetailCallback writes back
 * onto the row. DetailCallback touches the views only if dataVersion (bumped by every
 * notifyDataSetChanged) and holder.position still match the values captured when the request was
 * sent. setSchedules or addSchedule must run before the list is drawn, because rows starts out
 * null.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.Fare;
import model.FareOptions;
import model.Schedule;

import network.OfflineException;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.mycart.FareInformationActivity;
import com.bravatro.mobile.consumer.mycart.selectschedule.SelectDepartureReturn2Fragment;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.LegacyApiService;

import ui.DateUtils;
import ui.MoneyFormatter;
import ui.StringUtils;

import response.ScheduleResponse;
import schedule.ScheduleDetail;

import androidx.core.content.ContextCompat;

import retrofit2.Call;

public class ScheduleAdapter2 extends BaseAdapter {

    /**
     * Created once from the constructor's context. It inflates search_departure_row2 only when the
     * list offers no view to reuse.
     */
    private LayoutInflater inflater;
    /**
     * Stays null until setSchedules or addSchedule runs. getCount treats null as an empty list;
     * getItem, getView, getSchedules and the view-all listener index the list directly.
     */
    private List<ScheduleRow> rows;
    /**
     * Package-visible so that DetailCallback can read strings from it when it sets error text and
     * button labels.
     */
    Context context;
    /**
     * Used for the details request when the ESB_Endpoints remote config flag is false; esbService
     * is used when it is true.
     */
    private LegacyApiService service;
    /**
     * The four typefaces are loaded from assets once, in the constructor, and reapplied to every
     * holder on each getView. This way a reused row never keeps fonts from a different binding
     * path.
     */
    private Typeface boldTypeface;
    private Typeface mediumTypeface;
    private Typeface bookTypeface;
    private Typeface robotoTypeface;
    /**
     * Callbacks reach it only when it is a SelectDepartureReturn2Fragment. For any other fragment
     * the select, station-link and scroll actions change only local state.
     */
    private Fragment fragment;
    /**
     * Set by the select button or by setSelectedSchedule. Each row compares itself against it with
     * isSameSchedule to choose between the book and selected button looks.
     */
    private Schedule selectedSchedule;
    private EsbApiService esbService;
    /**
     * Chooses the searchType sent with details requests: true sends 1 and false sends 2.
     */
    private boolean departure;

    // Stores the latest data version
    // This is incremented every notifyDataSetChanged to prevent async ops from setting stale state.
    int dataVersion;
    /**
     * Default fare type for any schedule that has no selected fare. getView passes it to
     * getFareForType; setFareType changes it and clears every selected fare so that the new
     * default takes effect.
     */
    private int fareType = 0;

    /**
     * Static, so all adapters share it. With the English locale it yields text such as "7:05 PM",
     * and bindTimes splits that on the space into the time and the AM/PM part.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm aa", Locale.ENGLISH);
    /**
     * Yields an English day name, month name and two-digit day. It is shared and converted to
     * Central time in the same way as timeFormat.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM dd", Locale.ENGLISH);

    static {
        // Departure and arrival times and dates are always rendered in Central time, whatever the
        // device zone is.
        timeFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        dateFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
    }

    /**
     * Keeps the services and fragment for later calls and prepares the inflater and fonts. No rows
     * exist until setSchedules or addSchedule is called.
     */
    public ScheduleAdapter2(Fragment fragment, Context context, boolean departure, EsbApiService esbService, LegacyApiService service) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fragment = fragment;
        this.departure = departure;
        this.esbService = esbService;
        this.service = service;
        boldTypeface = Typeface.createFromAsset(context.getAssets(), "gotham/Gotham-Bold.otf");
        mediumTypeface = Typeface.createFromAsset(context.getAssets(), "gotham/Gotham-Medium.otf");
        bookTypeface = Typeface.createFromAsset(context.getAssets(), "gotham/Gotham-Book.otf");
        robotoTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto/Roboto-Regular.ttf");
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view can be attached before any schedules
        // arrive.
        if (rows != null) {
            return rows.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Has no null check. DetailCallback checks position < getCount before calling this, then
        // compares the result by identity with its captured row to tell whether the list was
        // replaced in the meantime.
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so after setSchedules the same id can refer to a different
        // schedule.
        return position;
    }

    /**
     * Populates the row view for the schedule at the given position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Standard holder reuse: a new view is inflated and bound once and tagged with its holder;
        // a reused convertView hands back that holder through its tag.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_departure_row2, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Fonts are set on every bind, not only on inflation, so all rows get the same typefaces
        // whichever path produced the holder.
        holder.applyTypefaces(mediumTypeface, boldTypeface, bookTypeface, robotoTypeface);
        // Records which row this view now shows. DetailCallback compares the position it captured
        // with this value and skips updating a view that has since been reused for another row,
        // for example when row 2 scrolled away and its view now shows row 9.
        holder.position = position;
        final ScheduleRow row = rows.get(position);
        final Schedule schedule = row.getSchedule();

        // formatTime returns text such as "7:05 PM", which bindTimes splits into the time and
        // AM/PM views.
        holder.bindTimes(formatTime(schedule.getDepartureTime()), formatTime(schedule.getArrivalTime()));
        holder.bindDates(formatDate(schedule.getDepartureTime()), formatDate(schedule.getArrivalTime()));
        // The duration label includes a day part only when getTripDays is above zero; otherwise it
        // shows just hours and minutes.
        holder.bindDuration(context, schedule.getTripDays(), schedule.getTripHours(), schedule.getTripMinutes());
        holder.bindTransferInfo(context, schedule);
        holder.bindScheduleNumber(context, schedule.getScheduleNumber());
        holder.setExpress(schedule.isExpress());

        // Select the current fare type by default.
        if (schedule.getSelectedFare() == null) {
            // The first bind of a schedule picks the default through getFareForType(fareType). If
            // that returns null, the price check below falls through to the unavailable layout.
            schedule.setSelectedFare(schedule.getFareForType(fareType));
        }

        // Three price states, in this order: sold out wins; otherwise a selected fare whose amount
        // is below MAX_FARE_PRICE shows its price rounded up with Math.ceil (42.10 becomes 43.0
        // before formatting); otherwise the row shows as unavailable.
        if (schedule.isSoldOut()) {
            holder.showSoldOut();
        } else if ((schedule.getSelectedFare() != null && schedule.getSelectedFare().getAmount() < Schedule.MAX_FARE_PRICE)) {
            holder.showAvailable(context, MoneyFormatter.formatPrice(Math.ceil(schedule.getSelectedFare().getPrice())));
        } else {
            holder.showUnavailable(context);
        }
        // The reused view may still show another row's details panel, so the panel is rebuilt from
        // this row's detailState on every bind.
        bindDetailState(row, holder);
        holder.bindSeatsLeft(context, schedule);
        // Until some schedule has been selected, the select button keeps the text and background
        // set by the price-state call above.
        if (hasSelectedSchedule()) {
            holder.updateSelectButton(context, schedule, selectedSchedule);

        }
        holder.bindETicket(schedule);
        // The radio options are visible only when the row is expanded and not sold out; otherwise
        // the collapsed fare summary is shown.
        holder.bindFareTypes(context, row.isExpanded() && !schedule.isSoldOut(), schedule.getSelectedFare());

        // A final copy for the anonymous listeners below, so each listener works on the holder
        // bound for this position.
        final ViewHolder rowHolder = holder;

        // Listeners are replaced on every bind so that they capture this row's schedule and row,
        // not those of the row the view showed before.
        holder.selectScheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the selection and refreshes only this row's button; other rows take the
                // new state when they are next bound.
                setSelectedSchedule(schedule);
                rowHolder.updateSelectButton(context, schedule, selectedSchedule);
                if (fragment instanceof SelectDepartureReturn2Fragment) {
                    ((SelectDepartureReturn2Fragment) fragment).onScheduleClicked(schedule, schedule.getSelectedFare());
                }
            }
        });


        holder.btFareInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, FareInformationActivity.class));
            }
        });

        holder.showDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible spinner means a request for this row is still in flight. Returning
                // here stops a second tap from queueing another request.
                if (rowHolder.progressSpinner.getVisibility() == View.VISIBLE) {
                    //if the details are being loaded currently
                    return;
                }
                // Detail state 0 means the details are hidden.
                if (row.detailState() == 0) {
                    // Only the hidden state (0) opens the panel, through toggleDetails; every
                    // other state is treated as open and is closed on tap.
                    toggleDetails(row, rowHolder);
                } else {
                    // Closing sets detailState 0 but keeps the load state, so details that are
                    // already loaded show again without a request.
                    rowHolder.hideDetails(context);
                    row.setDetailState(0);
                }
            }
        });

        holder.findAStationLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment instanceof SelectDepartureReturn2Fragment) {
                    ((SelectDepartureReturn2Fragment) fragment).onOriginClicked();
                }
            }
        });

        // The checked option is bound while no listener is attached, so binding does not trigger
        // the listener or its notifyDataSetChanged. Sold-out rows keep their fare options hidden.
        holder.radioGroupFareTypeOptions.setOnCheckedChangeListener(null);
        // Runs between the two setOnCheckedChangeListener calls, so setChecked or clearCheck
        // inside bindSelectedFare cannot fire the fare listener.
        if (!schedule.isSoldOut()) {
            holder.bindSelectedFare(schedule.getSelectedFare());
        }
        // Fires when the user picks a fare option. It updates the schedule's selected fare and
        // redraws the list.
        holder.radioGroupFareTypeOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case acts only when its button really is checked. clearCheck reports the id
                // -1, which lands in default, and default acts only when economy is checked, so
                // clearing the group changes nothing here.
                switch (checkedId) {

                    case R.id.rad_bt_economy_extra: {
                        if (rowHolder.radBtEconomyExtra.isChecked()) {
                            schedule.setSelectedFare(schedule.getFareOptions().getEconomyExtra());
                            rowHolder.radBtEconomyExtra.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        }
                    }
                    break;


                    case R.id.rad_bt_flexible: {
                        if (rowHolder.radBtFlexible.isChecked()) {
                            schedule.setSelectedFare(schedule.getFareOptions().getFlexible());
                            rowHolder.radBtFlexible.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        }
                    }
                    break;
                    default: {
                        if (rowHolder.radBtEconomy.isChecked()) {
                            schedule.setSelectedFare(schedule.getFareOptions().getEconomy());
                            rowHolder.radBtEconomy.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        }
                    }
                    break;
                }
                // If the chosen option has no fare in FareOptions, the selection falls back to the
                // adapter-wide default fare type.
                if (schedule.getSelectedFare() == null) {
                    schedule.setSelectedFare(schedule.getFareForType(fareType));
                }
                // Recolours this row's prices at once. notifyDataSetChanged then rebinds all rows
                // and bumps dataVersion, so a details request already in flight will only store a
                // successful result and will not touch the views.
                rowHolder.bindFarePrices(schedule.getFareOptions(), schedule.getSelectedFare());
                notifyDataSetChanged();
            }
        });

        // The tag carries the position into the click handler, which uses it to ask the fragment
        // to scroll.
        holder.viewAllFareTypes.setTag(position);
        holder.viewAllFareTypes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expansion is switched for every row together, based on this row's current flag.
                // For example, tapping on a collapsed row expands all rows.
                boolean isExpanded = !row.expanded;
                for (int i = 0; i < rows.size(); i++) {
                    rows.get(i).expanded = isExpanded;
                }
                notifyDataSetChanged();

                if (v.getTag() != null) {
                    if (isExpanded) {
                        // The position comes from the tag set at bind time. Tapping on row 3 asks
                        // the fragment to scroll to position 4.
                        int currentPos = (int) v.getTag();
                        if (fragment != null && fragment instanceof SelectDepartureReturn2Fragment) {
                            ((SelectDepartureReturn2Fragment) fragment).scrollToPosition(currentPos + 1);
                        }
                    }
                }
                if (isExpanded) {
                    // Posted so that it runs after this click handler returns, giving the list a
                    // chance to rebind with the radio options shown before accessibility focus is
                    // sent to them.
                    Handler handler = new Handler();
                    handler.post(() -> accessibilityAccess());
                } else {
                    // When collapsing, focus goes back to the view-all toggle that was tapped.
                    v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }

            // Sends accessibility focus to whichever fare option is checked; if none is checked,
            // no event is sent.
            private void accessibilityAccess() {
                if (rowHolder.radBtEconomy.isChecked()) {
                    rowHolder.radBtEconomy.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                } else if (rowHolder.radBtEconomyExtra.isChecked()) {
                    rowHolder.radBtEconomyExtra.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                } else if (rowHolder.radBtFlexible.isChecked()) {
                    rowHolder.radBtFlexible.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        });

        // Sold-out rows keep their fare options hidden, so their prices are not bound.
        if (!schedule.isSoldOut()) {
            rowHolder.bindFarePrices(schedule.getFareOptions(), schedule.getSelectedFare());
        }
        // Both descriptions are built from text already placed in the views, so they have to stay
        // after all of the bind calls above.
        holder.setRouteContentDescription(context, schedule);
        holder.setFareContentDescription(context, row);
        return convertView;
    }

    /**
     * Rebuilds the details panel for a newly bound view from detailState: 0 hidden, 1 error, 2
     * loading, 3 list.
     */
    private void bindDetailState(ScheduleRow row, ViewHolder holder) {

        Schedule schedule = row.getSchedule();

        switch (row.detailState()) {
            case 0:
                // Hidden state.
                holder.hideDetails(context);
                // Hiding drops the stored error message, so a failed load goes back to pending.
                schedule.setDetailError(null);
                // Hiding a failed row moves it from failed (1) to pending (2). The next
                // show-details tap then reaches the pending case of toggleDetails and sends a
                // fresh request instead of showing the stale error.
                if (row.loadState() == 1) {
                    row.setLoadState(2);
                }
                break;
            case 1:
                // Error state.
                holder.showError(schedule.getDetailError());
                // In the error state the panel is open, so the button offers to hide it.
                holder.showDetailsButton.setText(context.getResources().getString(R.string.hide_details));
                break;
            case 2:
                // Loading state.
                holder.showLoading();
                break;
            case 3:
                // Details list state.
                holder.showDetailsList(context, schedule.getDetails());
                break;
        }
    }

    /**
     * Used to handle the logic of the loading of schedule details.
     *
     * If the details were loaded already, show them immediately. If loading failed, show the
     * stored error. If the details are still pending, start loading them.
     */
    private void toggleDetails(ScheduleRow row, ViewHolder holder) {
        Schedule schedule = row.getSchedule();

        switch (row.loadState()) {
            case 0:
                // Loaded: show the details list.
                holder.showDetailsList(context, schedule.getDetails());
                // Recording state 3 makes a later rebind of this row show the list again.
                row.setDetailState(3);
                break;
            case 1:
                // Load failed: show the error.
                row.setDetailState(1);
                holder.showError(schedule.getDetailError());
                // Matches what bindDetailState does for state 1, so an error shown by a tap and
                // one restored on rebind look the same.
                holder.showDetailsButton.setText(context.getResources().getString(R.string.hide_details));
                break;
            case 2:
                // Pending: start loading.
                row.setDetailState(2);
                loadDetails(row, holder);
                break;
        }
    }

    /**
     * Set the view to loading. Then send a request to load details. The callback should include the
     * data version to ensure it's processed properly.
     */
    final void loadDetails(final ScheduleRow row, final ViewHolder holder) {
        holder.showLoading();

        // The version is used to identify if the data has changed.
        final int version = dataVersion;

        // The position is used in case the adapter view has changed (scrolled off screen).
        final int position = holder.position;
        final Schedule schedule = row.getSchedule();

        Call<ScheduleResponse> request;
        // The remote config flag is read on every request, so switching it affects the next
        // details load without rebuilding the adapter. Both services take the same arguments:
        // locale code, schedule key, searchType and true.
        if (com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("ESB_Endpoints")) {
            request = this.esbService.getScheduleDetails(MoneyFormatter.getLocaleCode(context),
                    schedule.getScheduleKey(), searchType(), true);
        } else {
            request = this.service.getScheduleDetails(MoneyFormatter.getLocaleCode(context),
                    schedule.getScheduleKey(), searchType(), true);
        }
        // Retrofit's enqueue returns at once. On Android it calls DetailCallback on the main
        // thread, which lets that callback change the views.
        request.enqueue(new DetailCallback(this, version, row, schedule, position, holder));

    }

    /**
     * Maps a transport failure to a message. OfflineException is checked before IOException, so it
     * gets the offline text whatever its supertype; any other throwable gets the generic network
     * error.
     */
    final String errorMessage(Throwable t) {
        if (t instanceof OfflineException) {
            return context.getString(R.string.internet_offline_msg);
        } else if (t instanceof IOException) {
            return context.getString(R.string.schedule_network_error);
        }
        return context.getString(R.string.network_error);
    }

    /**
     * Maps a non-successful response body to a message. A null body gives an empty string, so the
     * error view shows no text.
     */
    final String responseErrorMessage(ScheduleResponse res) {
        if (res == null) {
            return "";
        }
        // Only error code 101003 gets the session-timeout message; every other code falls through
        // to the generic schedule error.
        if (101003 == res.getErrorCode()) {
            return context.getString(R.string.stops_session_timeout);
        }
        // All other errors are generic schedule errors.
        return context.getString(R.string.schedule_network_error);
    }

    private int searchType() {
        // SearchType 1 is Departure and 2 is Return.
        return departure ? 1 : 2;
    }

    private boolean hasSelectedSchedule() {
        return selectedSchedule != null;
    }

    /**
     * Success needs a non-null body, a status equal to "Success" (case-sensitive) and non-null
     * data. DetailCallback reads getData().getDetailList() only after this returns true.
     */
    final boolean isSuccessful(ScheduleResponse schedules) {
        return schedules != null && "Success".equals(schedules.getStatus()) && schedules.getData() != null;
    }

    /**
     * The parsed date is printed by the static dateFormat, so it appears in Central time whatever
     * the device zone.
     */
    private String formatDate(String sched_time) {
        Date date = DateUtils.parseDate(sched_time, true);
        return dateFormat.format(date);
    }

    /**
     * Produces text such as "7:05 PM" in Central time; bindTimes relies on the single space
     * between time and AM/PM.
     */
    private String formatTime(String sched_time) {
        Date date = DateUtils.parseDateTime(sched_time);
        return timeFormat.format(date);
    }

    /**
     * Hides every details panel but keeps load states, so loaded details reappear without a
     * request. Nothing is redrawn here; rows change when next bound, and a failed row then becomes
     * pending through bindDetailState.
     */
    public void resetDetailStates() {
        if (rows == null) {
            return;
        }

        for (ScheduleRow row : rows) {
            row.setDetailState(0);
        }
    }

    /**
     * Every redraw, including fare changes and expand toggles from the row listeners, bumps
     * dataVersion. Any response that was requested before the bump only stores successful data and
     * leaves the views alone.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        dataVersion++;
    }

    /**
     * Builds a new list on each call, in row order. rows must already be set.
     */
    public List<Schedule> getSchedules() {
        List<Schedule> schedules = new ArrayList<Schedule>();
        for (ScheduleRow row : rows) {
            schedules.add(row.getSchedule());
        }
        return schedules;
    }

    /**
     * Clearing each selected fare makes the next getView pick getFareForType with the new type.
     * The caller has to trigger a redraw to see the change.
     */
    public void setFareType(int fareType) {
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).getSchedule().setSelectedFare(null);
            }
        }
        this.fareType = fareType;
    }

    public void setSelectedSchedule(Schedule schedule) {
        selectedSchedule = schedule;
    }

    /**
     * Replaces all rows with new ones, so detail and expansion states start fresh (hidden,
     * collapsed). Schedules that already carry details start as loaded and open without a request.
     * Neither dataVersion nor the list view is updated here.
     */
    public void setSchedules(List<Schedule> schedules) {
        List<ScheduleRow> rows = new ArrayList<ScheduleRow>();

        for (Schedule schedule : schedules) {
            ScheduleRow row = new ScheduleRow();
            row.setSchedule(schedule);
            row.setDetailState(0);
            // Load state 2 means pending, 0 means already loaded.
            if (schedule.getDetails() == null) {
                row.setLoadState(2);
            } else {
                row.setLoadState(0);
            }
            rows.add(row);
        }

        this.rows = rows;
    }

    // Used to pass the schedule and expand status around the adapter.
    /** Adds a row for the schedule at the end; the caller redraws with notifyDataSetChanged. */
    public void addSchedule(Schedule schedule) {
        // Creates the list on first use, so addSchedule can be called without setSchedules.
        if (rows == null) {
            rows = new ArrayList<ScheduleRow>();
        }
        ScheduleRow row = new ScheduleRow();
        row.setSchedule(schedule);
        // The load state follows the same rule as setSchedules; detailState keeps its field
        // default of 0, the hidden state.
        row.setLoadState(schedule.getDetails() == null ? 2 : 0);
        rows.add(row);
    }

    /**
     * UI state kept beside each schedule. The private constructor means only the adapter creates
     * rows, always through setSchedules or addSchedule.
     */
    static class ScheduleRow {

        /**
         * Details panel state: 0 hidden, 1 error, 2 loading, 3 list. It is written by
         * toggleDetails, the show-details listener, DetailCallback and resetDetailStates.
         */
        private int detailState;
        /**
         * Details load state: 0 loaded, 1 failed, 2 pending. A failed load becomes pending when
         * its hidden panel is rebound.
         */
        private int loadState;
        private Schedule schedule;
        /**
         * The view-all listener reads and writes this directly and sets the same value on every
         * row, so all rows share one expansion state after any toggle.
         */
        private boolean expanded = false;

        private ScheduleRow() {
        }

        int loadState() {
            return loadState;
        }

        public Schedule getSchedule() {
            return schedule;
        }

        int detailState() {
            return detailState;
        }

        public boolean isExpanded() {
            return expanded;
        }

        void setLoadState(int state) {
            this.loadState = state;
        }

        public void setSchedule(Schedule schedule) {
            this.schedule = schedule;
        }

        void setDetailState(int state) {
            this.detailState = state;
        }
    }

    static class ViewHolder {
        @BindView(R.id.total_fare)
        TextView totalFareText;
        @BindView(R.id.sold_out)
        TextView soldoutText;
        @BindView(R.id.dollar_icon)
        TextView dollarIconText;
        @BindView(R.id.from_label)
        TextView fromLabel;
        @BindView(R.id.departure_time)
        TextView departureTimeText;
        @BindView(R.id.arrive_time)
        TextView arriveTimeText;
        @BindView(R.id.num_transfers_textview)
        TextView numTransfersText;
        @BindView(R.id.trip_duration)
        TextView tripDurationText;
        @BindView(R.id.super_number)
        TextView scheduleNumberText;
        @BindView(R.id.select_schedule)
        Button selectScheduleButton;
        @BindView(R.id.show_details)
        Button showDetailsButton;
        @BindView(R.id.details_recyclerview)
        RecyclerView detailsRecycler;
        @BindView(R.id.express_imageview)
        ImageView express;
        @BindView(R.id.details_view_layout)
        RelativeLayout detailViewPagerLayout;
        @BindView(R.id.details_progress_layout)
        LinearLayout progresslayout;
        @BindView(R.id.details_progress_bar)
        ProgressBar progressSpinner;
        @BindView(R.id.details_try_again_button)
        Button tryAgainButton;
        @BindView(R.id.details_error_text)
        TextView errorText;
        @BindView(R.id.e_ticket_banner)
        LinearLayout eTicketBanner;
        @BindView(R.id.e_ticket_title)
        TextView eTicketTitle;
        @BindView(R.id.e_ticket_body)
        TextView eTicketBody;
        @BindView(R.id.e_ticket_imageView)
        ImageView eTicketImage;
        @BindView(R.id.e_ticket_note)
        TextView eTicketNote;
        @BindView(R.id.buttonLayout)
        LinearLayout buttonLayout;
        @BindView(R.id.departure_time_lbl)
        TextView departureTimeLbl;
        @BindView(R.id.departure_date)
        TextView departureDate;
        @BindView(R.id.departure_time_am_pm)
        TextView departureTimeAmPm;
        @BindView(R.id.arrival_time_lbl)
        TextView arrivalTimeLbl;
        @BindView(R.id.arrival_date)
        TextView arrivalDate;
        @BindView(R.id.arrival_time_am_pm)
        TextView arrivalTimeAmPm;
        @BindView(R.id.fare_type)
        TextView fareType;
        @BindView(R.id.bt_fare_info)
        Button btFareInfo;
        @BindView(R.id.view_all_fare_types)
        TextView viewAllFareTypes;
        @BindView(R.id.find_a_station_link)
        TextView findAStationLink;
        @BindView(R.id.rg_far_type_options)
        RadioGroup radioGroupFareTypeOptions;
        @BindView(R.id.rad_bt_economy)
        RadioButton radBtEconomy;
        @BindView(R.id.rad_bt_economy_extra)
        RadioButton radBtEconomyExtra;
        @BindView(R.id.rad_bt_flexible)
        RadioButton radBtFlexible;
        @BindView(R.id.layout_price_view)
        RelativeLayout layoutPriceView;
        @BindView(R.id.linearFareTypeContainer)
        LinearLayout llFareTypeContainer;
        @BindView(R.id.ll_fare_unavailable)
        LinearLayout llFareUnavailable;
        @BindView(R.id.tvSelectAnotherTrip)
        TextView tvSelectAnotherTrip;
        @BindView(R.id.txt_fare_unavailable_title)
        TextView txtFareUnavailableTitle;

        @BindView(R.id.txt_fare_unavailable_sub_title)
        TextView txtFareUnavailableSubTitle;

        @BindView(R.id.tv_seats_left)
        TextView tv_seats_left;

        @BindView(R.id.ll_route_info)
        LinearLayout llRouteInfo;

        @BindView(R.id.ll_fareType)
        LinearLayout llFareType;

        /**
         * Updated on each getView. It stays 0 until the first bind.
         */
        int position;
        /**
         * These four labels are compared case-insensitively with the transfers text; a match
         * leaves out the "required" word in the route description.
         */
        String nonStopHyphen = "non-stop";
        String nonStopSpaced = "non stop";
        String nonStopJoined = "nonstop";
        String directLabel = "direct";

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        /**
         * A days value above zero adds a day part before hours and minutes. Each part uses a
         * quantity string, so 1 day, 2 hours and 0 minutes gives three plural-correct parts joined
         * by spaces. Zero hours are still printed.
         */
        private SpannableString tripDurationLabel(Context context, int days, int hours, int minutes) {

            if (days > 0) {
                String durationLabel =
                        context.getResources().getQuantityString(R.plurals.trip_duration_day, days, days) + " " +
                                context.getResources().getQuantityString(R.plurals.trip_duration_hour, hours, hours) + " " +
                                context.getResources().getQuantityString(R.plurals.trip_duration_min, minutes, minutes);
                return new SpannableString(durationLabel);
            }

            return new SpannableString(
                    context.getResources().getQuantityString(R.plurals.trip_duration_hour, hours, hours) + " " +
                            context.getResources().getQuantityString(R.plurals.trip_duration_min, minutes, minutes));
        }

        void bindTransfers(Context context, int transfers) {
            // Zero transfers use their own string rather than the plural resource.
            if (transfers == 0) {
                numTransfersText.setText(context.getString(R.string.transfers_none));
            } else {
                String transfersLabel = context.getResources().getQuantityString(R.plurals.transfers_count,
                        transfers, transfers);
                numTransfersText.setText(transfersLabel);
            }
        }

        /**
         * Chooses the transfers text in order: the schedule's transfer label; else its connection
         * type unless that is "Connecting" (any case); else the numeric transfer count.
         * Integer.parseInt throws NumberFormatException for non-numeric text.
         */
        void bindTransferInfo(Context context, Schedule schedule) {
            if (StringUtils.isNotEmpty(schedule.getTransferLabel())) {
                numTransfersText.setText(schedule.getTransferLabel());
            } else if (StringUtils.isNotEmpty(schedule.getConnectionType()) && !(schedule.getConnectionType().equalsIgnoreCase("Connecting"))) {
                numTransfersText.setText(schedule.getConnectionType());
            } else {
                bindTransfers(context, Integer.parseInt(schedule.getTransfers()));
            }
        }

        void bindDates(String departureDate, String arrivalDate) {
            this.departureDate.setText(departureDate);
            this.arrivalDate.setText(arrivalDate);
        }

        /**
         * Splits "7:05 PM" into "7:05" and "PM". If a part is missing, the exception is caught and
         * printed, so the arrival half is still bound even when the departure half fails.
         */
        void bindTimes(String departureTime, String arrivalTime) {
            try {
                String[] departureTimes = departureTime.split(" ");
                this.departureTimeText.setText(departureTimes[0]);
                this.departureTimeAmPm.setText(departureTimes[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String[] arrivalTimes = arrivalTime.split(" ");
                this.arriveTimeText.setText(arrivalTimes[0]);
                this.arrivalTimeAmPm.setText(arrivalTimes[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        void bindDuration(Context context, int tripDays, int tripHours, int tripMinutes) {
            tripDurationText.setText(tripDurationLabel(context, tripDays, tripHours, tripMinutes));
        }

        void bindScheduleNumber(Context context, String scheduleNumber) {
            scheduleNumberText.setText(context.getString(R.string.schedule_number_x, scheduleNumber));
        }

        /**
         * The fare type of selectedFare picks the highlighted option; a null selectedFare
         * highlights none. The type strings must match those in bindSelectedFare. Missing
         * options are disabled and greyed.
         */
        void bindFarePrices(FareOptions fareOptions, Fare selectedFare) {
            // Each option shows its label and its price rounded up; the option whose type string
            // equals the selected fare's type is orange and the others are blue. For example, a
            // selected "Flexible" fare makes only the flexible option orange.
            if (fareOptions.getEconomy() != null) {
                radBtEconomy.setEnabled(true);
                radBtEconomy.setText(radBtEconomy.getContext().getString(R.string.fare_type_economy).toUpperCase() + "\n$" + MoneyFormatter.formatPrice(Math.ceil(fareOptions.getEconomy().getPrice())));
                radBtEconomy.setTextColor(ContextCompat.getColor(radBtEconomy.getContext(), selectedFare != null && "Economy".equals(selectedFare.getFareType()) ? R.color.font_gh_orange : R.color.font_gh_blue));
            } else {
                radBtEconomy.setEnabled(false);
                radBtEconomy.setText(radBtEconomy.getContext().getString(R.string.fare_type_economy).toUpperCase() + "\n" + radBtEconomy.getContext().getString(R.string.unavailable));
                radBtEconomy.setTextColor(ContextCompat.getColor(radBtEconomy.getContext(), R.color.gh_disabled));
            }

            if (fareOptions.getEconomyExtra() != null) {
                radBtEconomyExtra.setEnabled(true);
                radBtEconomyExtra.setText(radBtEconomyExtra.getContext().getString(R.string.fare_type_economy_extra).toUpperCase() + "\n$" + MoneyFormatter.formatPrice(Math.ceil(fareOptions.getEconomyExtra().getPrice())));
                radBtEconomyExtra.setTextColor(ContextCompat.getColor(radBtEconomyExtra.getContext(), selectedFare != null && "EconomyExtra".equals(selectedFare.getFareType()) ? R.color.font_gh_orange : R.color.font_gh_blue));
            } else {
                radBtEconomyExtra.setEnabled(false);
                radBtEconomyExtra.setText(radBtEconomyExtra.getContext().getString(R.string.fare_type_economy_extra).toUpperCase() + "\n" + radBtEconomyExtra.getContext().getString(R.string.unavailable));
                radBtEconomyExtra.setTextColor(ContextCompat.getColor(radBtEconomyExtra.getContext(), R.color.gh_disabled));
            }

            if (fareOptions.getFlexible() != null) {
                radBtFlexible.setEnabled(true);
                radBtFlexible.setText(radBtFlexible.getContext().getString(R.string.fare_type_flexible).toUpperCase() + "\n$" + MoneyFormatter.formatPrice(Math.ceil(fareOptions.getFlexible().getPrice())));
                radBtFlexible.setTextColor(ContextCompat.getColor(radBtFlexible.getContext(), selectedFare != null && "Flexible".equals(selectedFare.getFareType()) ? R.color.font_gh_orange : R.color.font_gh_blue));
            } else {
                radBtFlexible.setEnabled(false);
                radBtFlexible.setText(radBtFlexible.getContext().getString(R.string.fare_type_flexible).toUpperCase() + "\n" + radBtFlexible.getContext().getString(R.string.unavailable));
                radBtFlexible.setTextColor(ContextCompat.getColor(radBtFlexible.getContext(), R.color.gh_disabled));
            }
        }

        void bindSeatsLeft(Context context, Schedule schedule) {
            // The count is shown only from 1 to 5 seats; null, 0 or 6 hides it.
            if (schedule.getSeatsLeft() != null && schedule.getSeatsLeft() > 0 && schedule.getSeatsLeft() <= 5) {
                tv_seats_left.setVisibility(View.VISIBLE);
                tv_seats_left.setText(String.format(context.getString(R.string.txt_seat_left), schedule.getSeatsLeft()));
            } else {
                tv_seats_left.setVisibility(View.GONE);
            }
        }

        void bindSelectedFare(Fare fare) {
            // A fare at or above MAX_FARE_PRICE, or a null fare, clears the group. A type string
            // other than the three cases leaves the current check as it is.
            if (fare != null && fare.getPrice() < Schedule.MAX_FARE_PRICE) {
                switch (fare.getFareType()) {
                    case "Economy": {
                        radBtEconomy.setChecked(true);
                    }
                    break;
                    case "EconomyExtra": {
                        radBtEconomyExtra.setChecked(true);
                    }
                    break;
                    case "Flexible": {
                        radBtFlexible.setChecked(true);
                    }
                    break;
                }
            } else {
                radioGroupFareTypeOptions.clearCheck();
            }
        }

        void bindETicket(Schedule schedule) {
            // E-ticket-only wins over station-only. The station-only branch hides the select
            // button even for a schedule that is not sold out, and shows the find-a-station link
            // in its place.
            if (schedule.isETicketOnly()) {
                setETicketBannerVisible(true);
                eTicketImage.setImageResource(R.drawable.ic_barcode_orange);
                selectScheduleButton.setVisibility(schedule.isSoldOut() ? View.INVISIBLE : View.VISIBLE);
                eTicketImage.setVisibility(View.VISIBLE);
                eTicketNote.setVisibility(View.VISIBLE);
                eTicketTitle.setVisibility(View.VISIBLE);
                eTicketTitle.setText(R.string.available_for_eTicket_only);
                eTicketBody.setText(R.string.eTicket_only_message);
                findAStationLink.setVisibility(View.GONE);
            } else if (schedule.isStationPurchaseOnly()) {
                setETicketBannerVisible(true);
                eTicketImage.setImageResource(R.drawable.info_icon);
                selectScheduleButton.setVisibility(View.INVISIBLE);
                eTicketImage.setVisibility(View.VISIBLE);
                eTicketNote.setVisibility(View.GONE);
                eTicketTitle.setVisibility(View.GONE);
                eTicketBody.setText(R.string.available_at_station_message);
                findAStationLink.setVisibility(View.VISIBLE);
            } else {
                setETicketBannerVisible(false);
            }
        }


        /**
         * Load custom fonts for a view.
         */
        void applyTypefaces(Typeface mediumTypeface, Typeface boldTypeface
                                ,Typeface bookTypeface, Typeface robotoTypeface) {
            selectScheduleButton.setTypeface(boldTypeface);
            showDetailsButton.setTypeface(boldTypeface);
            fromLabel.setTypeface(robotoTypeface);
            departureTimeText.setTypeface(boldTypeface);
            arriveTimeText.setTypeface(boldTypeface);
            tripDurationText.setTypeface(boldTypeface);
            numTransfersText.setTypeface(robotoTypeface);
            scheduleNumberText.setTypeface(robotoTypeface);
            totalFareText.setTypeface(boldTypeface);
            dollarIconText.setTypeface(mediumTypeface);
            soldoutText.setTypeface(boldTypeface);

            tryAgainButton.setTypeface(mediumTypeface);
            errorText.setTypeface(mediumTypeface);

            departureTimeLbl.setTypeface(bookTypeface);
            departureDate.setTypeface(robotoTypeface);
            departureTimeAmPm.setTypeface(boldTypeface);

            arrivalTimeLbl.setTypeface(bookTypeface);
            arrivalDate.setTypeface(robotoTypeface);
            arrivalTimeAmPm.setTypeface(boldTypeface);

            fareType.setTypeface(boldTypeface);
            viewAllFareTypes.setTypeface(boldTypeface);
            findAStationLink.setTypeface(robotoTypeface);
            tv_seats_left.setTypeface(boldTypeface);
            txtFareUnavailableTitle.setTypeface(boldTypeface);
            txtFareUnavailableSubTitle.setTypeface(robotoTypeface);
        }

        /**
         * Hides the price, the fare options and the view-all toggle, and shows the sold-out text.
         * The select button becomes INVISIBLE, so it keeps its space in the row.
         */
        void showSoldOut() {
            llFareTypeContainer.setVisibility(View.GONE);
            radioGroupFareTypeOptions.setVisibility(View.GONE);
            dollarIconText.setVisibility(View.GONE);
            totalFareText.setVisibility(View.GONE);
            selectScheduleButton.setVisibility(View.INVISIBLE);
            viewAllFareTypes.setVisibility(View.GONE);
            layoutPriceView.setVisibility(View.VISIBLE);
            soldoutText.setVisibility(View.VISIBLE);
            tvSelectAnotherTrip.setVisibility(View.VISIBLE);
        }

        /**
         * Shows the price and an enabled book button; the caller formats the price string.
         */
        void showAvailable(Context context, String priceString) {
            selectScheduleButton.setVisibility(View.VISIBLE);
            showDetailsButton.setVisibility(View.VISIBLE);
            selectScheduleButton.setText(context.getResources().getString(R.string.book_this));
            selectScheduleButton.setEnabled(true);
            fromLabel.setVisibility(View.VISIBLE);
            totalFareText.setVisibility(View.VISIBLE);
            totalFareText.setText(priceString);
            soldoutText.setVisibility(View.GONE);
            dollarIconText.setVisibility(View.VISIBLE);
            llFareUnavailable.setVisibility(View.GONE);
            viewAllFareTypes.setVisibility(View.VISIBLE);
            llFareTypeContainer.setVisibility(View.VISIBLE);
            tvSelectAnotherTrip.setVisibility(View.GONE);
        }

        /**
         * Keeps the book button visible but disabled and shows the fare-unavailable block instead
         * of a price.
         */
        void showUnavailable(Context context) {
            selectScheduleButton.setVisibility(View.VISIBLE);
            showDetailsButton.setVisibility(View.VISIBLE);
            selectScheduleButton.setText(context.getResources().getString(R.string.book_this));
            selectScheduleButton.setEnabled(false);
            fromLabel.setVisibility(View.VISIBLE);
            totalFareText.setVisibility(View.GONE);
            soldoutText.setVisibility(View.GONE);
            dollarIconText.setVisibility(View.GONE);
            fromLabel.setVisibility(View.GONE);
            llFareUnavailable.setVisibility(View.VISIBLE);
            viewAllFareTypes.setVisibility(View.VISIBLE);
            llFareTypeContainer.setVisibility(View.VISIBLE);
            tvSelectAnotherTrip.setVisibility(View.GONE);
            viewAllFareTypes.setText(fareType.getContext().getString(R.string.view_other_fares));
        }

        void updateSelectButton(Context context, Schedule current, Schedule selected) {
            // The padding is saved first because setBackgroundResource replaces the view's padding
            // with the new drawable's. Restoring it afterwards keeps both button looks the same
            // size.
            int topP = selectScheduleButton.getPaddingTop();
            int leftP = selectScheduleButton.getPaddingLeft();
            int btmP = selectScheduleButton.getPaddingBottom();
            int rightP = selectScheduleButton.getPaddingRight();

            boolean currentSelect = false;

            // Check equality to ensure current is selected.
            if (selected != null && selected.isSameSchedule(current)) {
                currentSelect = true;
            }

            if (!currentSelect) {
                selectScheduleButton.setText(context.getString(R.string.book_this));
                selectScheduleButton.setBackgroundResource(R.drawable.orange_button);
            } else {
                //set to selected state
                selectScheduleButton.setText(context.getString(R.string.selected));
                selectScheduleButton.setBackgroundResource(R.drawable.btn_secondary_rectangle);
            }
            // update padding ( should be same for all)
            selectScheduleButton.setPadding(leftP, topP, rightP, btmP);
        }

        void setETicketBannerVisible(boolean visible) {
            if (visible) {
                eTicketBanner.setVisibility(View.VISIBLE);
            } else {
                eTicketBanner.setVisibility(View.GONE);
                // Hiding the banner also hides the note, so a reused row cannot keep a note from
                // an e-ticket schedule.
                eTicketNote.setVisibility(View.GONE);
            }
        }

        //displays loading spinner
        void showLoading() {
            // The recycler is INVISIBLE rather than GONE, so the panel keeps its height while the
            // spinner is showing.
            detailViewPagerLayout.setVisibility(View.VISIBLE);
            detailsRecycler.setVisibility(View.INVISIBLE);
            progresslayout.setVisibility(View.VISIBLE);
            progressSpinner.setVisibility(View.VISIBLE);
            progressSpinner.setIndeterminate(true);
            tryAgainButton.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }

        //show the failure layout if loading details fails
        void showError(String errorMessage) {
            detailViewPagerLayout.setVisibility(View.VISIBLE);
            detailsRecycler.setVisibility(View.INVISIBLE);
            progresslayout.setVisibility(View.VISIBLE);
            progressSpinner.setVisibility(View.GONE);
            tryAgainButton.setVisibility(View.VISIBLE);
            errorText.setText(errorMessage);
            errorText.setVisibility(View.VISIBLE);
        }

        //Enables recyclerView to show details
        void showDetailsList(Context context, List<ScheduleDetail> details) {
            // A new adapter and a horizontal layout manager are set on each call, so the list
            // always reflects the details passed in.
            ScheduleDetailRecyclerAdapter scheduleDetailRecyclerAdapter =
                    new ScheduleDetailRecyclerAdapter(context, details);

            detailsRecycler.setAdapter(scheduleDetailRecyclerAdapter);
            detailsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            showDetailsButton.setText(context.getResources().getString(R.string.hide_details));
            progresslayout.setVisibility(View.GONE);
            progressSpinner.setVisibility(View.GONE);
            detailsRecycler.setVisibility(View.VISIBLE);
            detailViewPagerLayout.setVisibility(View.VISIBLE);

        }

        /**
         * Setting the adapter to null drops the previous row's details from a reused view.
         */
        void hideDetails(Context context) {
            progresslayout.setVisibility(View.GONE);
            progressSpinner.setVisibility(View.GONE);
            detailViewPagerLayout.setVisibility(View.GONE);
            detailsRecycler.setAdapter(null);
            showDetailsButton.setText(context.getResources().getString(R.string.view_details));
        }


        void setExpress(boolean isExpress) {
            express.setVisibility(isExpress ? View.VISIBLE : View.GONE);
        }

        void bindFareTypes(Context context, boolean isExpanded, Fare selectedFare) {
            // Expanded shows the radio options. Collapsed shows only the selected fare, or
            // unavailable when there is none.
            if (isExpanded) {
                layoutPriceView.setVisibility(View.GONE);
                fareType.setText(fareType.getContext().getString(R.string.fare_types));
                radioGroupFareTypeOptions.setVisibility(View.VISIBLE);
                viewAllFareTypes.setText(fareType.getContext().getString(R.string.hide_fare_types));
                viewAllFareTypes.setTextColor(ContextCompat.getColor(viewAllFareTypes.getContext(), R.color.font_gh_gray));
                viewAllFareTypes.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(viewAllFareTypes.getContext(), R.drawable.dropdown_toggle_opened), null);
            } else {
                fareType.setText(selectedFare != null ? selectedFare.getDisplayName(context) : context.getString(R.string.unavailable));
                layoutPriceView.setVisibility(View.VISIBLE);
                radioGroupFareTypeOptions.setVisibility(View.GONE);
                // The collapsed toggle reads view-all fares only when the selected fare's amount
                // is below MAX_FARE_PRICE; a null or over-limit fare gets view-other-fares.
                if (selectedFare != null && selectedFare.getAmount() < Schedule.MAX_FARE_PRICE) {
                    viewAllFareTypes.setText(fareType.getContext().getString(R.string.view_all_fares));
                } else {
                    viewAllFareTypes.setText(fareType.getContext().getString(R.string.view_other_fares));
                }
                viewAllFareTypes.setTextColor(ContextCompat.getColor(viewAllFareTypes.getContext(), R.color.font_gh_orange));
                viewAllFareTypes.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(viewAllFareTypes.getContext(), R.drawable.dropdown_toggle_closed), null);
            }

        }

        /**
         * Checks the text already shown in the transfers view, so it has to run after
         * bindTransferInfo.
         */
        boolean hasNonStopLabel() {
            String transfersText = numTransfersText.getText().toString();
            return (transfersText.equalsIgnoreCase(directLabel) ||
                    transfersText.equalsIgnoreCase(nonStopJoined) ||
                    transfersText.equalsIgnoreCase(nonStopSpaced) ||
                    transfersText.equalsIgnoreCase(nonStopHyphen));
        }

        /**
         * The expanded form leaves out the price, because the price view is hidden while the radio
         * options are shown.
         */
        void setFareContentDescription(Context context, ScheduleRow row) {
            if (row.isExpanded()) {
                llFareType.setContentDescription(fareType.getText() + "," + fromLabel.getText());
            } else {
                llFareType.setContentDescription(context.getString(R.string.fare_info) + fareType.getText() + ","
                        + fromLabel.getText() + "," + "$" + totalFareText.getText());
            }
        }

        /**
         * Built from the text already placed in the date, time, duration and transfers views, so
         * it has to run after bindTimes, bindDates, bindDuration and bindTransferInfo. "required"
         * is added only when hasNonStopLabel is false.
         */
        void setRouteContentDescription(Context context, Schedule schedule) {
            llRouteInfo.setContentDescription(context.getString(R.string.route_info) + departureDate.getText() +
                    " " + context.getString(R.string.at) + " " + departureTimeText.getText() + departureTimeAmPm.getText() +
                    ", " + context.getString(R.string.arrival_on) + " " + arrivalDate.getText() + " " +
                    context.getString(R.string.at) + " " + arriveTimeText.getText() + arrivalTimeAmPm.getText() +
                    ", " + context.getString(R.string.complete_journey) + " " + tripDurationText.getText() + ","
                    + numTransfersText.getText() + " " + (hasNonStopLabel() ? "" : context.getString(R.string.required)) +
                    "," + context.getString(R.string.schedule_number_x_content_description, schedule.getScheduleNumber()));

        }
    }
}
