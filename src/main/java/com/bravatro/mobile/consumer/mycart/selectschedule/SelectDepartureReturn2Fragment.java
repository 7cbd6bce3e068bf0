/*
 * Shows the departure or return schedule list under a calendar strip, an origin/destination
 * header, a sold-out panel, a filter/sort bar and a fading loading frame. onCreateView binds the
 * views, builds both headers, gives the booking to the presenter, attaches itself as the
 * presenter's view and starts it. After that the presenter drives the screen through the view
 * callbacks. It must call createAdapter before any call that touches scheduleAdapter. Calendar
 * taps, schedule taps, sort and filter flow back to the presenter, and sort and filter results
 * also return through onActivityResult. onDestroyView detaches and nulls the presenter, which is
 * why most callbacks check it for null first.
 */
package com.bravatro.mobile.consumer.mycart.selectschedule;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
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
import com.bravatro.mobile.consumer.widgets.adapter.ScheduleAdapter2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import colors.ColorResolver;
import location.CalendarEvent;
import model.CalendarDate;
import navigation.ComponentProvider;
import navigation.DialogHost;
import navigation.Navigator;
import passenger.DiscountPassenger;
import com.bravatro.mobile.consumer.EsbApiService;
import com.bravatro.mobile.consumer.LegacyApiService;
import model.Fare;
import model.Schedule;
import ui.DialogHelper;
import ui.StringUtils;

public class SelectDepartureReturn2Fragment extends BaseFragment implements SelectDepartureReturnView, ScheduleCalendarView.CalendarCellSelectedListener {

    @BindView(R.id.schedule_list)
    ListView scheduleListView;
    @BindView(R.id.top_bar)
    LinearLayout topBar;
    @BindView(R.id.schedule_loading_frame)
    FrameLayout scheduleLoadingFrame;
    @BindView(R.id.sort)
    TextView sortLabel;
    @BindView(R.id.filter)
    TextView filterLabel;
    @BindView(R.id.button_bar)
    LinearLayout filterSortLayout;
    @BindView(R.id.progress_loading_text)
    TextView progressLoadingText;

    /**
     * Must be non-null by the time onCreateView calls bindBooking. It is set to null in
     * onDestroyView, so the listeners guard against null.
     */
    SelectDepartureReturnPresenter presenter;
    private View scheduleHeader;
    private View odPairHeader;
    private ScheduleCalendarView calendarView;
    private LinearLayout parentLayout;
    private LinearLayout soldOutPartOne;
    private LinearLayout soldOutPartTwo;
    private ScheduleAdapter2 scheduleAdapter;
    private DialogHost dialogController;
    private ComponentProvider dataProvider;
    /**
     * Read through getSearchModel and handed to the adapter in createAdapter, together with
     * priceFormatter.
     */
    public EsbApiService searchModel;

    public LegacyApiService priceFormatter;

    /**
     * The date-push dialog is built on the first showDatePushDialog call and reused after that.
     * The positive button dismisses this cached instance.
     */
    private AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind has to run before setUpHeader and applyTypefaces, because both use the
        // bound topBar, scheduleListView and labels.
        View rootView = inflater.inflate(R.layout.fragment_select_departure_return, container, false);
        ButterKnife.bind(this, rootView);
        getComponent().inject(this);
        // The hosting activity must implement both DialogHost and ComponentProvider, or these
        // casts throw ClassCastException.
        dialogController = (DialogHost) requireActivity();
        dataProvider = (ComponentProvider) requireActivity();
        // The booking is stored before bindBooking so the presenter receives the provider's
        // booking. attachView precedes start so the presenter can call back into this view while
        // starting.
        setBooking(dataProvider.provideBooking());
        scheduleListView.setBackgroundResource(R.drawable.top_bottom_border_gray_background);
        setUpHeader(inflater);
        applyTypefaces();
        presenter.bindBooking(getBooking());
        presenter.attachView(this);
        presenter.start();

        // Saved presenter state is restored only when the fragment is being recreated, not on a
        // first creation.
        if (savedInstanceState != null) {
            presenter.restoreState();
        }

        if (getBooking().shouldShowDatePush()) {
            showDatePushDialog();
        }
        // The student-discount notice appears only when the booking's discount is a
        // DiscountPassenger.
        if (getBooking().getDiscount() != null && getBooking().getDiscount() instanceof DiscountPassenger) {
            showStudentDiscountDialog();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before nulling stops the presenter from calling into views that are being torn
        // down.
        presenter.detachView();
        presenter = null;
        dataProvider = null;
        dialogController = null;
    }

    /**
     * The origin/destination header goes at index 0 of the top bar, above whatever the layout
     * already holds. The schedule header, which holds the calendar and sold-out panel, becomes a
     * non-selectable list header that scrolls with the schedules.
     */
    private void setUpHeader(LayoutInflater inflater) {
        odPairHeader = inflater.inflate(R.layout.schedule_search_header_od_pair2, null);
        topBar.addView(odPairHeader, 0);

        scheduleHeader = inflater.inflate(R.layout.schedule_search_header2, null);
        scheduleHeader.setBackgroundColor(ColorResolver.getColor(getContext(), R.color.white));

        calendarView = scheduleHeader.findViewById(R.id.multi_day_forecast_layout);
        calendarView.setOnCalendarCellSelectedListener(this);
        parentLayout = scheduleHeader.findViewById(R.id.parent_layout);
        soldOutPartOne = scheduleHeader.findViewById(R.id.soldout_layout_part_1);
        soldOutPartTwo = scheduleHeader.findViewById(R.id.soldout_layout_part_2);
        TextView txtSoldOutHeader = scheduleHeader.findViewById(R.id.soldout_header);
        TextView txtSoldoutText1 = scheduleHeader.findViewById(R.id.soldout_layout_text_1);
        TextView txtSoldoutText2 = scheduleHeader.findViewById(R.id.soldout_layout_text_2);
        Button btnSearchNewDates = scheduleHeader.findViewById(R.id.search_new_dates_button);

        txtSoldOutHeader.setTypeface(getBoldTypeface());
        txtSoldoutText1.setTypeface(getRegularTypeface());
        txtSoldoutText2.setTypeface(getRegularTypeface());
        btnSearchNewDates.setTypeface(getBoldTypeface());

        btnSearchNewDates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is not one of the codes onActivityResult handles, so this
                // navigation returns nothing to the fragment.
                Navigator.navigateTo(requireActivity(), "ScheduleMain", 1);
            }
        });

        // The header is added here, before createAdapter sets the adapter. List position 0 is
        // therefore the header, and setSelection(0) scrolls back to the calendar.
        scheduleListView.addHeaderView(scheduleHeader, null, false);
        scheduleListView.setHeaderDividersEnabled(false);
    }

    @OnClick(R.id.filter)
    public void onFilterClicked() {
        if (presenter != null) {
            presenter.onFilterRequested();
        }
    }

    @Override
    public void showFilterSortBar() {
        filterSortLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilterSortBar() {
        filterSortLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.sort)
    public void onSortClicked() {
        if (presenter != null) {
            presenter.onSortRequested();
        }
    }

    @Override
    public void setSortEnabled(boolean isEnabled) {
        sortLabel.setEnabled(isEnabled);
    }

    @Override
    public void showSortOptions(int defaultSortOrderIndex) {
        showMessageDialog(0, defaultSortOrderIndex, null, true);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (reqCode == 4) {
            Bundle bundle = data.getBundleExtra("data");
            int selectedIndex = bundle.getInt("selected sort");
            applySortOrder(selectedIndex);
        } else if (reqCode == 3) {
            Bundle bundle = data.getBundleExtra("data");
            int selectedFareFilter = bundle.getInt("selected_fare_filter");
            applyFareFilter(selectedFareFilter);
        }
    }

    /**
     * The presenter applies the chosen fare filter and the list then jumps back to the top.
     * Nothing happens once the view is destroyed.
     */
    private void applyFareFilter(int selectedSort) {
        if (presenter != null) {
            presenter.onFareFilterSelected(selectedSort);
            scheduleListView.setSelection(0);
        }
    }

    private void applySortOrder(int selectedSort) {
        if (presenter != null) {
            presenter.onSortOrderSelected(selectedSort);
            scheduleListView.setSelection(0);
        }
    }

    @Override
    public void openFareFilter(int type) {
        Bundle b = new Bundle();
        b.putInt("selected_fare_filter", type);
        Navigator.navigateWithExtras(requireActivity(), "FareFilterPage", 2, b);
    }

    @Override
    public void showSortPage(int selectedItem, String earliestTime, String cheapestPrice, String fastestTime) {
        Bundle b = new Bundle();
        b.putInt("selected sort", selectedItem);
        b.putString("earliest", earliestTime);
        b.putString("cheapest", cheapestPrice);
        b.putString("fastest", fastestTime);
        Navigator.navigateWithExtras(requireActivity(), "SortResultsPage", 2, b);
    }

    @Override
    public void showSpannedDialog(Spanned message) {
        DialogHelper.showDialog(
                getContext(),
                null,
                message,
                getString(R.string.ok),
                null,
                false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Pressing OK puts the calendar back on the booking's return date, if one
                        // is set.
                        if (getBooking().getReturnDate() != null) {
                            calendarView.setInitDate(getBooking().getReturnDate());
                        }
                    }
                },
                null);
    }

    @Override
    public void setCalendarDates(Set<CalendarDate> dates, CalendarDate input) {
        calendarView.setDates(dates);
        calendarView.setInitDate(input);
    }

    @Override
    public void showLoading() {
        // While the full sold-out header shows, showLoadingFrame is posted to run after the
        // current main-thread message instead of at once. That means the header height it uses for
        // the frame margin is read later.
        if (isSoldOutHeaderVisible()) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFrame();
                }
            });
        } else {
            showLoadingFrame();
        }
    }

    @Override
    public void hideLoadingFrame() {
        // Does nothing when the frame is already gone. Otherwise it starts a 200 ms fade and sets
        // the frame to GONE.
        if (scheduleLoadingFrame.getVisibility() != View.GONE) {
            scheduleLoadingFrame.animate().alpha(0f).setDuration(200).start();
            scheduleLoadingFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSoldOutState(boolean state) {
        // The full sold-out state shows both panel parts, the "go back and choose new dates" text
        // and the search button. The filter bar becomes INVISIBLE, so it keeps its space.
        if (state) {
            soldOutPartOne.setVisibility(View.VISIBLE);
            soldOutPartTwo.setVisibility(View.VISIBLE);
            TextView txtSoldOutText2 = scheduleHeader.findViewById(R.id.soldout_layout_text_2);
            txtSoldOutText2.setVisibility(View.VISIBLE);
            txtSoldOutText2.setText(R.string.go_back_and_choose_new_dates);
            scheduleHeader.findViewById(R.id.search_new_dates_button).setVisibility(View.VISIBLE);
            filterSortLayout.setVisibility(View.INVISIBLE);
        } else {
            // When part one is not showing, the layout transition is removed so hiding the panel
            // does not animate. Part one is GONE by the second check, so that check always passes
            // and the saved transition is always put back.
            LayoutTransition lt = parentLayout.getLayoutTransition();
            if (!isSoldOutHeaderVisible()) {
                parentLayout.setLayoutTransition(null);
            }
            soldOutPartOne.setVisibility(View.GONE);
            soldOutPartTwo.setVisibility(View.GONE);
            filterSortLayout.setVisibility(View.VISIBLE);
            if (!isSoldOutHeaderVisible()) {
                parentLayout.setLayoutTransition(lt);
            }
        }
    }

    @Override
    public void openLocationPicker(CalendarEvent event) {
        Navigator.openLocationSearch(requireActivity(), event);
    }

    @Override
    public void showOriginDestination(final CalendarEvent origin, final CalendarEvent destination) {
        TextView txtOrigin = odPairHeader.findViewById(R.id.origin_location);
        TextView txtDestination = odPairHeader.findViewById(R.id.destination_location);
        txtOrigin.setTypeface(getBoldTypeface());
        txtDestination.setTypeface(getBoldTypeface());
        txtOrigin.setText(origin.getName());
        txtDestination.setText(destination.getName());

        RelativeLayout originLayout = odPairHeader.findViewById(R.id.origin_layout);
        RelativeLayout destinationLayout = odPairHeader.findViewById(R.id.destination_layout);
        originLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOriginClicked();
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
    public void openPage(String url, int requestCode) {
        Navigator.navigateTo(requireActivity(), url, requestCode);
    }

    @Override
    public void showBookTrip(String orig, String dest) {
        showHeader(orig, dest, getString(R.string.book_a_trip));
        if (getBooking().getDepartureDate() != null) {
            calendarView.setInitDate(getBooking().getDepartureDate());
        }
    }

    @Override
    public void updateCalendarPrice(CalendarDate date, int index, double minPrice) {
        calendarView.setCellStateWithPrice(date, index, minPrice);
    }

    @Override
    public void updateCalendarCell(CalendarDate date, int index) {
        calendarView.setCellState(date, index);
    }

    @Override
    public void showInfoModal(String dialogHeader, String dialogMessage, final String eventName, final String eventURL, String okButton) {
        DialogInterface.OnClickListener clickListener = null;
        if (StringUtils.isNotEmpty(eventURL)) {
            clickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openUrl(eventURL, "Web - Other Details");

                    analytics.trackEvent(String.format("Schedule Screen Modal - %s", eventName));
                }
            };
        }

        DialogHelper.showInfoDialog(
                getContext(),
                dialogHeader,
                dialogMessage,
                eventName,
                okButton,
                true,
                clickListener);
    }

    public void showStudentDiscountDialog() {
        DialogHelper.showResourceDialog(getContext(), 0, R.string.student_discount_success, null, true);
    }

    @Override
    public void addScheduleItem(Schedule item) {
        scheduleAdapter.addSchedule(item);
    }

    @Override
    public void showSortError(int defaultSortOrderIndex) {
        // The presenter is told the error was confirmed before the dialog is dismissed.
        showMessageDialog(0, defaultSortOrderIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.onErrorConfirmed();
                dialog.dismiss();
            }
        }, false);
    }

    @Override
    public void showSoldOutMessage(int messageId, boolean hideFilterBar) {
        soldOutPartOne.setVisibility(View.GONE);
        soldOutPartTwo.setVisibility(View.VISIBLE);
        TextView txtSoldOutText = scheduleHeader.findViewById(R.id.soldout_layout_text_2);
        txtSoldOutText.setVisibility(View.VISIBLE);
        txtSoldOutText.setText(messageId);
        scheduleHeader.findViewById(R.id.search_new_dates_button).setVisibility(View.GONE);
        filterSortLayout.setVisibility(hideFilterBar ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isSoldOutLayoutVisible() {
        // Checks panel part two, which both sold-out variants show. isSoldOutHeaderVisible checks
        // part one, which only setSoldOutState(true) shows.
        return soldOutPartTwo.getVisibility() == View.VISIBLE;
    }

    private void showDatePushDialog() {

        // The presenter's pending flag is cleared before the dialog appears. The builder is made
        // on every call, but only the first call's dialog is kept. "Back" navigates to
        // ScheduleMain with request code 1.
        presenter.setDatePushPending(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.SplashDialogStyle);
        builder.setMessage(R.string.date_push_message).
                setPositiveButton(R.string.oky_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialog.dismiss();
                    }
                }).
                setNegativeButton(R.string.back_book_trip_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Navigator.navigateTo(requireActivity(), "ScheduleMain", 1);
                    }
                });
        if (dialog == null) {
            dialog = builder.create();
        }
        dialog.show();
    }

    @Override
    public void showProgress() {
        if (dialogController != null) {
            // Cancelling the loading dialog reports the cancellation to the presenter, but only
            // while it is still attached.
            dialogController.showCancelableLoading(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (presenter != null) {
                        presenter.onRequestCancelled();
                    }
                }
            });
        }
    }

    @Override
    public void dismissProgress() {
        if (dialogController != null) {
            dialogController.hideLoadingView();
        }
    }

    @Override
    public void showErrorDialog(String title, String message) {
        if (dialogController != null) {
            // The title and message are shown through the host's titled loading dialog. Cancelling
            // it forwards to the presenter just as in showProgress.
            dialogController.showTitledLoading(
                    title,
                    message,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (presenter != null) {
                                presenter.onRequestCancelled();
                            }
                        }
                    }
            );
        }
    }

    public void scrollToPosition(int position) {
        scheduleListView.smoothScrollToPosition(position);
    }

    @Override
    public void setReturnMode(boolean isReturn) {
        Activity activity = requireActivity();
        if (activity instanceof DrawerActivity) {
            ((DrawerActivity) activity).showBackNavigation();
        }
        setDrawerEnabled(false);
        activity.setTitle(isReturn ? R.string.return_select : R.string.departure_select);
    }

    @Override
    public void resetSchedules() {
        scheduleAdapter.resetDetailStates();
        scheduleAdapter.setSchedules(new ArrayList<Schedule>());
        scheduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSchedules(List<Schedule> schedules) {
        replaceSchedules(schedules);
    }

    private void replaceSchedules(List<Schedule> schedules) {
        scheduleAdapter.resetDetailStates();
        scheduleAdapter.setSchedules(schedules);
        scheduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshAdapter() {
        scheduleAdapter.notifyDataSetChanged();
    }

    @Override
    public List<Schedule> getSchedules() {
        return scheduleAdapter.getSchedules();
    }

    @Override
    public void highlightItem(int position) {
        // Forwards position to the adapter's setFareType, which is the same call updateFareType
        // makes.
        scheduleAdapter.setFareType(position);
    }

    @Override
    public void updateFareType(int fareType) {
        scheduleAdapter.setFareType(fareType);
    }

    @Override
    public void clearSchedules() {
        scheduleAdapter.resetDetailStates();
    }

    @Override
    public void hideSoldOut() {
        soldOutPartOne.setVisibility(View.GONE);
        soldOutPartTwo.setVisibility(View.GONE);
        filterSortLayout.setVisibility(View.VISIBLE);
    }

    private void showLoadingFrame() {
        // The frame's top margin is set to the schedule header's height so the frame covers the
        // list below the header. The cast requires the frame's parent to be a RelativeLayout.
        if (scheduleHeader != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scheduleLoadingFrame.getLayoutParams();
            layoutParams.setMargins(0, scheduleHeader.getHeight(), 0, 0);
        }
        // Fade-in, list clearing and the accessibility focus event run only on the
        // hidden-to-visible change. The focus event lets screen readers announce the loading text.
        // Repeated calls while loading only update the margin.
        if (scheduleLoadingFrame.getVisibility() != View.VISIBLE) {
            scheduleLoadingFrame.setAlpha(0f);
            scheduleLoadingFrame.setVisibility(View.VISIBLE);
            scheduleLoadingFrame.animate().alpha(1f).setDuration(200).start();
            showSchedules(new ArrayList<Schedule>());
            progressLoadingText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    public boolean isSoldOutHeaderVisible() {
        return soldOutPartOne.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onCellSelected(CalendarDate date) {
        if (presenter != null) {
            presenter.onDateSelected(date);
        }
    }


    /**
     * Forwards the chosen schedule and fare to the presenter, and is ignored after onDestroyView.
     */
    public void onScheduleClicked(Schedule schedule, Fare fare) {
        if (presenter != null) {
            presenter.onFareSelected(schedule, fare);
        }
    }

    public void onOriginClicked() {
        presenter.onOriginSelected();
    }

    public EsbApiService getSearchModel() {
        return this.searchModel;
    }

    @Override
    public CalendarDate getSelectedDate2() {
        return calendarView.getSelectedDate();
    }

    @Override
    public void onResume() {
        super.onResume();
        calendarView.animateCellsAroundSelection();
    }

    @Override
    public void createAdapter(boolean addRoute) {
        scheduleAdapter = new ScheduleAdapter2(this, requireActivity(), !addRoute, getSearchModel(), priceFormatter);
        scheduleListView.setAdapter(scheduleAdapter);
    }

    private void applyTypefaces() {
        Typeface labelTypeface = getMediumTypeface();
        Typeface loadingTypeface = getBoldTypeface();
        filterLabel.setTypeface(labelTypeface);
        sortLabel.setTypeface(labelTypeface);
        progressLoadingText.setTypeface(loadingTypeface);
    }

    @Override
    public void appendSchedules(List<Schedule> schedules) {
        scheduleAdapter.setSchedules(schedules);
    }
}
