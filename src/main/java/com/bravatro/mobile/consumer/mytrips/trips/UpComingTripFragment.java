/*
 * Shows the user's upcoming trips in a swipe-to-refresh list and acts as the view that a trips
 * presenter drives. onCreateView runs injection, binds the views, attaches the presenter and opens
 * the shared preferences file. onStart, onResume and a swipe each read the cancelled trip ids from
 * those preferences and hand them to the presenter. onResume and a swipe then ask the presenter to
 * load trips and tickets. The presenter answers through showTrips, which builds the adapter on the
 * first call, prunes header rows, tells the host activity and stops the spinner. onDestroyView
 * detaches the presenter and drops the presenter, host and adapter references.
 */
package com.bravatro.mobile.consumer.mytrips.trips;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.mytrips.mytrip.MyTripActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;

import items.FindTripHeaderItem;
import items.FindTripItem;
import items.TripTypeHeaderItem;
import listitems.SectionItem;
import location.Itinerary;
import navigation.HostCallbacks;
import prefs.NotificationPrefs;
import tickets.Ticket;
import ui.BackgroundResolver;
import ui.MoneyFormatter;
import ui.NotificationActionCallback;
import androidx.core.app.NotificationManagerCompat;

public class UpComingTripFragment extends BaseFragment implements TripsView,
        TripRecyclerAdapter.OnTripActionListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.trips_row_recycler)
    RecyclerView tripsRowRecycler;
    TripsPresenter presenter;
    NotificationActionCallback notificationCallback;

    private HostCallbacks hostActivity;
    private TripRecyclerAdapter tripsAdapter;
    /**
     * Static, so every instance of this fragment shares it for the life of the process. While it
     * is non-empty, removeInvalidItems treats every FindTripHeaderItem as removable, not just
     * active ones.
     */
    public static ArrayList<String> cancelledTripIds = new ArrayList<>();
    /**
     * Stays null until onCreateView assigns it, so onStart, onResume and onRefresh depend on
     * onCreateView having run first.
     */
    public SharedPreferences preferences;

    // Removes header rows that should not be shown in the list
    private void removeInvalidItems() {
        // Walks the adapter's list by index and re-reads the size on each pass, because removals
        // shorten the list. Any exception on one row is printed, and the loop goes on to the next
        // index.
        if (tripsAdapter != null) {
            for (int i = 0; i < tripsAdapter.getItems().size(); i++) {
                try {
                    Object item = tripsAdapter.getItems().get(i);
                    if (item instanceof FindTripHeaderItem) {
                        SectionItem headerItem = (FindTripHeaderItem) item;
                        // A find-trip header is removed only when it is active or cancelled ids
                        // exist, and either no FindTripItem follows it or it is the last row. For
                        // example, in [FindTripHeader(active), TripTypeHeader] the find-trip
                        // header is dropped.
                        if (headerItem.isActive() || (cancelledTripIds != null && cancelledTripIds.size() > 0)) {
                            if (tripsAdapter.getItems().size() > i + 1) {
                                if (!(tripsAdapter.getItems().get(i + 1) instanceof FindTripItem)) {
                                    tripsAdapter.removeItem(headerItem);
                                    // After a removal the next row shifts into index i, so
                                    // stepping back one keeps it from being skipped.
                                    i--;
                                }
                            } else {
                                tripsAdapter.removeItem(headerItem);
                                i--;
                            }
                        }
                    } else if (item instanceof TripTypeHeaderItem) {
                        SectionItem headerItem = (TripTypeHeaderItem) item;
                        // A trip-type header stays only while it is active.
                        if (!headerItem.isActive()) {
                            tripsAdapter.removeItem(headerItem);
                            i--;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void hideKeyboard() {
        // Uses the window token of the fragment's own root view, so it needs the view to exist.
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
    }

    private void setBackgroundForTime(Calendar nowDate) {
        swipeRefreshLayout.setBackgroundResource(BackgroundResolver.getBackgroundResource(nowDate));
    }

    @Override
    public void onPresenterStart() {
        analytics.onPresenterStart();
    }

    @Override
    public void refreshIfSignedIn() {
        // The prompt shows only when all three hold: the stored preference asks for it, system
        // notifications are off, and showTrips has already created the adapter.
        if (NotificationPrefs.INSTANCE.shouldPromptForNotifications(preferences)) {
            if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                if (tripsAdapter != null) {
                    tripsAdapter.showNotificationPrompt();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no stored set the default is null, and null is what the presenter receives.
        Set<String> tripIds = preferences.getStringSet("Cancelled Trips", null);
        presenter.setCancelledTrips(tripIds);
        presenter.setItineraries(MoneyFormatter.getItineraries(requireActivity()));
        analytics.setNotificationsEnabled(NotificationManagerCompat.from(getContext()).areNotificationsEnabled());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ids are re-read before loadTrips so the load sees cancellations saved while the
        // fragment was away. The background is also recomputed from the current time.
        Set<String> tripIds = preferences.getStringSet("Cancelled Trips", null);
        presenter.setCancelledTrips(tripIds);
        setScreenName("Trips");
        setBackgroundForTime(Calendar.getInstance());
        presenter.loadTrips();
        presenter.loadTickets();
        presenter.setItineraries(MoneyFormatter.getItineraries(requireActivity()));
    }

    @Override
    public void showRefreshing() {
        // Skips the call when the spinner is already running, as it is while the user drags to
        // refresh.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onHelpLinkClicked() {
        Intent contactIntent = new Intent(Intent.ACTION_DIAL);
        contactIntent.setData(Uri.parse("tel:18005550100"));
        startActivity(contactIntent);
    }

    @Override
    public void openTripDetail(Ticket ticket, int position) {
        MyTripActivity.launchWithTicketAndIds(requireActivity(), ticket, 0, position);
    }

    @Override
    public void onRefresh() {
        // Follows the same reload sequence as onResume, minus the screen name and background
        // updates.
        Set<String> tripIds = preferences.getStringSet("Cancelled Trips", null);
        presenter.setCancelledTrips(tripIds);
        presenter.loadTrips();
        presenter.loadTickets();
    }

    @Override
    public void onFindTripRequested(String departLocation, String arriveLocation) {
        hideKeyboard();
        presenter.findTrip(departLocation, arriveLocation);
        // Runs after the search is sent, so later pruning removes only the find-trip headers that
        // are active.
        cancelledTripIds.clear();
    }

    @Override
    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showTrips(ArrayList<Object> trips) {
        if (tripsAdapter == null ) {
            String location = "";
            // A location is used only when there are two or more itineraries, and then it is the
            // first one's. With zero or one it stays the empty string.
            if (MoneyFormatter.getItineraries(requireActivity()).size() > 1) {
                location =  ((Itinerary) MoneyFormatter.getItineraries(requireActivity()).get(0)).getLocation();
            }
            // First call only: it creates the adapter and attaches it and a linear layout manager
            // to the recycler.
            tripsAdapter = new TripRecyclerAdapter(requireActivity(), location, notificationCallback);
            tripsAdapter.setListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
            tripsRowRecycler.setLayoutManager(linearLayoutManager);
            tripsRowRecycler.setHasFixedSize(true);
            tripsRowRecycler.setAdapter(tripsAdapter);
            tripsRowRecycler.setItemAnimator(new DefaultItemAnimator());
            tripsAdapter.updateItems(trips);
        } else {
            // Later calls reuse the adapter and force a full redraw.
            tripsAdapter.updateItems(trips);
            tripsAdapter.notifyDataSetChanged();
        }
        // Pruning runs after the new items are in place, so headers in this batch are checked
        // before the host is told.
        removeInvalidItems();
        hostActivity.onTripsChanged();
        hideRefreshing();
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection comes first, so the fields it fills are set before the presenter and analytics
        // calls below.
        getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_upcoming_trip, container, false);
        ButterKnife.bind(this, view);
        requireActivity().setTitle(R.string.trips_title);
        // Throws ClassCastException if the host activity does not implement HostCallbacks.
        hostActivity = (HostCallbacks) requireActivity();

        swipeRefreshLayout.setOnRefreshListener(this);
        presenter.attachView(this);
        analytics.trackScreen("My Trips");
        // Same preferences file that AlarmReceiver reads.
        preferences =  getContext().getSharedPreferences("com.bravatro.consumer.data", Context.MODE_PRIVATE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        // After this, presenter and hostActivity are null, so showTrips, onRefresh and the other
        // callbacks must not be reached.
        presenter = null;
        hostActivity = null;
        // Clearing the adapter makes the next showTrips rebuild it and attach it to the new view's
        // recycler.
        tripsAdapter = null;
    }

    @Override
    public void onTripSelected(int tripId, boolean isTop, int position) {
        presenter.onTripSelected(tripId, isTop, position);
    }
}
