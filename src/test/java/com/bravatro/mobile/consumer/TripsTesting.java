package com.bravatro.mobile.consumer;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.mobile.consumer.mytrips.trips.TripRecyclerAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import account.LoginService;
import analytics.Analytics;
import api.ApiResponse;
import auth.LoginResponse;
import mapper.SessionMapper;
import requests.LoginRequestFactory;

/**
 * Shared by several tests: signing the data's member in as the app does
 * (LoginService, then the profile stored by Analytics), starting the Home screen as Splash
 * does, and asking the Trips tab's find-a-trip form for a trip.
 */
public final class TripsTesting {

    private TripsTesting() {
    }

    /** Signs jane.rider@example.com in. */
    public static void signIn() {
        GreyhoundApplication app = TestSupport.app();
        AtomicReference<ApiResponse<LoginResponse>> answer = new AtomicReference<>();
        app.getAppComponent().get(LoginService.class).login("test-device",
                LoginRequestFactory.create("jane.rider@example.com", "Rider2026!"), answer::set);
        TestSupport.idleUntil("the sign-in", () -> answer.get() != null);
        app.getAppComponent().get(Analytics.class).initialize(app, SessionMapper.map(answer.get().body().getData()));
    }

    /** MainActivity with the intent Splash starts it with. */
    public static MainActivity startMain() {
        return mainController().setup().get();
    }

    public static ActivityController<MainActivity> mainController() {
        Intent intent = new Intent(TestSupport.app(), MainActivity.class)
                .putExtra("NextScreen", "Home")
                .putExtra("fromSplash", true);
        return Robolectric.buildActivity(MainActivity.class, intent);
    }

    /** The Trips tab's list after its find-a-trip form (the list's last row) asked for the trip. */
    public static RecyclerView findTrip(MainActivity activity, String confirmationNumber, String lastNameOrEmail) {
        activity.<BottomNavigationView>findViewById(R.id.cat_bottom_nav).setSelectedItemId(R.id.action_page_trips);
        TestSupport.idleUntil("the trips list", () -> {
            RecyclerView list = activity.findViewById(R.id.trips_row_recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 2;
        });
        RecyclerView list = activity.findViewById(R.id.trips_row_recycler);
        int header = ((TripRecyclerAdapter) list.getAdapter()).getItems().size() - 1;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(header).itemView.performClick();
        TestSupport.idleUntil("the find-a-trip form", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(header + 1) != null;
        });
        View form = list.findViewHolderForAdapterPosition(header + 1).itemView;
        ((EditText) form.findViewById(R.id.comfirmation_number)).setText(confirmationNumber);
        ((EditText) form.findViewById(R.id.last_name)).setText(lastNameOrEmail);
        form.findViewById(R.id.find).performClick();
        return list;
    }
}
