/*
 * Hosts the schedule and booking screens inside the drawer layout. start() builds the launch
 * intent with the AppParameters, the name of the first screen and its arguments. onCreate
 * navigates to that screen only on a fresh creation. The DialogHost loading methods draw their
 * loading views over parentContainer. onBackPressed first closes an open drawer, then maps the
 * current fragment tag to the previous screen. Both departure screens lead back to ScheduleMain,
 * and each return screen leads to its matching departure screen. ConfirmItinerary leads to a
 * return or departure screen depending on trip type and FindFaresMode. Every other tag gets the
 * default back behaviour.
 */
package com.bravatro.mobile.consumer.mycart;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import model.AppParameters;

import navigation.DialogHost;
import navigation.HostCallbacks;
import navigation.Navigator;

import com.bravatro.mobile.consumer.DrawerActivity;
import com.bravatro.mobile.consumer.R;

import ui.FindFaresMode;

public class ScheduleActivity extends DrawerActivity implements DialogHost, HostCallbacks {

    /**
     * NextScreen names the first screen to show, with args as its arguments (may be null). With
     * clearTop, any activities above an existing ScheduleActivity in the task are removed.
     */
    public static void start(Activity activity, AppParameters appParameters, String nextScreen, boolean clearTop, Bundle args) {
        Intent intent = new Intent(activity, ScheduleActivity.class);
        intent.putExtra("AppParameters", appParameters);
        intent.putExtra("NextScreen", nextScreen);
        intent.putExtra("args", args);
        if (clearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }

    @BindView(R.id.parent_container) FrameLayout parentContainer;
    
    @Override
    public void showTitledLoading(String heading, String message, DialogInterface.OnCancelListener cancelListener) {
        this.showLoadingViewWithCancelAndTitle(heading, message, parentContainer, cancelListener);
    }

    @Override
    public void showCancelableLoading(DialogInterface.OnCancelListener onCancelListener) {
        this.showLoadingViewWithCancel(parentContainer, onCancelListener);
    }

    @Override
    public void hideLoadingView() {
        hideLoading(parentContainer);
    }

    @Override
    public void onTripsChanged() {
        // The booking flow shows no trip count.
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press, and nothing else happens.
        if (closeDrawer()) {
            return;
        }
        String tag = getCurrentFragmentTag();
        // Unlike the branches below, the two departure branches navigate to ScheduleMain without
        // calling setCurrentScreen on the model.
        if ("SelectOwpDeparture".equals(tag)) {
            Navigator.navigateTo(this, "ScheduleMain", 1);
        } else
        if ("SelectOwpDeparture2".equals(tag)) {
            Navigator.navigateTo(this, "ScheduleMain", 1);
        } else
        if ("SelectOwpReturn".equals(tag)) {
            // The model's current screen is updated before navigating, so it already names the
            // destination when the new screen appears.
            getModel().setCurrentScreen("SelectOwpDeparture");
            Navigator.navigateTo(this, "SelectOwpDeparture", 1);
        } else
        if ("SelectOwpReturn2".equals(tag)) {
            getModel().setCurrentScreen("SelectOwpDeparture2");
            Navigator.navigateTo(this, "SelectOwpDeparture2", 1);
        } else
        if ("ConfirmItinerary".equals(tag)) {
            // Trace: for tag ConfirmItinerary, "roundtrip" with PRIMARY goes to SelectOwpReturn,
            // and "roundtrip" with any other mode goes to SelectOwpReturn2. Any other trip type,
            // null included, goes to SelectOwpDeparture or SelectOwpDeparture2 under the same mode
            // test.
            if ("roundtrip".equals(getModel().getTripType())) {
                if (getModel().getFindFaresMode() == FindFaresMode.PRIMARY) {
                    getModel().setCurrentScreen("SelectOwpReturn");
                    Navigator.navigateTo(this, "SelectOwpReturn", 1);
                } else {
                    getModel().setCurrentScreen("SelectOwpReturn2");
                    Navigator.navigateTo(this, "SelectOwpReturn2", 1);
                }
            } else {
                if (getModel().getFindFaresMode() == FindFaresMode.PRIMARY) {
                    getModel().setCurrentScreen("SelectOwpDeparture");
                    Navigator.navigateTo(this, "SelectOwpDeparture", 1);
                } else {
                    getModel().setCurrentScreen("SelectOwpDeparture2");
                    Navigator.navigateTo(this, "SelectOwpDeparture2", 1);
                }
            }
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate runs, so parentContainer and the
        // drawer fields are already bound at that point.
        setContentView(R.layout.activity_drawer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragments it saved, so navigating again
        // is done only on a first start.
        if (savedInstanceState == null) {
            final String nextScreen = getIntent().getStringExtra("NextScreen");
            Navigator.navigateTo(this, nextScreen, 99, getIntent().getBundleExtra("args"));
        }
    }
}
