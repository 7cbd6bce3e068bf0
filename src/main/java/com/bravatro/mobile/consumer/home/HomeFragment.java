/*
 * Shows the home screen as a HomePresenter view: the presenter picks which state view fills
 * layoutParent through the show methods, then fills it through the update methods, and separately
 * drives the upcoming-trips pager and the pull-to-refresh spinner. Taps in the state views and
 * carousels come back through the listener interfaces and go to the presenter, or to Navigator and
 * the trip, check-in and map screens. The stored "E-Ticket" value is a shared expand state that
 * every state view reads, that markETicketShown seeds and that onExpandChanged writes. Lifecycle
 * order matters: onCreateView injects, binds and loads the initial state, and onActivityCreated
 * starts the presenter. Between onResume and onPause, a receiver refreshes the current state view
 * when the fetch-done broadcast arrives.
 */
package com.bravatro.mobile.consumer.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.DrawerActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.checkin.CheckInActivity;
import com.bravatro.mobile.consumer.home.nextUpcomingTrip.NextUpcomingTripAdapter;
import com.bravatro.mobile.consumer.home.tripstates.HomeAfterCheckInView;
import com.bravatro.mobile.consumer.home.tripstates.HomeETicketCheckInView;
import com.bravatro.mobile.consumer.home.tripstates.HomeGuestView;
import com.bravatro.mobile.consumer.home.tripstates.HomeNoTripsView;
import com.bravatro.mobile.consumer.home.tripstates.HomeTripBetween1Week24HrsView;
import com.bravatro.mobile.consumer.home.tripstates.HomeTripWithin24HrsView;
import com.bravatro.mobile.consumer.mytrips.mytrip.MyTripActivity;
import com.bravatro.mobile.consumer.widgets.DotsIndicator;
import com.bravatro.mobile.consumer.widgets.WrapContentViewPager;

import java.util.ArrayList;
import java.util.Calendar;

import navigation.ComponentProvider;
import navigation.HostCallbacks;
import navigation.Navigator;
import homemvp.HomePresenter;
import homemvp.HomeView;
import inspiration.CityInspiration;
import inspiration.InspirationPagerAdapter;
import trips.Trip;
import common.Refreshable;
import tickets.Ticket;
import ui.BackgroundResolver;
import ui.DialogHelper;
import ui.LaunchPrefs;
import ui.ListUtil;
import ui.MapLauncher;
import ui.MoneyFormatter;
import ui.StringUtils;

/**
 * Implements the listener interface of each state view and of both carousels, so every button
 * press in a child view comes back here and is passed on, mostly to the presenter or to Navigator.
 */
public final class HomeFragment extends BaseFragment implements HomeView,
        InspirationPagerAdapter.InspirationPagerListener,
        NextUpcomingTripAdapter.NextUpcomingTripListener,
        HomeTripBetween1Week24HrsView.HomeTripViewListener,
        HomeTripWithin24HrsView.TripActionListener,
        HomeETicketCheckInView.HomeETicketCheckInListener,
        HomeGuestView.HomeGuestViewListener,
        HomeNoTripsView.HomeNoTripsViewListener,
        HomeAfterCheckInView.HomeAfterCheckInListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the current state view at index 0; every show method clears it before adding, and
     * every update method inspects getChildAt(0) to decide whether to act.
     */
    @BindView(com.bravatro.mobile.consumer.R.id.layout_parent) LinearLayout layoutParent;
    /**
     * Container for the upcoming-trips block, rebuilt by showUpcomingTrips and emptied by
     * clearUpcomingTrips.
     */
    @BindView(com.bravatro.mobile.consumer.R.id.upcoming_trip_parent) LinearLayout
            upcomingTripLayoutParent;
    @BindView(R.id.swipe_container) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.bravatro.mobile.consumer.R.id.inspiration_header)
    TextView inspirationHeaderText;
    @BindView(com.bravatro.mobile.consumer.R.id.inspiration_viewpager)
    ViewPager inspirationViewPager;
    /**
     * Assigned only in showUpcomingTrips; each rebuild replaces it together with upcomingTripDots
     * and upcomingTripViewPager.
     */
    TextView upcomingTripHeader;
    @BindView(R.id.dots_indicator) DotsIndicator dotsIndicator;
    DotsIndicator upcomingTripDots;
    WrapContentViewPager upcomingTripViewPager;

    HomePresenter presenter;
    LaunchPrefs preferences;

    /**
     * Non-null exactly while a receiver is registered with the activity; registerFetchReceiver and
     * unregisterFetchReceiver both test and reset it.
     */
    private FetchDoneReceiver fetchDoneReceiver;

    private ComponentProvider hostProvider;

    /**
     * Captured once in onCreateView and returned by getAppContext; it is the context for every
     * "E-Ticket" preference read.
     */
    private Context appContext;

    private HostCallbacks hostCallbacks;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(com.bravatro.mobile.consumer.R.layout.fragment_home, container, false);
        // Runs before anything below touches presenter or preferences, which this class never
        // assigns itself.
        getComponent().inject(this);
        // Binding must precede the setup calls below, since they all use the bound views looked up
        // from rootView.
        ButterKnife.bind(this, rootView);
        appContext = getContext();
        swipeRefreshLayout.setOnRefreshListener(this);

        // The object returned by requireActivity() must implement both HostCallbacks and ComponentProvider, and
        // configureToolbar needs it to be a DrawerActivity; otherwise these casts throw
        // ClassCastException.
        hostCallbacks = (HostCallbacks) requireActivity();
        hostProvider = (ComponentProvider) requireActivity();
        setNavigator(hostProvider.getNavigator());

        configureToolbar();
        setupInspirationHeader();
        setupInspirationCarousel();
        setLayoutMinHeight();
        // Seeds the expand preference before the presenter loads its first state, so the first
        // state view shown reads the value set here.
        markETicketShown();

        presenter.setView(this);
        // The view is attached first so that the presenter's initial show and update calls land on
        // this fragment.
        presenter.loadInitialState();
        analytics.trackScreen("Home");

        return rootView;
    }

    /**
     * Subtracts the bottom bar and toolbar heights from the display height, so the state area
     * fills the visible space even when its content is short. Example: display height 1920 with
     * bar 168 and toolbar 204 gives a minimum of 1548.
     */
    private void setLayoutMinHeight() {
        //get height of the device
        Point size = new Point();
        requireActivity().getWindowManager().getDefaultDisplay().getSize(size);
        int screenHeight = size.y;

        //get the bottom tab bar height
        int tabs_height = (int) getResources().getDimension(R.dimen.bottom_bar_height);

        //get toolbar height (68dp)
        int toolbar_height = MoneyFormatter.toPixels(68.0F, requireActivity());

        //set the min height of the layout according to screen dimension
        layoutParent.setMinimumHeight(screenHeight - tabs_height - toolbar_height);
    }


    /**
     * Public and called once from onCreateView; it only changes the header font.
     */
    public void setupInspirationHeader() {
        inspirationHeaderText.setTypeface(getRobotoBoldTypeface());
    }

    /**
     * Fills the inspiration pager from CityInspiration.getCities(), moves accessibility focus on
     * page change and makes the dots indicator a next-page button; dot highlighting itself comes
     * from onAvailableRewardsPageChange through the binding listener.
     */
    private void setupInspirationCarousel() {
        InspirationPagerAdapter adapter =
                new InspirationPagerAdapter(requireActivity(), CityInspiration.getCities());
        adapter.setListener(this);
        inspirationViewPager.setAdapter(adapter);

        //setup pagination
        inspirationViewPager.setPageMargin(10);
        inspirationViewPager
                .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int
                            positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Finds the page by tag, so the adapter's pages must carry their position
                        // as an Integer tag; findViewWithTag compares with equals. The one-space
                        // description and the focused event are then sent from the newly selected
                        // page.
                        View currentWizardView = inspirationViewPager.findViewWithTag(position);
                        currentWizardView.setContentDescription(" ");
                        currentWizardView.sendAccessibilityEvent(AccessibilityEvent
                                .TYPE_VIEW_FOCUSED);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

        dotsIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap advances one page with animation; on the last page the requested index
                // is past the end, ViewPager clamps it to the last page, and the tap has no
                // effect.
                inspirationViewPager.setCurrentItem(inspirationViewPager.getCurrentItem() + 1,
                        true);
            }
        });

        // One dot per city page, matching adapter.getCount().
        dotsIndicator.createDots(adapter.getCount());
    }

    private void registerFetchReceiver() {
        // onResume can run more than once for the same view; this check keeps a second registration from
        // stacking another receiver.
        if (fetchDoneReceiver == null) {
            fetchDoneReceiver = new FetchDoneReceiver();
            requireActivity().registerReceiver(fetchDoneReceiver, new IntentFilter(
                    "Action_Firebase_Fetch_Done"));
        }
    }

    /**
     * Writes TRUE under "E-Ticket" only when nothing is stored yet, so a state chosen later
     * through onExpandChanged survives later onCreateView calls. Example: first launch stores
     * TRUE; the user collapses and false is stored; the next launch finds a value and leaves it.
     */
    private void markETicketShown() {
        if (StringUtils.isEmpty(preferences.get(appContext, "E-Ticket"))) {
            preferences.set(appContext, "E-Ticket", Boolean.TRUE);
        }
    }

    /**
     * Nulls the field whether or not unregisterReceiver throws, so the next onResume always
     * registers a fresh receiver.
     */
    private void unregisterFetchReceiver() {
        if (fetchDoneReceiver != null) {
            try {
                requireActivity().unregisterReceiver(fetchDoneReceiver);
            } catch (Exception ignored) {

            }
            fetchDoneReceiver = null;
        }
    }

    /**
     * Returns the context captured in onCreateView; null before that runs.
     */
    @Override
    public Context getAppContext() {
        return appContext;
    }

    /**
     * After this, presenter and hostCallbacks stay null until onCreateView runs again and
     * reassigns the host references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hostCallbacks = null;
        hostProvider = null;
        presenter = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
    }

    @Override
    public void onStart() {
        // Re-attaches the view before super.onStart, so the presenter points at this fragment each
        // time it starts, including after onStop.
        presenter.setView(this);
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the host is refreshed and the background is recomputed from the
        // current time whenever the screen returns.
        hostCallbacks.refresh();
        trackScreen("Home");
        updateBackground(Calendar.getInstance());
        presenter.resume();
        // Registered last here and removed before the superclass call in onPause, so each registration
        // is matched by one removal.
        registerFetchReceiver();
    }

    @Override
    public void onPause() {
        unregisterFetchReceiver();
        super.onPause();
    }

    /**
     * HomeFragment_ViewBinding wires this to the inspiration pager's onPageSelected, so the dots
     * follow both swipes and dot taps.
     */
    @OnPageChange(R.id.inspiration_viewpager)
    public void onAvailableRewardsPageChange(int position) {
        dotsIndicator.selectDot(position);
    }

    /**
     * The background resource id comes from BackgroundResolver for the given Calendar; onResume
     * passes the current time.
     */
    private void updateBackground(Calendar calendar) {
        layoutParent.setBackgroundResource(BackgroundResolver.resolve(calendar));
    }

    public void configureToolbar() {
        DrawerActivity activity = (DrawerActivity) requireActivity();
        activity.enableDrawerToggle();
        activity.setTitle(null);
    }

    @Override
    public void updateETicketNumber(String eTicketNumber) {
        // Acts only when the e-ticket check-in view is the current state view; with any other
        // child the number is dropped, so showETicketCheckIn must come first.
        if (layoutParent.getChildAt(0) instanceof HomeETicketCheckInView) {
            HomeETicketCheckInView homeETicketCheckInView =
                    (HomeETicketCheckInView) layoutParent.getChildAt(0);
            homeETicketCheckInView.showCheckInTimeMessage(eTicketNumber);
        }
    }

    @Override
    public void onCheckIn() {
        presenter.onCheckIn();
    }

    @Override
    public void onBookTripClicked2() {
        // Opens the same screen with the same arguments as onBookTripClicked.
        Navigator.openScreen(requireActivity(), "ScheduleFragment", 4);
    }

    @Override
    public void onTrackMyBus() {
        presenter.trackMyBus();
    }

    @Override
    public void updateETicketCheckIn(String busArrivalMinutes,
                                     String boardingStatus,
                                     String seatNumber,
                                     String ticketNumber) {
        // Same guard as updateETicketNumber: the trip info is applied only to an e-ticket check-in
        // view already in place.
        if (layoutParent.getChildAt(0) instanceof HomeETicketCheckInView) {

            HomeETicketCheckInView homeETicketCheckInView =
                    (HomeETicketCheckInView) layoutParent.getChildAt(0);
            homeETicketCheckInView.showTripInfo(busArrivalMinutes, boardingStatus, seatNumber,
                    ticketNumber);
        }
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        // Drives the pull-to-refresh spinner; this is the only place in the class that changes it.
        swipeRefreshLayout.setRefreshing(isRefresh);
    }

    @Override
    public void showUpcomingTrips(ArrayList<Trip> trips) {
        // Null until the first showUpcomingTrips call; afterwards it holds the pager from the last
        // rebuild.
        if (upcomingTripViewPager != null) {
            //skip if the new trips are the same as the existing ones
            NextUpcomingTripAdapter adapter =
                    (NextUpcomingTripAdapter) upcomingTripViewPager.getAdapter();
            // The rebuild is skipped when ListUtil.isSame reports that the new list matches the
            // adapter's items. After clearUpcomingTrips the adapter is null, so the rebuild always
            // runs.
            if (adapter != null && ListUtil.isSame(trips, adapter.getItems())) {
                return;
            }
        }

        // The whole block is thrown away and re-inflated, so the dots, header and pager are new
        // objects and the page listener added below is attached to the new pager only once.
        upcomingTripLayoutParent.removeAllViews();

        // attachToRoot is true, so inflate returns upcomingTripLayoutParent itself and the lookups
        // below search inside it.
        View upcomingTripView = LayoutInflater.from(getContext()).
                inflate(R.layout.layout_home_next_upcoming_trips,
                        upcomingTripLayoutParent, true);
        upcomingTripDots = (DotsIndicator) upcomingTripView
                .findViewById(R.id.dots_indicator_trips);
        upcomingTripViewPager = (WrapContentViewPager) upcomingTripView
                .findViewById(R.id.next_upcoming_trips_viewpager);
        // Keeps every trip page alive; for example, 3 trips give a limit of 3.
        upcomingTripViewPager.setOffscreenPageLimit(trips.size());

        upcomingTripHeader = (TextView) upcomingTripView
                .findViewById(R.id.upcoming_trip_header);
        upcomingTripHeader.setTypeface(getRobotoBoldTypeface());
        NextUpcomingTripAdapter adapter = new NextUpcomingTripAdapter(requireActivity(), trips);
        adapter.setListener(this);
        upcomingTripViewPager.setAdapter(adapter);
        // Dots appear only for two or more trips: 3 trips give three dots, and one trip hides
        // them.
        if (trips.size() > 1) {

            upcomingTripDots.setVisibility(View.VISIBLE);

            upcomingTripDots.createDots(trips.size());
            upcomingTripViewPager
                    .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int
                                positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            upcomingTripDots.selectDot(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

        } else {
            upcomingTripDots.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearUpcomingTrips() {
        // Detaching the adapter makes the next showUpcomingTrips see a null adapter and rebuild,
        // even for the same list.
        upcomingTripLayoutParent.removeAllViews();
        if (upcomingTripViewPager != null) {
            upcomingTripViewPager.setAdapter(null);
            upcomingTripViewPager.removeAllViews();
        }
    }

    @Override
    public void showNoTrips(int welcomeIndex, String passengerName) {
        // If the no-trips view is already showing, only its text and expand state are refreshed.
        // Otherwise layoutParent is cleared and a new view is added that fills the parent.
        if (layoutParent.getChildAt(0) instanceof HomeNoTripsView) {
            HomeNoTripsView homeNoTripsView =
                    ((HomeNoTripsView) layoutParent.getChildAt(0));
            homeNoTripsView.setWelcomeText(welcomeIndex, passengerName);
            // Boolean.valueOf over the stored "E-Ticket" value decides the expand state that all
            // state views share.
            homeNoTripsView.setExpandedState(Boolean.valueOf(preferences.get(appContext,
                    "E-Ticket")));
        } else {
            layoutParent.removeAllViews();
            HomeNoTripsView homeNoTripsView = new HomeNoTripsView(getContext());
            homeNoTripsView.setHomeNoTripsViewListener(this);
            homeNoTripsView.setExpandedState(Boolean.valueOf(preferences.get(appContext,
                    "E-Ticket")));
            homeNoTripsView.setWelcomeText(welcomeIndex, passengerName);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                            .LayoutParams.MATCH_PARENT);
            layoutParent.addView(homeNoTripsView, params);
        }
    }

    @Override
    public void showGuest(int welcomeIndex) {
        // Same reuse-or-replace rule as showNoTrips, applied to the guest view.
        if (layoutParent.getChildAt(0) instanceof HomeGuestView) {
            HomeGuestView homeGuestView =
                    ((HomeGuestView) layoutParent.getChildAt(0));
            homeGuestView.setWelcomeText(welcomeIndex);
            homeGuestView.setExpandedState(Boolean.valueOf(preferences.get(appContext,
                    "E-Ticket")));
        } else {
            layoutParent.removeAllViews();
            HomeGuestView homeGuestView = new HomeGuestView(getContext());
            homeGuestView.setHomeGuestViewListener(this);
            homeGuestView.setExpandedState(Boolean.valueOf(preferences.get(appContext,
                    "E-Ticket")));
            homeGuestView.setWelcomeText(welcomeIndex);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                            .LayoutParams.MATCH_PARENT);
            layoutParent.addView(homeGuestView, params);
        }
    }

    @Override
    public void onViewTripInfoClicked() {
        // onViewTripInfoClicked, onCheckIn2 and onViewMyTrip all lead to presenter.onTripAction.
        presenter.onTripAction();
    }

    @Override
    public void onCheckIn2() {
        presenter.onTripAction();
    }

    @Override
    public void showETicketCheckIn() {
        // An existing e-ticket view is kept untouched; unlike showNoTrips, no data is pushed here,
        // because it arrives through the update methods.
        if (layoutParent.getChildAt(0) instanceof HomeETicketCheckInView) {

        } else {
            layoutParent.removeAllViews();
            HomeETicketCheckInView homeETicketCheckInView = new HomeETicketCheckInView(getContext());
            homeETicketCheckInView.setHomeETicketCheckInViewListener(this);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                            .LayoutParams.MATCH_PARENT);
            layoutParent.addView(homeETicketCheckInView, params);

            // Here the expand state is applied after the view is attached, and through
            // updateExpandState rather than setExpandedState.
            homeETicketCheckInView.updateExpandState(Boolean.valueOf(preferences.get(appContext,
                    "E-Ticket")));
        }
    }

    @Override
    public void showTripWithin24Hrs() {
        // Only creates the view; text, details and connectivity arrive later through
        // updateTripWithin24Hrs, updateTripWithin24HrsDetails and updateConnectivity.
        if (layoutParent.getChildAt(0) instanceof HomeTripWithin24HrsView) {

        } else {
            layoutParent.removeAllViews();
            HomeTripWithin24HrsView homeTripWithin24HrsView = new HomeTripWithin24HrsView
                    (getContext());
            homeTripWithin24HrsView.setHomeTripWithin24HrsViewListener(this);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                            .LayoutParams.MATCH_PARENT);
            layoutParent.addView(homeTripWithin24HrsView, params);
        }
    }

    @Override
    public void showTripBetween1Week() {
        // Only creates the view; updateTripBetween1Week and updateTripBetween1WeekTimes fill it
        // once it is in place.
        if (layoutParent.getChildAt(0) instanceof HomeTripBetween1Week24HrsView) {

        } else {
            layoutParent.removeAllViews();
            HomeTripBetween1Week24HrsView homeTripBetween1Week24HrsView =
                    new HomeTripBetween1Week24HrsView(getContext());
            homeTripBetween1Week24HrsView.setHomeTripBetween1Week24HrsListener(this);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                            .LayoutParams.MATCH_PARENT);
            layoutParent.addView(homeTripBetween1Week24HrsView, params);
        }
    }

    @Override
    public void showAfterCheckIn() {
        // Data comes afterwards from updateAfterCheckIn and updateAfterCheckInStatus.
        if (layoutParent.getChildAt(0) instanceof HomeAfterCheckInView) {

        } else {
            layoutParent.removeAllViews();
            HomeAfterCheckInView homeAfterCheckInView = new HomeAfterCheckInView(getContext());
            homeAfterCheckInView.setHomeAfterCheckInViewListener(this);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                            .LayoutParams.MATCH_PARENT);
            layoutParent.addView(homeAfterCheckInView, params);

            homeAfterCheckInView.updateExpandState(Boolean.valueOf(preferences.get(appContext,
                    "E-Ticket")));
        }
    }

    @Override
    public void updateTripWithin24Hrs(int welcomeIndex, String passengerName,
                                      String tripDate, boolean showDepartureInfo) {
        if (layoutParent.getChildAt(0) instanceof HomeTripWithin24HrsView) {
            HomeTripWithin24HrsView homeTripWithin24HrsView =
                    ((HomeTripWithin24HrsView) layoutParent.getChildAt(0));
            // The fourth argument is true only for welcomeIndex 3 to 12: 5 gives true, while 2 and
            // 13 give false.
            homeTripWithin24HrsView.setCountdownMessage(welcomeIndex, tripDate, passengerName,
                    welcomeIndex > 2 && welcomeIndex <= 12, showDepartureInfo);
            homeTripWithin24HrsView.setExpanded(Boolean.valueOf(preferences
                    .get(appContext, "E-Ticket")));
        }
    }

    @Override
    public void updateTripWithin24HrsDetails(String fromLocation, String toLocation,
                                             String departureTime, String arrivalTime) {
        if (layoutParent.getChildAt(0) instanceof HomeTripWithin24HrsView) {
            HomeTripWithin24HrsView homeTripWithin24HrsView =
                    ((HomeTripWithin24HrsView) layoutParent.getChildAt(0));
            homeTripWithin24HrsView.setTripDetails(fromLocation, toLocation, departureTime,
                    arrivalTime);
        }
    }

    @Override
    public void updateTripBetween1WeekTimes(int welcomeIndex,
                                            String passengerName,
                                            String tripDate) {
        if (layoutParent.getChildAt(0) instanceof HomeTripBetween1Week24HrsView) {
            HomeTripBetween1Week24HrsView homeTripBetween1Week24HrsView =
                    ((HomeTripBetween1Week24HrsView) layoutParent.getChildAt(0));
            homeTripBetween1Week24HrsView
                    .setWelcomeSubtitle(welcomeIndex, passengerName, tripDate);
        }
    }

    @Override
    public void updateTripBetween1Week(String welcomeSubtitle, String fromLocation,
                                       String toLocation) {
        if (layoutParent.getChildAt(0) instanceof HomeTripBetween1Week24HrsView) {
            HomeTripBetween1Week24HrsView homeTripBetween1Week24HrsView =
                    ((HomeTripBetween1Week24HrsView) layoutParent.getChildAt(0));
            homeTripBetween1Week24HrsView.setTripInfo(welcomeSubtitle, fromLocation, toLocation);
            homeTripBetween1Week24HrsView
                    .setExpandedState(Boolean.valueOf(preferences.get(appContext,
                            "E-Ticket")));

        }
    }

    @Override
    public void updateAfterCheckIn(String busArrivalMinutes,
                                   String boardingStatus,
                                   String seatNumber,
                                   String ticketNumber) {
        if (layoutParent.getChildAt(0) instanceof HomeAfterCheckInView) {
            HomeAfterCheckInView homeAfterCheckInView =
                    ((HomeAfterCheckInView) layoutParent.getChildAt(0));

            homeAfterCheckInView.showTripInfo(busArrivalMinutes, boardingStatus, seatNumber,
                    ticketNumber);
        }
    }

    @Override
    public void setHeaderText(int welcomeIndex) {
        // upcomingTripHeader is assigned only in showUpcomingTrips, so this needs that call to
        // have run first. The int goes to TextView.setText(int), which treats it as a string
        // resource id.
        upcomingTripHeader.setText(welcomeIndex);
    }

    @Override
    public void onBookTripClicked() {
        Navigator.openScreen(requireActivity(), "ScheduleFragment", 4);
    }

    @Override
    public void openBusTracker(String url) {
        // The tracker screen receives the URL under "key_url_path", with "key_navigation_control"
        // set to false.
        Bundle screenBundle = new Bundle();
        screenBundle.putString("key_url_path", url);
        screenBundle.putBoolean("key_navigation_control", false);
        Navigator.openScreenWithBundle(requireActivity(), "BusTrackerPage", 2, screenBundle);
    }

    @Override
    public void openTrip(Ticket trip) {
        Navigator.openTrip(requireActivity(), 0, trip);
    }

    @Override
    public void openCheckIn(Ticket trip) {
        analytics.trackEvent("E-Ticket Chose Check In");
        CheckInActivity
                .startCheckInForResult(requireActivity(), trip, 0, true, this);
    }

    @Override
    public void openMyTrip(Ticket trip) {
        MyTripActivity.launchWithTicket(requireActivity(), trip, 0);
    }

    @Override
    public void openTripStatus(int statusIndex) {
        DialogHelper.showDialog(requireActivity(), 0, statusIndex);
    }

    @Override
    public void openInspirationPage(int cityName, String bankUrl) {
        Bundle screenBundle = new Bundle();
        screenBundle.putString("key_url", bankUrl);
        // cityName is an int here and travels under "key_city_name" next to the URL.
        screenBundle.putInt("key_city_name", cityName);
        Navigator.openScreenWithBundle(requireActivity(), "InspirationPage", 2, screenBundle);
    }

    @Override
    public void onMapError(String error) {
        // The error dialog appears only when MapLauncher.launch returns false; trackMapError runs
        // in both cases.
        if (!MapLauncher.launch(requireActivity(), error)) {
            showError(0,
                    com.bravatro.mobile.consumer.R.string.map_error, null, true);
        }
        analytics.trackMapError();
    }

    @Override
    public void onSignInClicked() {
        Navigator.openScreen(requireActivity(), "SignInPage", 0);
    }

    @Override
    public void onViewETicket() {
        presenter.onViewETicket();
    }

    @Override
    public void onLocationSelected(String selection) {
        presenter.onLocationSelected(selection);
    }

    @Override
    public void onViewMyTrip() {
        presenter.onTripAction();
    }

    @Override
    public void onGetMeToStation() {
        presenter.onGetMeToStation();
    }

    @Override
    public void onExpandChanged(boolean isExpanded) {
        //set the preference for the expand state of the e-ticket state of home screen
        preferences.set(requireActivity(), "E-Ticket", isExpanded);
    }

    @Override
    public void refreshHost() {
        hostCallbacks.refresh();
    }

    @Override
    public void updateETicketStatus(String buttonLabel) {
        if (layoutParent.getChildAt(0) instanceof HomeETicketCheckInView) {
            HomeETicketCheckInView homeETicketCheckInView =
                    ((HomeETicketCheckInView) layoutParent.getChildAt(0));
            homeETicketCheckInView.showWelcomeMessage(buttonLabel);
        }
    }

    @Override
    public void updateAfterCheckInStatus(String buttonLabel) {
        if (layoutParent.getChildAt(0) instanceof HomeAfterCheckInView) {
            HomeAfterCheckInView homeAfterCheckInView =
                    ((HomeAfterCheckInView) layoutParent.getChildAt(0));

            homeAfterCheckInView.showWelcomeMessage(buttonLabel);
        }
    }

    @Override
    public void updateConnectivity(boolean isConnected) {
        // At most one of these checks can match, because layoutParent holds a single state view;
        // the guest, no-trips and between-week views ignore connectivity.
        if (layoutParent.getChildAt(0) instanceof HomeTripWithin24HrsView) {
            HomeTripWithin24HrsView homeTripWithin24HrsView =
                    ((HomeTripWithin24HrsView) layoutParent.getChildAt(0));
            homeTripWithin24HrsView.setTrackMyBusVisible(isConnected);
        }

        if (layoutParent.getChildAt(0) instanceof HomeAfterCheckInView) {
            HomeAfterCheckInView homeAfterCheckInView =
                    (HomeAfterCheckInView) layoutParent.getChildAt(0);
            homeAfterCheckInView.setTrackMyBusVisible(isConnected);
        }

        if (layoutParent.getChildAt(0) instanceof HomeETicketCheckInView) {
            HomeETicketCheckInView homeETicketCheckInView =
                    ((HomeETicketCheckInView) layoutParent.getChildAt(0));
            homeETicketCheckInView.setTrackMyBusVisible(isConnected);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads trips, passing false; any other result
        // changes nothing.
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            presenter.reloadTrips(false);
        }
    }

    @Override
    public void onRefresh() {
        // Hands the pull to the presenter; the spinner is turned off only through setRefreshing.
        presenter.refreshHome();
    }

    /**
     * Refreshes the current state view when the "Action_Firebase_Fetch_Done" broadcast arrives. It
     * is registered only between onResume and onPause.
     */
    class FetchDoneReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Copied to a local because unbind can set the field to null; without a bound layout
            // there is nothing to refresh.
            LinearLayout parent = layoutParent;
            if (parent != null) {
                View currentChild = parent.getChildAt(0);
                // Only state views that implement Refreshable are refreshed; the others ignore the
                // broadcast.
                if (currentChild != null && currentChild instanceof Refreshable) {
                    Refreshable refreshable = (Refreshable) currentChild;
                    refreshable.refresh();
                }
            }
        }
    }

}
