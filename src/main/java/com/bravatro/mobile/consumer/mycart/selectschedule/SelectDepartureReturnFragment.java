/*
 * Shows the list of schedules for picking a departure or return trip, with a header that holds a
 * calendar strip, the two locations and a sold-out block, and acts as the view that
 * SelectDepartureReturnPresenter drives. onCreateView binds the views, injects dependencies and
 * builds the header. It then hands the screen parameters to the presenter, attaches this view and
 * starts it. From then on the presenter changes the screen through the view methods: loading
 * frame, calendar cells, sold-out states and adapter contents. Calendar taps, sort and filter
 * clicks, schedule choices and results from the sort and filter pages flow back to the presenter.
 * onDestroyView detaches the presenter and nulls it, and the handlers that check it for null then
 * do nothing.
 */
package com.bravatro.mobile.consumer.mycart.selectschedule;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.DrawerActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.ScheduleCalendarView;
import com.bravatro.mobile.consumer.widgets.adapter.ScheduleAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import model.CalendarDate;
import location.CalendarEvent;
import navigation.ComponentProvider;
import navigation.DialogHost;
import navigation.Navigator;
import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.LegacyApiService;
import ui.DialogHelper;
import ui.StringUtils;
import model.Fare;
import model.Schedule;
import passenger.DiscountPassenger;

public class SelectDepartureReturnFragment extends BaseFragment implements
        SelectDepartureReturnView,
        ScheduleCalendarView.CalendarCellSelectedListener {
    /**
     * Not assigned in this class, yet it must be set before onCreateView calls setParameters on
     * it; onDestroyView sets it back to null.
     */
    SelectDepartureReturnPresenter        presenter;
    /**
     * Created only in initAdapter, so every method that uses the adapter expects the presenter to
     * have called initAdapter first.
     */
    private ScheduleAdapter        scheduleAdapter;
    private View                   headerView;
    private ScheduleCalendarView   calendarView;
    private ComponentProvider      componentProvider;
    /**
     * Built on the first showNoDatesDialog call and kept, so later calls show that same dialog
     * again.
     */
    private AlertDialog            alertDialog;
    /**
     * Part 1 alone decides isSoldOutVisible and part 2 alone decides isSoldOutShown;
     * showSoldOutMessage shows only part 2, so the two checks can disagree.
     */
    private LinearLayout           soldOutLayout1;
    private LinearLayout           soldOutLayout2;
    private LinearLayout           parentLayout;
    /**
     * Neither service is assigned here; both are passed to the ScheduleAdapter in initAdapter.
     */
    public EsbApiService esbApiService;
    public LegacyApiService legacyApiService;
    private DialogHost             dialogHost;

    @BindView(R.id.schedule_list)
    ListView      scheduleListView;
    @BindView(R.id.schedule_loading_frame)
    FrameLayout   scheduleLoadingFrame;
    @BindView(R.id.sort)
    TextView      sortLabel;
    @BindView(R.id.filter)
    TextView      filterLabel;
    @BindView(R.id.button_bar)
    LinearLayout  filterSortLayout;
    @BindView(R.id.progress_loading_text)
    TextView      progressLoadingText;

    /**
     * Needs scheduleListView to be bound already, which is why onCreateView calls it after
     * ButterKnife.bind.
     */
    private void setUpHeader(LayoutInflater inflater) {
        headerView    = inflater.inflate(R.layout.schedule_search_header, null);
        calendarView  = headerView.findViewById(R.id.multi_day_forecast_layout);
        calendarView.setOnCalendarCellSelectedListener(this);
        parentLayout = headerView.findViewById(R.id.parent_layout);
        soldOutLayout1 = headerView.findViewById(R.id.soldout_layout_part_1);
        soldOutLayout2 = headerView.findViewById(R.id.soldout_layout_part_2);
        TextView textViewHeader = headerView.findViewById(R.id.soldout_header);
        TextView textViewLine1 = headerView.findViewById(R.id.soldout_layout_text_1);
        TextView textViewLine2 = headerView.findViewById(R.id.soldout_layout_text_2);
        Button button = headerView.findViewById(R.id.search_new_dates_button);

        textViewHeader.setTypeface(getBoldTypefaceOrMedium());
        textViewLine1.setTypeface(getRobotoTypeface());
        textViewLine2.setTypeface(getRobotoTypeface());
        button.setTypeface(getBoldTypefaceOrMedium());

        // The "search new dates" button reopens "ScheduleMain" with request code 1, which
        // onActivityResult does not handle, so no result comes back into this screen.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.navigate(requireActivity(), "ScheduleMain", 1);
            }
        });

        // Added as a non-selectable header with no divider below it, so it scrolls with the rows
        // and cannot be clicked as a row.
        scheduleListView.addHeaderView(headerView, null, false);
        scheduleListView.setHeaderDividersEnabled(false);
    }

    private void onFareFilterResult(int code) {
        if (presenter != null) {
            presenter.onFareFilterSelected(code);
        }
    }

    private void onSortResult(int selectedSort) {
        if (presenter != null) {
            presenter.onSortSelected(selectedSort);
        }
    }

    private void applyTypefaces() {
        Typeface textTypeface = getRobotoRegularTypeface();
        Typeface labelTypeface = getBoldTypefaceOrMedium();

        filterLabel.setTypeface(textTypeface);
        sortLabel.setTypeface(textTypeface);
        progressLoadingText.setTypeface(labelTypeface);
    }

    /**
     * Turns the presenter's date-push flag off before showing the dialog. OK only dismisses it,
     * while the negative button goes back to "ScheduleMain". If the dialog already exists, the
     * builder made on this call is thrown away.
     */
    private void showNoDatesDialog() {
        presenter.setShowDatePushMessage(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.SplashDialogStyle);
        builder.setMessage(R.string.date_push_message);
        builder.setPositiveButton(R.string.oky_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.back_book_trip_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Navigator.navigate(requireActivity(), "ScheduleMain", 1);
            }
        });
        if (alertDialog == null) {
            this.alertDialog = builder.create();
        }
        alertDialog.show();
    }

    /**
     * Pushes the loading frame down by the header's current height so the calendar header stays
     * visible above it; before layout that height is 0 and the frame starts at the top. The cast
     * needs the frame's parent to be a RelativeLayout.
     */
    private void showLoadingFrame() {
        if (headerView != null) {
            RelativeLayout.LayoutParams loadingLayoutParams
                    = (RelativeLayout.LayoutParams) scheduleLoadingFrame.getLayoutParams();
            loadingLayoutParams.setMargins(0, headerView.getHeight(), 0, 0);
        }
        // Only when the frame is not already visible: it fades in from 0 to 1 over 200 ms and the
        // list is emptied, so repeated calls neither restart the fade nor clear the list again.
        if (scheduleLoadingFrame.getVisibility() != View.VISIBLE) {
            scheduleLoadingFrame.setAlpha(0f);
            scheduleLoadingFrame.setVisibility(View.VISIBLE);

            scheduleLoadingFrame.animate().alpha(1f).setDuration(200).start();
            showSchedules(new ArrayList<>());
        }
    }

    /**
     * Row states are reset before the new list is set, then the list view is told to redraw.
     */
    private void updateSchedules(List<Schedule> schedules) {
        scheduleAdapter.resetRowStates();
        scheduleAdapter.setSchedules(schedules);
        scheduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSchedules(List<Schedule> schedules) {
        updateSchedules(schedules);
    }

    @Override
    public void setFareType(int type) {
        scheduleAdapter.setFareType(type);
    }

    @Override
    public void onCellSelected(CalendarDate calendarDate) {
        if (presenter != null) {
            presenter.onDateSelected(calendarDate);
        }
    }

    /**
     * The adapter's third argument is the negation of isDeparture, so it is true for the return
     * leg.
     */
    @Override
    public void initAdapter(boolean isDeparture) {
        this.scheduleAdapter =
                new ScheduleAdapter(this, requireActivity(), !isDeparture, getEsbApiService(), legacyApiService);
        scheduleListView.setAdapter(scheduleAdapter);
    }

    @Override
    public void resetRowStates() {
        scheduleAdapter.resetRowStates();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the cells around the selected date animate each time the screen
        // returns.
        calendarView.animateCellsAroundSelection();
    }

    @Override
    public void showErrorMessage(int msg) {
        showAlertDialog(0, msg, null, true);
    }

    @Override
    public void showSortedList() {
        filterSortLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectedSchedule(Schedule schedule) {
        scheduleAdapter.setSelectedSchedule(schedule);
    }

    @Override
    public void hideSortAndFilter() {
        filterSortLayout.setVisibility(View.GONE);
    }

    /**
     * When the dialog is confirmed, the presenter is told first and the dialog is dismissed after
     * that. showErrorMessage, by contrast, passes no listener.
     */
    @Override
    public void showErrorDialog(int message) {
        showAlertDialog(0, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.onErrorConfirmed();
                dialog.dismiss();
            }
        }, false);
    }

    /**
     * When the sold-out block is showing, showLoadingFrame is posted to this thread's message queue
     * instead of running at once. The header height is then read after work already queued ahead
     * of it.
     */
    @Override
    public void showLoadingAndScroll() {
        if (isSoldOutVisible()) {
            new Handler().post(new Runnable() {
                                   @Override
                                   public void run() {
                                       showLoadingFrame();
                                   }
                               }
            );
        } else {
            showLoadingFrame();
        }
    }

    @Override
    public boolean isSoldOutShown() {
        return soldOutLayout2.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showProgressDialog() {
        // dialogHost is null after onDestroyView, so no loading is shown then; cancelling the
        // loading reports to the presenter if it is still attached.
        if (dialogHost != null) {
            dialogHost.showCancelableLoading(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (presenter != null) {
                        presenter.onLoadingCancelled();
                    }
                }
            });
        }
    }

    @Override
    public void setCellState(CalendarDate calendarDate, int state) {
        this.calendarView.setCellState(calendarDate, state);
    }

    @Override
    public void showScheduleDetails(String title, String passInfo, final String contentName,
                                    final String url, String offerReferences) {
        DialogInterface.OnClickListener onClickListener = null;
        // A click listener exists only for a non-empty url; otherwise DialogHelper receives null.
        // With contentName "Fare rules", a click opens the url and tracks "Schedule Screen Modal -
        // Fare rules".
        if (StringUtils.isNotEmpty(url)) {
            onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SelectDepartureReturnFragment.this.openWebPage(url, "Web - Other Details");
                    SelectDepartureReturnFragment.this.analytics.trackEvent(String.format(
                            "Schedule Screen Modal - %s", contentName));
                }
            };
        }
        DialogHelper.showDetailsDialog(getContext(), title, passInfo, contentName, offerReferences, true, onClickListener);
    }

    /**
     * Same steps as updateSchedules with an empty list: reset row states, set the list, then
     * redraw.
     */
    @Override
    public void clearSchedules() {
        scheduleAdapter.resetRowStates();
        scheduleAdapter.setSchedules(new ArrayList<Schedule>());
        scheduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateFareType(int selectedFare) {
        scheduleAdapter.setFareType(selectedFare);
    }

    @Override
    public void setCellStateWithPrice(CalendarDate calendarDate, int status, double price) {
        calendarView.setCellStateWithPrice(calendarDate, status, price);
    }

    @Override
    public void openFareFilter(int selectedFareFilter) {
        // Opens the filter page with request code 2; onActivityResult reads the chosen filter back
        // from the same "selected_fare_filter" key when the request code is 3.
        Bundle bundle = new Bundle();
        bundle.putInt("selected_fare_filter", selectedFareFilter);
        Navigator.navigateWithBundle(requireActivity(), "FareFilterPage", 2, bundle);
    }

    @Override
    public void openLocation(CalendarEvent calendarEvent) {
        Navigator.showLocation(requireActivity(), calendarEvent);
    }

    @Override
    public void setDates(Set<CalendarDate> availableDates, CalendarDate initDate) {
        calendarView.setDates(availableDates);
        calendarView.setInitDate(initDate);
    }

    @Override
    public void hideLoading() {
        // Acts only when the frame is not already GONE; it starts the fade to 0 over 200 ms and
        // marks the frame GONE in the same step.
        if (scheduleLoadingFrame.getVisibility() != View.GONE) {
            scheduleLoadingFrame.animate().alpha(0f).setDuration(200).start();
            scheduleLoadingFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateTo(String dst, int requestCode) {
        Navigator.navigate(requireActivity(), dst, requestCode);
    }

    @Override
    public void showSoldOut(boolean isReturn) {
        if (isReturn) {
            soldOutLayout1.setVisibility(View.VISIBLE);
            soldOutLayout2.setVisibility(View.VISIBLE);

            TextView textView = headerView.findViewById(R.id.soldout_layout_text_2);
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.go_back_and_choose_new_dates);

            headerView.findViewById(R.id.search_new_dates_button).setVisibility(View.VISIBLE);
            filterSortLayout.setVisibility(View.INVISIBLE);
        } else {
            // The layout transition is removed only if the sold-out block was already hidden, so
            // that case runs no animation. It is restored after the hide in every case, because
            // part 1 is GONE by then and the second check always passes.
            LayoutTransition layoutTransition = parentLayout.getLayoutTransition();

            if (!isSoldOutVisible()) {
                parentLayout.setLayoutTransition(null);
            }

            soldOutLayout1.setVisibility(View.GONE);
            soldOutLayout2.setVisibility(View.GONE);

            filterSortLayout.setVisibility(View.VISIBLE);

            if (!isSoldOutVisible()) {
                parentLayout.setLayoutTransition(layoutTransition);
            }
        }
    }

    @Override
    public void showLocations(CalendarEvent originLocation, CalendarEvent destinationLocation) {
        // Looks the header views up on each call and sets new click listeners, which replace the
        // ones set before.
        TextView originTextView = headerView.findViewById(R.id.origin_location);
        TextView destinationTextView = headerView.findViewById(R.id.destination_location);

        Typeface typeface = getBoldTypefaceOrMedium();

        originTextView.setTypeface(typeface);
        destinationTextView.setTypeface(typeface);

        originTextView.setText(originLocation.getName());
        destinationTextView.setText(destinationLocation.getName());

        RelativeLayout originLayout =
                (RelativeLayout) headerView.findViewById(R.id.origin_layout);
        RelativeLayout destinationLayout =
                (RelativeLayout) headerView.findViewById(R.id.destination_layout);

        originLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onOriginClicked();
            }

        });
        destinationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onDestinationClicked();
            }

        });
    }

    @Override
    public void hideSoldOut() {
        soldOutLayout1.setVisibility(View.GONE);
        soldOutLayout2.setVisibility(View.GONE);

        filterSortLayout.setVisibility(View.VISIBLE);
    }

    public EsbApiService getEsbApiService() {
        return esbApiService;
    }

    public boolean isSoldOutVisible() {
        return soldOutLayout1.getVisibility() == View.VISIBLE;
    }

    @Override
    public void dismissProgressDialog() {
        if (dialogHost != null) {
            dialogHost.hideLoadingView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any result other than RESULT_OK, including a cancel, is ignored. An OK result must carry
        // a "data" bundle extra.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request code 4 carries the sort under "selected sort" (with a space), the key
        // openSortPage sends; request code 3 carries the fare filter.
        if (requestCode == 4) {
            int sort = intent.getBundleExtra("data").getInt("selected sort");
            onSortResult(sort);
        } else if (requestCode == 3) {
            int filterCode = intent.
                    getBundleExtra("data").getInt("selected_fare_filter");
            onFareFilterResult(filterCode);
        }
    }

    public void selectSchedule(Schedule schedule, Fare fare) {
        if (presenter != null) {
            presenter.onScheduleSelected(schedule, fare);
        }
    }

    @Override
    public void notifyDataChanged() {
        scheduleAdapter.notifyDataSetChanged();
    }

    public void showStudentDiscountSuccess() {
        DialogHelper.showMessageDialog(getContext(), 0, R.string.student_discount_success, null, true);
    }

    @OnClick(R.id.filter)
    public void onFilterClicked() {
        if (presenter != null) {
            presenter.onFilterClicked();
        }
    }

    @OnClick(R.id.sort)
    public void onSortClicked() {
        if (presenter != null) {
            presenter.onSortClicked();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        final View root =
                inflater.inflate(R.layout.fragment_select_departure_return, container, false);
        // Fields must be bound before setUpHeader and applyTypefaces touch them, and injection
        // must come before presenter is used below.
        ButterKnife.bind(this, root);
        getComponent().inject(this);

        // The result of requireActivity() must implement both DialogHost and ComponentProvider, or these casts
        // throw ClassCastException.
        dialogHost = (DialogHost) requireActivity();

        componentProvider = (ComponentProvider) requireActivity();
        setComponentProviderAndInit(componentProvider.provideComponent());

        setUpHeader(inflater);
        applyTypefaces();

        // The order matters: parameters are set, then the view is attached, then start runs;
        // restoreState runs after start and only when the fragment is recreated from saved state.
        presenter.setParameters(getParameters());
        presenter.attachView(this);
        presenter.start();
        if (savedState != null) {
            presenter.restoreState();
        }

        if (getParameters().shouldShowDatePushMessage()) {
            showNoDatesDialog();
        }

        // The success message appears only when the discount is a DiscountPassenger.
        if (getParameters().getDiscount() != null
                && getParameters().getDiscount() instanceof DiscountPassenger) {
            showStudentDiscountSuccess();
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the field is nulled, so it stops calling into this
        // destroyed view.
        presenter.detachView();
        presenter = null;
        componentProvider = null;
        dialogHost = null;
    }

    @Override
    public List<Schedule> getSchedules() {
        return scheduleAdapter.getSchedules();
    }

    @Override
    public void setSchedules(List<Schedule> schedules) {
        scheduleAdapter.setSchedules(schedules);
    }

    @Override
    public void showSoldOutMessage(int message, boolean hideSortAndFilter) {
        soldOutLayout1.setVisibility(View.GONE);
        soldOutLayout2.setVisibility(View.VISIBLE);

        TextView textView = headerView.findViewById(R.id.soldout_layout_text_2);
        textView.setVisibility(View.VISIBLE);
        textView.setText(message);

        headerView.findViewById(R.id.search_new_dates_button).setVisibility(View.GONE);
        filterSortLayout.setVisibility(!hideSortAndFilter ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openSortPage(int selectedSort, String earliestDeparture, String cheapestArrival, String fastestTimeDuration) {
        Bundle bundle = new Bundle();
        bundle.putInt("selected sort", selectedSort);
        bundle.putString("earliest", earliestDeparture);
        bundle.putString("cheapest", cheapestArrival);
        bundle.putString("fastest", fastestTimeDuration);
        // Opens the sort page with request code 2; onActivityResult reads the chosen sort back
        // under request code 4.
        Navigator.navigateWithBundle(requireActivity(), "SortResultsPage", 2, bundle);
    }

    /**
     * This and the next three view methods have empty bodies, so calls to them change nothing on
     * screen.
     */
    @Override
    public void showEmptyState(boolean isDeparture) {
    }

    @Override
    public void showDetails(Spanned details) {
    }

    @Override
    public void showWarning(String header, String message) {
    }

    @Override
    public void showInfo(String header, String message) {
    }

    @Override
    public void setReturnTitle(boolean isReturn) {
        // Back navigation is shown only in a DrawerActivity, but the drawer is disabled and the
        // title picks the return or departure string in every case.
        Activity activity = requireActivity();
        if(activity instanceof DrawerActivity) {
            ((DrawerActivity) activity).showBackNavigation();
        }
        setDrawerEnabled(false);
        activity.setTitle(isReturn ? R.string.return_select : R.string.departure_select);
    }

    @Override
    public CalendarDate getSelectedDate() {
        return calendarView.getSelectedDate();
    }
}
