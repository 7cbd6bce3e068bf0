/*
 * Backs a ListView of schedule rows. setSchedules wraps each Schedule in a RowState, and getView
 * binds that state to a recycled ViewHolder. The details panel is expanded, loaded and collapsed
 * through toggleDetails, loadDetails and bindDetails. Each RowState keeps a details state saying
 * whether details are cached, failed or still to be fetched, and a separate load state saying what
 * the panel shows now. Requests go to one of two services chosen by a remote config flag and
 * finish in FetchCallback, which uses dataVersion and ViewHolder.position to skip results for
 * replaced data or recycled views.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.Fare;
import model.Schedule;

import network.OfflineException;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.mycart.selectschedule.SelectDepartureReturnFragment;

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

import retrofit2.Call;
import response.ScheduleResponse;
import schedule.ScheduleDetail;

/**
 * Adapter class for listview of schedules
 */
public class ScheduleAdapter extends BaseAdapter {
    /**
     * Built once from the constructor's context; used only to inflate search_departure_row in
     * getView.
     */
    private LayoutInflater inflater;
    /**
     * One RowState per schedule, in list order; null until setSchedules runs, which getCount and
     * resetRowStates treat as an empty list.
     */
    private List<RowState>  rows;
    /** Fragment this is associated with */
    private Fragment fragment;
    /** Context this is associated with */
    Context context;
    /**
     * Decides the layout span sent with every details request: 1 when true, 2 when false.
     */
    private boolean isOutbound;
    /**
     * Index handed to Schedule.getFare when a row is bound; starts at 0, and a change through
     * setFareType shows only when rows are bound again.
     */
    private int fareType = 0;
    /**
     * Used for details requests while the ESB_Endpoints remote config flag is false;
     * esbScheduleService serves them while it is true.
     */
    private LegacyApiService scheduleService;
    private EsbApiService esbScheduleService;
    /** Version of the row data, incremented on each data change */
    int dataVersion;
    /** Selected trip */
    private Schedule selectedSchedule;
    /**
     * Both typefaces are loaded once in the constructor and applied in getView only to freshly
     * inflated rows, since recycled rows already carry them.
     */
    private Typeface mediumTypeface;
    private Typeface boldTypeface;
    /**
     * Shared by all adapter instances; formats 12-hour times with an English AM/PM marker in the
     * America/Chicago zone set by the static block, so shown times do not follow the device's
     * zone.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm aa", Locale.ENGLISH);

    static {
        timeFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
    }

    /**
     * Stores collaborators and loads the typefaces; the list stays empty until setSchedules is
     * called.
     */
    public ScheduleAdapter(Fragment fragment, Context context, boolean isOutbound, EsbApiService esbScheduleService, LegacyApiService scheduleService) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fragment = fragment;
        this.isOutbound = isOutbound;
        this.esbScheduleService = esbScheduleService;
        this.scheduleService = scheduleService;
        boldTypeface = Typeface.createFromAsset(context.getAssets(), "gotham/Gotham-Bold.otf");
        mediumTypeface = Typeface.createFromAsset(context.getAssets(), "gotham/Gotham-Medium.otf");
    }

    /*
     * Shows the details area of a row according to its load state.
     */
    private void bindDetails(RowState rowState, ViewHolder holder) {
        // Called from getView on each bind so a recycled view shows the panel of the row it now
        // displays. LS_IDLE collapses the panel and drops the stored error text; LS_READY rebuilds
        // the list from cached details; LS_LOADING shows the spinner; LS_ERROR shows the message
        // and labels the button for hiding.
        Schedule schedule = rowState.getSchedule();
        switch (rowState.getLoadState()){
            case RowState.LS_IDLE:
                holder.hideDetails(context);
                schedule.setDetailsError(null);
                break;
            case RowState.LS_READY:
                holder.showDetails(context, schedule.getDetails());
                break;
            case  RowState.LS_LOADING:
                holder.showLoading();
                break;
            case  RowState.LS_ERROR:
                holder.showError(schedule.getDetailsError());
                holder.showDetailsButton.setText(context.getResources().getString(R.string.hide_details));
                break;
        }
    }

    /*
     * Initiate an asynchronous loading of details for a row.
     */
    final void loadDetails(final RowState rowState, ViewHolder holder) {
        // The visible spinner also serves as the busy marker: the details button handler in
        // getView ignores clicks while it is shown.
        holder.showLoading();
        // Snapshots are taken before the request so FetchCallback can tell later whether
        // notifyDataSetChanged ran (version differs) or the holder was rebound to another row
        // (position differs).
        final int version = dataVersion;
        final int position = holder.position;
        final Schedule schedule = rowState.getSchedule();

        // The flag is read on every request, so a remote config change switches services for later
        // requests; both services get the same arguments: the context's currency code, the
        // schedule id, the layout span and true.
        Call<ScheduleResponse>
                responseCall = FirebaseRemoteConfig.getInstance().getBoolean("ESB_Endpoints")?esbScheduleService.getScheduleDetails(MoneyFormatter.getCurrencyCode(context),
                schedule.getScheduleId(), getLayoutSpan(), true):
                scheduleService.getScheduleDetails(MoneyFormatter.getCurrencyCode(context),
                        schedule.getScheduleId(), getLayoutSpan(), true);
        // enqueue returns at once; FetchCallback later updates this rowState and schedule even
        // when the holder no longer shows the row.
        responseCall.enqueue(new FetchCallback(this, version, rowState, schedule, position, holder));
    }

    final String errorMessage(Throwable cause){
        // Maps a request failure to a user message: OfflineException gives the offline text, any
        // other IOException the schedule network error, anything else the generic network error;
        // OfflineException is tested first so it keeps its own message even if it is also an
        // IOException.
        return cause instanceof OfflineException
               ? context.getString(R.string.internet_offline_msg) :
               (cause instanceof IOException ? context.getString(R.string.schedule_network_error) :
                context.getString(R.string.network_error));
    }

    final String responseErrorMessage(ScheduleResponse r) {
        // A null body, which Retrofit returns for a non-2xx response, yields an empty message, so
        // the error view then shows empty text.
        if (r == null) {
            return "";
        }
        // Only this error code gets its own message, the session-timeout text; every other failed
        // non-null response shares the schedule network error.
        if (101003 == r.getErrorCode()) {
            return context.getString(R.string.stops_session_timeout);
        }
        return context.getString(R.string.schedule_network_error);
    }
    
    private int getLayoutSpan() {
        // Outbound lists send 1 and other lists send 2 as the layout span argument of the details
        // request.
        return isOutbound ? 1 : 2;
    }

    private boolean hasSelection(){
        return selectedSchedule != null;
    }

    final boolean isSuccessful(ScheduleResponse r) {
        // All three conditions must hold; the status match is exact and case-sensitive. Checking
        // getData() here is what lets FetchCallback call getData().getDetails() without its own
        // null check.
        if (r != null && "Success".equals(r.getStatus()) && r.getData() != null) {
            return true;
        }
        return false;
    }
        
    /**
     * Formats through the shared timeFormat, then swaps the English marker for a localized one.
     * Example: an instant at 14:05 Chicago time formats to "2:05 PM"; the last two characters "PM"
     * go to DateUtils.localizeAmPm and its result replaces "PM". The marker is two characters
     * because the pattern uses aa with Locale.ENGLISH.
     */
    private static String formatTime(final String dateTimezoneStr) {
        Date time = DateUtils.parseDateTime(dateTimezoneStr);
        final String timeStr = timeFormat.format(time);
        final String ampmEn = timeStr.substring(timeStr.length() - 2);
        final String ampmStr = DateUtils.localizeAmPm(ampmEn);
        return timeStr.replace(ampmEn, ampmStr);
    }

    /**
     * Expands a collapsed row. detailsState decides what the panel shows, and loadState is set to
     * match so a later rebind through bindDetails shows the same thing. DS_LOADING starts a
     * request, DS_READY reuses cached details with no request, and DS_ERROR repeats the stored
     * error. It is called only from the details button while loadState is LS_IDLE.
     */
    private void toggleDetails(RowState rowState, ViewHolder holder){
        Schedule schedule = rowState.getSchedule();
        switch (rowState.getDetailsState()){
            case RowState.DS_LOADING:
                rowState.setLoadState(RowState.LS_LOADING);
                loadDetails(rowState, holder);
                break;
            case RowState.DS_READY:
                rowState.setLoadState(RowState.LS_READY);
                holder.showDetails(context, schedule.getDetails());
                break;
            case  RowState.DS_ERROR:
                rowState.setLoadState(RowState.LS_ERROR);
                holder.showError(schedule.getDetailsError());
                holder.showDetailsButton.setText(context.getResources().getString(R.string.hide_details));
                break;
        }
    }

    @Override
    public int getCount() {
        // Zero until setSchedules has run.
        return rows != null ? rows.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the RowState object itself; FetchCallback compares it by identity to detect a
        // replaced list.
        return rows.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change meaning after setSchedules.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // View recycling: a new row is inflated, given typefaces and tagged with its holder once;
        // a reused view brings its holder back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.search_departure_row, viewGroup, false);
            holder = new ViewHolder(view);
            holder.applyTypefaces(mediumTypeface, boldTypeface);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Updated on every bind; pending FetchCallbacks compare their captured position with this
        // value to see whether the view now shows another row.
        holder.position = i;
        final RowState rowState = rows.get(i);
        final Schedule schedule = rowState.getSchedule();
        holder.bindTimes(context, formatTime(schedule.getDepartureTime()), formatTime(schedule.getArrivalTime()));
        holder.bindTripDuration(context, schedule.getDurationDays(), schedule.getDurationHours(), schedule.getDurationMinutes());
        holder.bindTransfersInfo(context, schedule);
        holder.bindScheduleNumber(context, schedule.getScheduleNumber());
        holder.setExpressVisible(schedule.isExpress());

        // Sold out wins over any fare. Otherwise a fare counts as available only if it exists and
        // its limit value is below Schedule.FARE_LIMIT, and its amount is rounded up before
        // formatting, e.g. 23.10 becomes 24.0. A missing or limited fare gives the no-fare state.
        final Fare fare = schedule.getFare(fareType);
        if (schedule.isSoldOut()) {
            holder.showSoldOut();
        }
        else if (fare != null && fare.getLimitValue() < Schedule.FARE_LIMIT) {
            holder.showAvailableFare(context, MoneyFormatter.formatAmount(Math.ceil(fare.getAmount())));
        }
        else {
            holder.showNoFare(context);
        }
        bindDetails(rowState, holder);
        // With no selection the select button keeps the label it already has; with one,
        // bindSelectButton marks the matching row as selected.
        if(hasSelection()){
            holder.bindSelectButton(context, schedule, selectedSchedule);
        }

        // Runs after the fare branch because it can override the select button visibility set
        // there.
        holder.bindETicket(schedule);
        holder.selectScheduleButton.setContentDescription(String.format(context.getString(R.string.book_this_content_description), schedule.getScheduleNumber()));
        // A new listener is set on every bind, capturing this row's schedule and fare, so a
        // recycled view acts on its current row; the fragment is told only when it is a
        // SelectDepartureReturnFragment.
        holder.selectScheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScheduleAdapter.this.setSelectedSchedule(schedule);
                if (fragment instanceof SelectDepartureReturnFragment) {
                    ((SelectDepartureReturnFragment)fragment).selectSchedule(schedule, fare);
                }
            }
        });
        holder.showDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible spinner means a request is in flight; returning here keeps a second
                // request for the same row from starting.
                if (holder.progressSpinner.getVisibility() == View.VISIBLE) {
                    return;
                }
                // LS_IDLE means collapsed, so the click expands; ready, loading or error states
                // collapse. Collapsing hides the views and resets the load state but keeps cached
                // details and detailsState for the next expand.
                if (rowState.getLoadState() == RowState.LS_IDLE) {
                    toggleDetails(rowState, holder);
                }
                else  {
                    holder.hideDetails(context);
                    rowState.setLoadState(RowState.LS_IDLE);
                }
            }
        });

        // Comes last because it reads the texts just placed on the fare, duration and transfer
        // views.
        holder.bindRouteDescription(context, schedule);
        return view;
    }

    public void resetRowStates(){
        // Only load states are reset, collapsing every row while cached details and detailsState
        // survive; views change only when the rows are bound again.
        if(rows == null){return;}
        for(RowState r : rows){
            r.setLoadState(RowState.LS_IDLE);
        }
    }

    @Override
    public void notifyDataSetChanged(){
        // Example: a request sent at version 3 returns after this call moved dataVersion to 4, and
        // FetchCallback sees 3 != 4 and only caches successful details. Only equality is tested,
        // so a wrap past Integer.MAX_VALUE still gives a different value.
        super.notifyDataSetChanged();

        // Get ready to receive new detail data.  Any concurrently running detail requests
        // are now out of date.
        dataVersion++;
    }


    public List<Schedule> getSchedules(){
        // The Schedule objects are the ones the rows hold, so changes made to them through this
        // list show in the adapter.
        List<Schedule> schedules = new ArrayList<Schedule>();
        // returns a new list holding the rows' schedules
        for(RowState row: rows){
            schedules.add(row.getSchedule());
        }
        return schedules;
    }

    public void setFareType(int fareType) {
        this.fareType = fareType;
    }

    public void setSelectedSchedule(Schedule schedule) {
        // Only records the schedule; rows reflect it on their next bind, where bindSelectButton
        // compares each row with it through isSameAs.
        this.selectedSchedule = schedule;
    }

    public void setSchedules(List<Schedule> schedules){
        // Each call builds fresh, collapsed RowState objects. A schedule that already carries
        // details is marked DS_READY so expanding skips the request; otherwise it gets DS_LOADING
        // so the first expand fetches. Example: three schedules where only the second has details
        // give LOADING, READY, LOADING.
        List<RowState> newRows = new ArrayList<RowState>();
        RowState r;
        for(Schedule schedule: schedules){
            r = new RowState();
            r.setSchedule(schedule);
            r.setLoadState(RowState.LS_IDLE);
            if(schedule.getDetails() != null){
                r.setDetailsState(RowState.DS_READY);
            }else{
                r.setDetailsState(RowState.DS_LOADING);
            }
            newRows.add(r);
        }
        // Replaces the list wholesale without notifying; after the caller's notifyDataSetChanged,
        // responses for the old rows fail the version check in FetchCallback and failures fail its
        // identity check.
        rows = newRows;
    }

    /**
     * State for each schedule row.  This is updated by the schedule details loader.
     */
    static class RowState {
        /** Idle loading state */
        static final int LS_IDLE = 0;
        /** Loading completed successfully and is ready */
        static final int LS_READY = 3;
        /** Currently loading. */
        static final int LS_LOADING = 2;
        /** Error while loading. */
        static final int LS_ERROR = 1;

        /** Details not loaded yet and must be fetched */
        static final int DS_LOADING = 2;
        /** Details are available */
        static final int DS_READY = 0;
        /** Loading details failed. */
        static final int DS_ERROR = 1;

        /** The schedule itself. */
        private Schedule schedule;
        /** The loading state, one of the LS_* consts. */
        private int loadState;
        /** The details state, one of the DS_* consts.  */
        private int detailsState;

        /**
         * Private, so only code inside ScheduleAdapter, namely setSchedules, creates row states.
         */
        private RowState() {
        }

        /**
         * LS_ and DS_ values overlap numerically (2 is loading in both; 0 is idle for one and
         * ready for the other), so each state must be compared only with its own constants.
         */
        int getDetailsState() {
            return detailsState;
        }

        public Schedule getSchedule() {
            return schedule;
        }

        int getLoadState() {
            return loadState;
        }

        void setDetailsState(int detailsState) {
            this.detailsState = detailsState;
        }

        public void setSchedule(Schedule schedule) {
            this.schedule = schedule;
        }

        void setLoadState(int loadState) {
            this.loadState = loadState;
        }
    }

    /** Wrapper for row view. */
    static class ViewHolder {
        /**
         * Spellings that isNonStop treats as a non-stop transfer text, compared ignoring case.
         */
        String nonStopHyphenated = "non-stop";
        String nonStopSpaced = "non stop";
        String nonStopWord = "nonstop";
        String directWord = "direct";
        /** The row position. */
        int position;
        /**
         * These fields are assigned by ScheduleAdapter$ViewHolder_ViewBinding when the constructor
         * calls ButterKnife.bind; they are non-private so that class can write them.
         */
        @BindView(R.id.details_progress_layout)
        LinearLayout progresslayout;
        @BindView(R.id.show_details)
        Button showDetailsButton;
        @BindView(R.id.select_schedule)
        Button selectScheduleButton;
        @BindView(R.id.from_label)
        TextView fromLabel;
        @BindView(R.id.departure_time)
        TextView departureTimeText;
        @BindView(R.id.trip_duration)
        TextView tripDurationText;
        @BindView(R.id.num_transfers_textview)
        TextView numTransfersText;
        @BindView(R.id.arrive_time)
        TextView arriveTimeText;
        @BindView(R.id.super_number)
        TextView scheduleNumberText;
        @BindView(R.id.total_fare)
        TextView totalFareText;
        @BindView(R.id.sold_out)
        TextView soldoutText;
        @BindView(R.id.dollar_icon)
        TextView dollarIconText;
        @BindView(R.id.details_recyclerview)
        RecyclerView detailsRecycler;
        @BindView(R.id.details_view_layout)
        RelativeLayout detailViewPagerLayout;
        @BindView(R.id.details_progress_bar)
        ProgressBar progressSpinner;
        @BindView(R.id.details_try_again_button)
        Button tryAgainButton;
        @BindView(R.id.details_error_text)
        TextView errorText;
        @BindView(R.id.express_imageview)
        ImageView express;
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
        @BindView(R.id.ll_route_info)
        LinearLayout llRouteInfo;

        public ViewHolder(View v) {
            // Every other holder method needs this to have run, since the bound fields are null
            // before it.
            ButterKnife.bind(this, v);
        }

        /**
         * Chooses the format string by day count: 0 uses trip_duration_message1 with hours and
         * minutes, exactly 1 uses message2, and any other value message3, both with days, hours
         * and minutes. Example: 2 days, 3 hours, 15 minutes formats message3 with (2, 3, 15). No
         * spans are attached.
         */
        private SpannableString tripDurationSpan(Context context, int day, int hour, int min) {
            SpannableString buffer;
            Resources resources = context.getResources();
            if (day == 0) {
                buffer = new SpannableString(resources.getString(R.string.trip_duration_message1, hour, min));
            } else if (day == 1) {
                buffer = new SpannableString(resources.getString(R.string.trip_duration_message2, day, hour, min));
            } else {
                buffer = new SpannableString(resources.getString(R.string.trip_duration_message3, day, hour, min));
            }
            return buffer;
        }

        void bindTimes(Context context, final String departureTime, final String arrivalTime) {
            // Times arrive already formatted by formatTime; the resources only wrap them in the
            // departure and arrival labels.
            departureTimeText.setText(context.getString(R.string.dep_x, departureTime));
            arriveTimeText.setText(context.getString(R.string.arr_x, arrivalTime));
        }

        /**
         * Same layout as showLoading except the spinner is gone and the error text and try-again
         * button show; hiding the spinner is what lets the details button respond again. The
         * recycler is INVISIBLE rather than GONE so it keeps its layout space.
         */
        void showError(String errorMsg) {

            detailViewPagerLayout.setVisibility(View.VISIBLE);
            detailsRecycler.setVisibility(View.INVISIBLE);
            progresslayout.setVisibility(View.VISIBLE);
            progressSpinner.setVisibility(View.GONE);
            tryAgainButton.setVisibility(View.VISIBLE);
            errorText.setText(errorMsg);
            errorText.setVisibility(View.VISIBLE);
        }

        void bindTripDuration(Context context, final int day, final int hour, final int min) {
            tripDurationText.setText(tripDurationSpan(context, day, hour, min));
        }

        void setExpressVisible(final boolean visible) {
            express.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * This spinner state is what the details button handler in getView reads as a request in
         * flight.
         */
        void showLoading() {
            detailViewPagerLayout.setVisibility(View.VISIBLE);
            detailsRecycler.setVisibility(View.INVISIBLE);
            progresslayout.setVisibility(View.VISIBLE);
            progressSpinner.setVisibility(View.VISIBLE);
            progressSpinner.setIndeterminate(true);
            tryAgainButton.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }

        void bindTransfers(Context context, final int numTransfers) {
            // Zero gets its own string; other counts use the transfers_count plural with the count
            // also as format argument, e.g. 2 picks the form for 2 and fills in 2.
            if (numTransfers == 0) {
                numTransfersText.setText(context.getString(R.string.transfers_none));
            } else {
                numTransfersText.setText(context.getResources().getQuantityString(
                        R.plurals.transfers_count, numTransfers, numTransfers));
            }
        }



        void bindScheduleNumber(Context context, final String scheduleNumber) {
            scheduleNumberText.setText(context.getString(R.string.schedule_number_x, scheduleNumber));
        }

        void bindSelectButton(Context context, Schedule current, Schedule selected){
            // Padding is read first and restored last because setBackgroundResource can replace
            // the view's padding with the new drawable's padding.
            int top = selectScheduleButton.getPaddingTop();
            int left = selectScheduleButton.getPaddingLeft();
            int bottom = selectScheduleButton.getPaddingBottom();
            int right = selectScheduleButton.getPaddingRight();

            // Only the row whose schedule isSameAs the selection gets the selected label and
            // background; others get book_this and the orange background, which also resets
            // recycled views.
            if(selected == null || !selected.isSameAs(current)){
                selectScheduleButton.setText(context.getString(R.string.book_this));
                selectScheduleButton.setBackgroundResource(R.drawable.orange_button);
            }else{
                selectScheduleButton.setText(context.getString(R.string.selected));
                selectScheduleButton.setBackgroundResource(R.drawable.btn_secondary_rectangle);
            }
            selectScheduleButton.setPadding(left, top, right, bottom);
        }

        void showDetails(Context context, List<ScheduleDetail> details){
            // A new adapter and a horizontal layout manager are set on each call, so the list
            // shows exactly the given details.
            ScheduleDetailRecyclerAdapter scheduleDetailRecyclerAdapter = new ScheduleDetailRecyclerAdapter(context, details) ;
            detailsRecycler.setAdapter(scheduleDetailRecyclerAdapter);
            detailsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            showDetailsButton.setText(context.getResources().getString(R.string.hide_details));
            progresslayout.setVisibility(View.GONE);
            progressSpinner.setVisibility(View.GONE);
            detailsRecycler.setVisibility(View.VISIBLE);
            detailViewPagerLayout.setVisibility(View.VISIBLE);
        }

        void bindTransfersInfo(Context context, Schedule schedule){
            // Text precedence: a non-empty transfer description; else a non-empty connection type
            // other than "Connecting" in any case; else the transfer count, which must then parse
            // as a decimal int. Example: empty description, type "Connecting", count "1" shows the
            // transfers_count text for 1.
            if (StringUtils.isNotEmpty(schedule.getTransferDescription())) {
                numTransfersText.setText(schedule.getTransferDescription());
            } else {
                if (StringUtils.isNotEmpty(schedule.getConnectionType()) && !schedule.getConnectionType().equalsIgnoreCase("Connecting")) {
                    numTransfersText.setText(schedule.getConnectionType());
                }
                else {
                    bindTransfers(context, Integer.parseInt(schedule.getTransferCount()));
                }
            }
        }

        void hideDetails(Context context){
            // Also detaches the details adapter and resets the button label to view_details.
            progresslayout.setVisibility(View.GONE);
            progressSpinner.setVisibility(View.GONE);
            detailViewPagerLayout.setVisibility(View.GONE);
            detailsRecycler.setAdapter(null);
            showDetailsButton.setText(context.getResources().getString(R.string.view_details));
        }

        /**
         * @return True if the transfers text marks a non-stop trip
         */
        boolean isNonStop() {
            // Reads the text bindTransfersInfo placed earlier, so it gives a meaningful answer
            // only after that call in the same bind.
            String transferData = numTransfersText.getText().toString();
            return (transferData.equalsIgnoreCase(directWord) || transferData.equalsIgnoreCase(nonStopWord) ||
                    transferData.equalsIgnoreCase(nonStopSpaced) || transferData.equalsIgnoreCase(nonStopHyphenated));
        }

        /**
         * Bind e ticket.
         * @param schedule Current schedule.
         */
        void bindETicket(Schedule schedule) {
            // E-ticket-only takes precedence over station-only. E-ticket-only keeps the select
            // button unless the row is sold out, while station-only hides it as INVISIBLE; a later
            // bind without a banner restores it through setETicketBannerVisible(false).
            if (schedule.isETicketOnly() == true) {
                setETicketBannerVisible(true);
                selectScheduleButton.setVisibility(schedule.isSoldOut() ? View.GONE : View.VISIBLE);
                eTicketImage.setVisibility(View.VISIBLE);
                eTicketNote.setVisibility(View.VISIBLE);
                eTicketTitle.setText(R.string.available_for_eTicket_only);
                eTicketBody.setText(R.string.eTicket_only_message);
            }
            else if (schedule.isStationOnly() == true) {
                setETicketBannerVisible(true);
                selectScheduleButton.setVisibility(View.INVISIBLE);
                eTicketImage.setVisibility(View.GONE);
                eTicketNote.setVisibility(View.GONE);
                eTicketTitle.setText(R.string.unavailable_for_online_booking);
                eTicketBody.setText(R.string.available_at_station_message);
            }
            else {
                setETicketBannerVisible(false);
            }
        }

        void applyTypefaces(Typeface medium, Typeface bold) {
            // Called once per inflated row from getView; recycled rows keep these typefaces.
            selectScheduleButton.setTypeface(bold);
            showDetailsButton.setTypeface(bold);
            fromLabel.setTypeface(medium);
            departureTimeText.setTypeface(bold);
            arriveTimeText.setTypeface(bold);
            tripDurationText.setTypeface(bold);
            numTransfersText.setTypeface(medium);
            scheduleNumberText.setTypeface(medium);
            totalFareText.setTypeface(bold);
            dollarIconText.setTypeface(medium);
            soldoutText.setTypeface(medium);
            tryAgainButton.setTypeface(medium);
            errorText.setTypeface(medium);
        }

        void bindRouteDescription(Context context, Schedule schedule) {
            // Builds one accessibility description for the route area from string resources and
            // the texts now on the fare, duration and transfer views. It adds the required string
            // unless isNonStop is true. Departure and arrival are formatted again with formatTime
            // instead of being read from their labelled views.
            StringBuilder description = new StringBuilder();
            description.append(context.getString(R.string.average_fare_per_person))
                    .append("$").append(totalFareText.getText()).append(", ")
                    .append(context.getString(R.string.departure_at)).append(" ")
                    .append(formatTime(schedule.getDepartureTime())).append(", ")
                    .append(context.getString(R.string.arrival_at)).append(" ")
                    .append(formatTime(schedule.getArrivalTime())).append(", ")
                    .append(context.getString(R.string.complete_journey)).append(" ")
                    .append(tripDurationText.getText()).append(",").append(numTransfersText.getText())
                    .append(" ").append(isNonStop() ? "" : context.getString(R.string.required)).append(",")
                    .append(context.getString(R.string.schedule_number_x_content_description, schedule.getScheduleNumber()));
            llRouteInfo.setContentDescription(description.toString());
        }

        void showAvailableFare(Context context, String fareMsg) {
            // Each fare state sets the visibility of the same group of views because a recycled
            // view may carry any earlier state; the select button is re-enabled and relabelled
            // here.
            selectScheduleButton.setVisibility(View.VISIBLE);
            showDetailsButton.setVisibility(View.VISIBLE);
            selectScheduleButton.setText(context.getResources().getString(R.string.book_this));
            selectScheduleButton.setEnabled(true);
            fromLabel.setVisibility(View.VISIBLE);
            totalFareText.setVisibility(View.VISIBLE);
            totalFareText.setText(fareMsg);
            soldoutText.setVisibility(View.GONE);
            dollarIconText.setVisibility(View.VISIBLE);
        }

        void showSoldOut() {
            // Hides both buttons with the fare views; the select button's label is left as it was.
            fromLabel.setVisibility(View.GONE);
            totalFareText.setVisibility(View.GONE);
            soldoutText.setVisibility(View.VISIBLE);
            dollarIconText.setVisibility(View.GONE);
            selectScheduleButton.setVisibility(View.GONE);
            showDetailsButton.setVisibility(View.GONE);
        }

        void showNoFare(Context context) {
            // Like showAvailableFare but without fare text or currency icon; fromLabel is made
            // visible and then gone, so it ends hidden.
            selectScheduleButton.setVisibility(View.VISIBLE);
            showDetailsButton.setVisibility(View.VISIBLE);
            selectScheduleButton.setText(context.getResources().getString(R.string.book_this));
            selectScheduleButton.setEnabled(true);
            fromLabel.setVisibility(View.VISIBLE);
            totalFareText.setVisibility(View.GONE);
            soldoutText.setVisibility(View.GONE);
            dollarIconText.setVisibility(View.GONE);
            fromLabel.setVisibility(View.GONE);
        }

        /**
         * Hiding the banner also hides the note and shows the select button again where the
         * station-only state hid it (INVISIBLE) on a recycled view; a sold-out row keeps it gone.
         */
        void setETicketBannerVisible(boolean isVisible) {
            if (isVisible == true) {
                eTicketBanner.setVisibility(View.VISIBLE);
            }
            else {
                eTicketBanner.setVisibility(View.GONE);
                eTicketNote.setVisibility(View.GONE);
                if (selectScheduleButton.getVisibility() == View.INVISIBLE) {
                    selectScheduleButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }


}
