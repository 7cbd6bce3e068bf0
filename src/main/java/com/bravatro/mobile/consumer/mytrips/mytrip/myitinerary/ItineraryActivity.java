/*
 * Shows a ticket's itinerary as a vertical list. onCreate reads the Ticket that start() put in the
 * launching intent, binds the views and gets its dependencies injected. It then attaches itself to
 * the presenter and asks it to load the ticket and then the itinerary. The ItineraryView methods,
 * showItems and refresh, feed rows into the adapter and redraw them. The hardware back key and the
 * toolbar cancel action both go through onBackPressed, which finishes normally and then calls
 * Navigator.navigateBack. The presenter is detached and dropped in onDestroy.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip.myitinerary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.BaseActivity;
import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;

import itinerary.ItineraryPresenter;
import itinerary.ItineraryView;

import navigation.Navigator;

import adapters.ItineraryAdapter;

import tickets.Ticket;

public class ItineraryActivity extends BaseActivity implements ItineraryView {

//region Dependenceis
    ItineraryPresenter presenter;
//endregion

//region Components

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

//endregion

    private ItineraryAdapter adapter;

//region Activity lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itinerary);

        // View binding must come before setupToolbar, which reads toolbar. Injection must come
        // before attachView, because presenter is only assigned here.
        ButterKnife.bind(this);
        componentProvider().inject(this);

        // The key must match the one used in start(). If the activity is launched another way,
        // this is null and null is passed to loadTicket.
        final Ticket ticket = (Ticket)getIntent().getSerializableExtra("key_ticket");

        setupToolbar();

        // The adapter is created before any presenter call, because showItems and refresh use it
        // without a null check.
        adapter = new ItineraryAdapter(this);

        // The view is attached before the two load calls, so any results they deliver have a view
        // to reach. loadTicket runs before loadItinerary.
        presenter.attachView(this);
        presenter.loadTicket(ticket);
        presenter.loadItinerary();

        analytics.trackScreen("My Trips - My Itinerary");
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // This runs after the default back handling, so it also runs when the cancel menu item
        // triggers back.
        Navigator.navigateBack(this, 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached and nulled here. Any later use of presenter in this activity
        // would throw a NullPointerException.
        presenter.detachView();
        presenter = null;
    }

//endregion

//region ItineraryView

    @Override
    public void showItems(ArrayList<Object> items) {
        // The items replace the adapter's contents, and all rows are redrawn.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        // The adapter, a new layout manager and a new animator are attached again on every call,
        // not only the first.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh() {
        // Only redraws rows from the adapter's current items. No new data is set.
        adapter.notifyDataSetChanged();
    }

//endregion

//region Public methods

    public static void start(Activity activity, Ticket ticket) {
        // Packs the ticket under the same key that onCreate reads. Ticket must be Serializable for
        // putExtra.
        Intent intent = new Intent(activity, ItineraryActivity.class);
        intent.putExtra("key_ticket", ticket);

        activity.startActivity(intent);
    }

//endregion

//region Private methods

    private void setupToolbar() {
        setSupportActionBar(toolbar);

        // The title is a TextView inside the toolbar layout, so it must have the id toolbar_title
        // or this throws a NullPointerException.
        final TextView toolbarTitle = (TextView)toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.my_itinerary);
        toolbarTitle.setTypeface(getGothamMediumTypeface());
    }

//endregion

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Adds the single cancel action that is handled below.
        getMenuInflater().inflate(R.menu.menu_single_cancel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Cancel acts exactly like the back key, including the extra navigateBack call.
        if (id == R.id.action_cancel) {
            onBackPressed();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
