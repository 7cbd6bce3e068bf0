/*
 * Lists a ticket's stations in a NotifyingRecyclerView. newInstance stores the Ticket in the
 * fragment arguments. onCreateView injects dependencies, binds the view, attaches the presenter
 * and asks it to load stations. The StationInfoView methods build the adapter, then forward
 * refresh, toggle and scroll requests to it. Scroll callbacks update the adapter's visible range.
 * They also smooth-scroll to the range end until the user scrolls, tracked by userScrolled, which
 * an accordion tap resets. The adapter's listener callbacks open maps, the dialer, directions or a
 * web page, and show an error dialog when the launch fails.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip.stationinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.NotifyingRecyclerView;

import java.util.ArrayList;

import stationdata.StationInfoPresenter;
import stationdata.StationInfoView;

import ui.MapLauncher;
import ui.MoneyFormatter;

import tickets.Ticket;

public class StationInfoFragment extends BaseFragment implements StationInfoView, NotifyingRecyclerView.OnScrollChangedListener, StationInfoAdapter.Listener {

//region Dependenceis

    StationInfoPresenter presenter;

//endregion

//region Components

    @BindView(R.id.recycler) NotifyingRecyclerView recyclerView;

//endregion

    private StationInfoAdapter adapter;
    /**
     * Starts false. It becomes true on the first scroll while resumed and is reset by
     * onAccordionClick. While it is false, onPositionChanged auto-scrolls the list.
     */
    private boolean userScrolled;

//region BaseFragment lifecycle

    public static StationInfoFragment newInstance(Ticket ticket) {
        Bundle bundle = new Bundle();
        // Must match the key read in onCreateView.
        bundle.putSerializable("key_ticket", ticket);

        StationInfoFragment fragment = new StationInfoFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Injection happens each time the view is created. This reassigns presenter after
        // onDestroyView nulls it.
        componentProvider().inject(this);
        final View view = inflater.inflate(R.layout.fragment_station_info, container, false);
        ButterKnife.bind(this, view);

        presenter.attachView(this);

        // requireArguments throws IllegalStateException if the fragment was not created with
        // arguments, as newInstance does.
        Ticket ticket = (Ticket)requireArguments().getSerializable("key_ticket");

        presenter.loadStations(ticket);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is dropped along with the view. onCreateView injects a new one if the view
        // is created again.
        presenter.detachView();
        presenter = null;
    }

//endregion

//region StationInfoView

    @Override
    public void showStations(ArrayList<Object> items) {
        // A new adapter is made on each call. refresh, toggleItem, scrollToPosition and
        // onPositionChanged use adapter without a null check, so this must run first.
        adapter = new StationInfoAdapter(requireActivity(), items);
        adapter.setListener(this);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setOnScrollChangedListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toggleItem(int position) {
        adapter.toggleItem(position);
    }

    @Override
    public void scrollToPosition(int scrollY, int position) {
        // scrollY is passed as the range start and position as the range end. position then
        // becomes the adapter's scroll position.
        adapter.setVisibleRange(scrollY, position);
        adapter.setScrollPosition(position);
    }

//endregion

    //region NotifyingRecyclerView.onScrollChangedListener

    @Override
    public void onPositionChanged(int scrollRangeStart, int scrollRangeEnd) {
        // The end of the visible range also becomes the adapter's current scroll position.
        adapter.setVisibleRange(scrollRangeStart, scrollRangeEnd);
        adapter.updateScrollPosition(scrollRangeEnd);

        // For example, after an accordion tap resets the flag, a reported range ending at 5
        // scrolls the list smoothly to row 5. Once the user scrolls, the list is no longer moved
        // here.
        if (!userScrolled) {
            recyclerView.smoothScrollToPosition(scrollRangeEnd);
        }
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        // When isResumed() is true, the first scroll marks the user as having scrolled. Otherwise stopScroll() is
        // called on the list.
        if (isResumed()) {
            // Scrolls while not resumed never set the flag, so only list movement in the resumed
            // state counts as a user scroll.
            if (!userScrolled) {
                userScrolled = true;
            }
        } else {
            this.recyclerView.stopScroll();
        }
    }

    //endregion

//region StationInfoAdapter.Listener

    @Override
    public void onAddressClick(double latitude, double longitude, String formattedAddress) {
        // Only the formatted address is passed to the map launcher. A false return means no map
        // could be opened, so an error dialog is shown and the error is tracked.
        if (!MapLauncher.openMap(requireActivity(), formattedAddress)) {
            showErrorDialog(R.string.intent_error_dialog_title, R.string.map_error, null, true);
            analytics.trackError();
        }
    }

    @Override
    public void onAccordionClick(int position) {
        // Clearing the flag lets the next onPositionChanged smooth-scroll again after the
        // accordion changes size.
        userScrolled = false;
        presenter.toggleAccordion(position);
    }

    @Override
    public void onCallStation(String phoneNumber) {
        // A false return shows the call error dialog. This path does not track an analytics error.
        if (!MoneyFormatter.dial(requireActivity(), phoneNumber)) {
            showErrorDialog(R.string.intent_error_dialog_title, R.string.call_error, null, true);
        }
    }

    @Override
    public void onStopTypeInfoClick() {
        // The URL comes from Firebase Remote Config under this key. The second argument is a label
        // for the page.
        openWebPage(FirebaseRemoteConfig.getInstance().getString("Bus_Stop_Type_URL"), "Web - Types of Station and Stops");
    }

    @Override
    public void onDirections(double latitude, double longitude, String address) {
        if (!MapLauncher.openDirections(requireActivity(), address)) {
            // Passes 0 as the title, unlike the address failure, which uses the intent error
            // title.
            showErrorDialog(0, R.string.map_error, null, true);
            analytics.trackError();
        }
    }

    //endregion

//region Handle rotation

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Saves the current vertical scroll offset in pixels under "scroll_y".
        savedInstanceState.putInt("scroll_y", recyclerView.computeVerticalScrollOffset());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            isResumed();
        }
    }

//endregion
}
