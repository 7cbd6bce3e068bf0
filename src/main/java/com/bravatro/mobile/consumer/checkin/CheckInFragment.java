/*
 * Shows the passenger list for one leg of a trip, chosen by the outbound argument, in a
 * swipe-to-refresh RecyclerView where the user ticks passengers. CheckInPresenter drives it
 * through the CheckInView callbacks: onCreateView attaches, initializes and starts the presenter,
 * which then pushes data to setPassengers and loading or error state to the view methods;
 * onDestroy detaches it. Boolean flags are kept in LaunchPrefs as strings. When the adapter
 * reports a removal, cached HTTP responses for the trip are purged, and the ticket is opened once
 * location permission is confirmed, either at once or from onRequestPermissionsResult.
 */
package com.bravatro.mobile.consumer.checkin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.adapter.checkin.CheckInAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ticketdata.ETicket;
import expandable.ExpandableGroup;
import navigation.Navigator;
import okhttp3.Cache;
import location.Passenger;
import sections.PassengerSection;
import sections.SelectAllItem;
import tickets.TicketOpener;
import tracking.CheckInTracker;
import tickets.Ticket;
import ui.DialogHelper;
import ui.LaunchPrefs;
import views.CheckInView;

public class CheckInFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, CheckInView,
        CheckInAdapter.Listener {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.failed_to_connect_view)
    TextView failedView;

    @BindView(R.id.passenger_recyclerView)
    RecyclerView recyclerView;

    /**
     * presenter, checkInHelper and preferences are never assigned in this class except for
     * presenter being cleared in onDestroy. They must therefore be filled by the component
     * injection in onCreateView before any use.
     */
    CheckInPresenter presenter;
    CheckInTracker checkInHelper;
    /**
     * The leg this page shows, read from the key_outbound argument. The removal callback uses this
     * field rather than the flag passed to setPassengers.
     */
    private boolean outbound;

    LaunchPrefs preferences;

    private CheckInAdapter adapter;
    private Ticket myTrip;
    /**
     * Host activity captured in onAttach, used as the context for preferences and for locating the
     * cache directory.
     */
    private Activity activity;

    /**
     * Recomputes the select-all checkbox. validPassengers collects passengers that are not
     * disabled, while selectedPassengers counts every passenger, disabled or not, not yet checked
     * in for the leg. The box is ticked only when the two numbers match. For example, two enabled
     * passengers plus one disabled, all unchecked, give 2 and 3 and leave it clear.
     */
    private void updateSelectAllState(boolean outbound) {
        List<Passenger> validPassengers = new ArrayList<>();
        int selectedPassengers = 0;
        for (Object item : adapter.getItems()) {
            if (item instanceof Passenger) {
                Passenger passenger = (Passenger) item;
                if (!passenger.isDisabled())
                    validPassengers.add(passenger);
                if (!passenger.isCheckedIn(outbound))
                    selectedPassengers++;
            }
        }

        // The first adapter item must be a non-empty PassengerSection, or the cast or the get at
        // size minus one throws. The box changes only if the section ends with a SelectAllItem.
        PassengerSection passengerSection = (PassengerSection) adapter.getItems().get(0);
        Object lastItem = passengerSection.getItems().get(passengerSection.getItems().size() - 1);
        if (lastItem instanceof SelectAllItem) {
            SelectAllItem selectAllItem = (SelectAllItem) lastItem;
            if (validPassengers.size() == selectedPassengers) {
                selectAllItem.setChecked(true);
            } else {
                selectAllItem.setChecked(false);
            }
        }
    }

    /**
     * Packs the leg flag and the ticket as arguments so they survive fragment recreation;
     * onCreateView reads them back under the same keys.
     */
    public static Fragment newInstance(boolean outbound, Ticket myTrip) {
        Bundle args = new Bundle();
        args.putBoolean("key_outbound", outbound);
        args.putSerializable("key_my_trip", myTrip);

        Fragment fragment = new CheckInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setSwipeRefreshEnabled(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }

    @Override
    public void setShowCount(String legID, boolean flag) {
        // Stores the value per leg under legID followed by showCount, as the string true or false.
        preferences.save(activity, legID.concat("showCount"), String.valueOf(flag));
    }

    @Override
    public boolean isShowCount(String legID) {
        // Boolean.valueOf gives false for a key that was never saved, since null or any string
        // other than true (ignoring case) parses to false.
        return Boolean.valueOf(preferences.load(activity, legID.concat("showCount")));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 is the one used by checkLocationAccess. An empty grantResults, as when
        // the request is cancelled, counts as not granted, and any single denial also blocks
        // opening. Only a full grant opens the ticket.
        if (requestCode == 0) {
            boolean isGranted = grantResults.length > 0;
            for (int permissionResult : grantResults) {
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                    break;
                }
            }

            if (isGranted) {
                TicketOpener.INSTANCE.openTicket(getContext(), myTrip);
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean getFlag(String flag) {
        // Same parsing as isShowCount, with the flag name itself as the key.
        return Boolean.valueOf(preferences.load(activity, flag));
    }

    @Override
    public void onScheduleChanged(int legNumber, String scheduleNumber) {
        presenter.onScheduleChanged(legNumber, scheduleNumber);
    }

    @Override
    public void onRefresh() {
        // A swipe gesture reloads trips through the presenter.
        presenter.loadTrips();
    }

    @Override
    public void setPassengers(boolean outbound, ArrayList<Object> passengers, Ticket myTrip) {
        // Builds a fresh adapter on every call, so expand and select-all state held by the
        // previous adapter is replaced.
        adapter = new CheckInAdapter(requireActivity(), outbound,
                myTrip, preferences, checkInHelper, new CheckInAdapter.RemoveCallback() {
            @Override
            public void onRemoved() {
                // On removal, the select-all box and list are refreshed first, then stale network
                // data is dropped, and then the ticket is opened.
                updateSelectAllState(CheckInFragment.this.outbound);
                adapter.refresh();

                // Drop cached responses that belong to this trip
                File httpCacheDirectory = new File(activity.getCacheDir(), "NetworkCache");
                // Opens the on-disk OkHttp cache in NetworkCache with a 10 MiB cap (10 * 1024 *
                // 1024 = 10485760 bytes) only to edit it. It is closed in finally, so its files
                // are released even when iteration fails.
                Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
                try {
                    Iterator<String> iterator = cache.urls();
                    // iterator.remove on Cache.urls evicts the entry for the URL just returned.
                    // Matching is by substring on the confirmation number, and three of the five
                    // patterns also require the last name.
                    while (iterator.hasNext()) {
                        String url = iterator.next();

                        if (url.contains("/v4/itinerary/" + myTrip.getConfirmationNumber())) {
                            iterator.remove();
                        } else if (url.contains("/v4/trips/saved?confirmationNumber=" + myTrip.getConfirmationNumber())) {
                            iterator.remove();
                        } else if (url.contains("/itinerary?confirmationNumber=" + myTrip.getConfirmationNumber() + "&lastName=" + myTrip.getLastName())) {
                            iterator.remove();
                        } else if (url.contains("/saved?confirmationNumber=" + myTrip.getConfirmationNumber() + "&lastName=" + myTrip.getLastName())) {
                            iterator.remove();
                        } else if (url.contains("/preCheckIn?confirmationNumber=" + myTrip.getConfirmationNumber() + "&lastName=" + myTrip.getLastName())) {
                            iterator.remove();
                        }
                    }
                } catch (IOException e) {
                    // A failed cache read is only logged, and the flow still goes on to the
                    // permission check below.
                    e.printStackTrace();
                } finally {
                    try {
                        cache.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // When permission is missing, checkLocationAccess starts a request or shows a
                // dialog and returns false. The ticket then opens from onRequestPermissionsResult
                // only if the user grants.
                if (checkLocationAccess())
                    TicketOpener.INSTANCE.openTicket(getContext(), myTrip);
            }
        });
        adapter.setPassengers(passengers);
        adapter.refresh();
        adapter.setListener(this);

        // A single-leg section uses the adapter's single-leg mode; otherwise the first section is
        // expanded so its passengers are visible without a tap.
        if (adapter.getItems().get(0) instanceof PassengerSection) {
            if (((PassengerSection) adapter.getItems().get(0)).isSingleLeg()) {
                adapter.showSingleLeg();
            } else {
                adapter.expandSection((ExpandableGroup) adapter.getItems().get(0));
            }
        }

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true when the ticket may be opened now. Before Android M, runtime permissions don't
     * apply, so the result is true. From M up to P, fine and coarse location are required and are
     * requested directly with code 0. From Q, background location is also required, and a
     * rationale dialog comes first whose Allow button requests all three; dismissing it requests
     * nothing. Each missing case returns false.
     */
    public boolean checkLocationAccess() {
        Log.d("CheckInFragment", "checkLocationAccess 1");
        boolean isHavePermission = false;
        boolean isHaveAllTime = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("CheckInFragment", "checkLocationAccess 2");
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                isHavePermission = true;
            }
            // Background location is checked on every API level from M but is only used in the Q
            // branch.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                isHaveAllTime = true;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Log.d("CheckInFragment", "checkLocationAccess 3");
                if (!isHavePermission || !isHaveAllTime) {
                    Log.d("CheckInFragment", "checkLocationAccess 4");
                    DialogHelper.show(getContext(),
                            getString(R.string.background_location_info_title),
                            getString(R.string.background_location_info_message),
                            getString(R.string.allow),
                            getString(R.string.dismiss), false, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 0);


                                }
                            }, null);
                    return false;
                }
            } else {
                Log.d("CheckInFragment", "checkLocationAccess 5");
                if (!isHavePermission) {
                    Log.d("CheckInFragment", "checkLocationAccess 6");
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 0);

                    return false;
                }

            }
        }

        return true;
    }

    @Override
    public void setFlag(String flag, boolean status) {
        // Saved as the string true or false so that getFlag and isPromptSeen can parse it back.
        preferences.save(activity, flag, String.valueOf(status));
    }

    @Override
    public void hideFailedView() {
        failedView.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void setRefreshing(boolean loading) {
        swipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    public void showError() {
        // The click listener only dismisses the dialog, leaving the list as it was.
        showErrorDialog(R.string.eticket_title, R.string.schedule_unknown_error, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are bound and the component injected before presenter.attachView,
        // because the presenter comes from injection and the view methods it calls, such as
        // setRefreshing, use the bound views.
        View view = inflater.inflate(R.layout.fragment_check_in, container, false);
        ButterKnife.bind(this, view);
        getComponent().inject(this);


        // requireArguments throws if the fragment was created without the bundle from newInstance.
        Bundle args = requireArguments();
        outbound = args.getBoolean("key_outbound");
        myTrip = (Ticket) args.getSerializable("key_my_trip");

        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        presenter.attachView(this);
        presenter.initialize(outbound, myTrip);
        presenter.start();



        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the presenter reference is null, so an onRefresh or onScheduleChanged
        // arriving later would throw a NullPointerException.
        presenter.detachView();
        presenter = null;

    }

    @Override
    public void onPassengerToggled(boolean outbound, Passenger passenger) {
        // Flips the passenger's checked state for the given leg, then recomputes the select-all
        // box from all items before redrawing.
        if (!passenger.isCheckedIn(outbound)) {
            passenger.setCheckedIn(outbound, true);
        } else {
            passenger.setCheckedIn(outbound, false);
        }

        updateSelectAllState(outbound);
        adapter.refresh();
    }

    @Override
    public boolean isPromptSeen(String flag) {
        // Reads the same stored string form as getFlag.
        return Boolean.valueOf(preferences.load(activity, flag));
    }

    @Override
    public void navigateToTicket(Ticket trip, ETicket eticket, int currentLeg, String confNUmber) {
        // Hands the trip, its e-ticket, the leg number and the schedule number (taken from
        // confNUmber) to the TicketPage destination.
        Bundle params = new Bundle();
        params.putSerializable("key_mytrip", trip);
        params.putSerializable("key_ticket", eticket);
        params.putInt("legNumber", currentLeg);
        params.putString("scheduleNumber", confNUmber);
        Navigator.navigateTo(requireActivity(), "TicketPage", 2, params);
    }

}
