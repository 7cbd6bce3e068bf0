/*
 * Shows the bus schedule list for one ticket and passes schedule taps to a presenter. launch puts
 * the Ticket in the Intent under "key_mytrip". onCreate binds the views, injects dependencies,
 * sets up the toolbar, attaches itself as the presenter's view, hands over the ticket and asks for
 * the schedule. The presenter answers through showTrackingItems, which fills the list, and through
 * openBusTracker, which opens the tracker page for a URL. onDestroy detaches the view and drops
 * the presenter.
 */
package com.bravatro.mobile.consumer.mytrips.trackmybus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import navigation.Navigator;

import com.bravatro.mobile.consumer.BaseActivity;
import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;

import model.CalendarDate;

import bustracker.TrackMyBusPresenter;
import bustracker.TrackMyBusView;

import tickets.Ticket;

public class TrackMyBusActivity extends BaseActivity implements TrackMyBusView, TrackMyBusAdapter.TrackMyBusScheduleListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Not bound by ButterKnife like the fields above; it is set to null in onDestroy.
     */
    TrackMyBusPresenter presenter;

    private void setupToolbar() {
        setSupportActionBar(toolbar);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The title lives in a separate TextView inside the toolbar, found by id, so the toolbar
        // layout must contain R.id.toolbar_title or setText gets a null view.
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.title_trackmybus);
        toolbarTitle.setTypeface(getGothamMediumTypeface());
    }

    /**
     * The extra key must match the one onCreate reads back with getSerializableExtra.
     */
    public static void launch(Activity activity, Ticket myTrip) {
        Intent intent = new Intent(activity, TrackMyBusActivity.class);
        intent.putExtra("key_mytrip", myTrip);
        activity.startActivity(intent);
    }

    @Override
    public void openBusTracker(String url) {
        // A fresh Bundle is built on every call, so no values carry over from an earlier opening.
        Bundle bundle = new Bundle();
        bundle.putString("key_url_path", url);
        bundle.putBoolean("key_navigation_control", false);
        Navigator.launchPage(this, "BusTrackerPage", 2, bundle);
    }

    @Override
    public void showTrackingItems(ArrayList<Object> list) {
        // Each call builds a new adapter that replaces any earlier one, with this activity as its
        // schedule listener so row taps come back to onScheduleSelected.
        TrackMyBusAdapter adapter = new TrackMyBusAdapter(this, list);
        adapter.setScheduleListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Navigator.onNavigateBack(this, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trackmybus);
        // Binding must come before setupToolbar, which reads the toolbar field.
        ButterKnife.bind(this);
        getComponent().inject(this);
        setupToolbar();

        // The view is attached before loadSchedule so the presenter has somewhere to deliver the
        // schedule.
        presenter.attachView(this);
        // Null if the activity was started without the "key_mytrip" extra; it goes to the
        // presenter unchecked.
        Ticket ticket = (Ticket)getIntent().getSerializableExtra("key_mytrip");
        presenter.setTicket(ticket);
        presenter.loadSchedule();

        analytics.trackScreen("Track My Bus");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        presenter = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends the toolbar Up arrow through onBackPressed, so Navigator.onNavigateBack runs
            // for it as well.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onScheduleSelected(String scheduleNumber, String departureCity, String destinationCity, CalendarDate date, String departureTime, String arrivalTime, String arrivalDate) {
        // Passes the tapped row's details to the presenter unchanged.
        presenter.onScheduleSelected(scheduleNumber, departureCity, destinationCity, date, departureTime, arrivalTime, arrivalDate);
    }
}
