/*
 * Hosts the check-in screen: a toolbar plus a ViewPager of per-leg pages with a tab strip. The
 * static start methods pack the ticket, its outbound segment and, when present, its return segment
 * into intent extras. onCreate reads them back, checks TripAccess, and then either builds the
 * toolbar and tabs or redirects to MyTripActivity. Back and up navigation pick one of three exits
 * depending on boolean extras in the launching intent.
 */
package com.bravatro.mobile.consumer.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import navigation.Navigator;

import com.google.android.material.tabs.TabLayout;
import com.bravatro.mobile.consumer.BaseActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.home.HomeFragment;
import com.bravatro.mobile.consumer.mytrips.mytrip.MyTripActivity;

import scroll.ScrollAwareFragment;
import segments.OutboundSegment;
import segments.ReturnSegment;
import tickets.Ticket;
import ui.TripAccess;

public class CheckInActivity extends BaseActivity implements ScrollAwareFragment,
        ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.check_in_viewpager)
    ViewPager viewPager;

    @BindView(R.id.check_in_tablayout)
    TabLayout checkInTabLayout;

    /**
     * Installs the bound toolbar as the action bar with an up arrow. getSupportActionBar is
     * null-checked, but the title view is cast and used directly, so the layout must contain
     * R.id.toolbar_title.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTypeface(getGothamMediumTypeface());

        toolbarTitle.setText(R.string.title_checkin);
    }

    /**
     * A null returnSegment means a one-way trip: the single-title array is used and the tab strip
     * is hidden; otherwise both leg titles are shown. The same titles and segments go to
     * CheckInPagerAdapter, which decides the pages.
     */
    private void setupTabs(Ticket myTrip, OutboundSegment outgoing, ReturnSegment returnSegment) {
        String[] tabTitles;
        if (returnSegment != null) {
            tabTitles = getResources().getStringArray(R.array.eticket_tabs_titles);
            checkInTabLayout.setVisibility(View.VISIBLE);
        } else {
            tabTitles = getResources().getStringArray(R.array.eticket_outgoing_tab_title);
            checkInTabLayout.setVisibility(View.GONE);
        }

        CheckInPagerAdapter pagerAdapter = new CheckInPagerAdapter(getSupportFragmentManager(),
                tabTitles, myTrip, outgoing, returnSegment);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching between legs
        // does not recreate their fragments.
        viewPager.setOffscreenPageLimit(2);
        // For a trip not yet checked in, jumps to index 2 once the pager has processed the new
        // adapter, because posting defers the call to a later message-queue pass. ViewPager clamps
        // an index past its last page, so with two pages this lands on index 1.
        if (!myTrip.isCheckedIn()) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(2);
                }
            });
        }

        // Runs after setAdapter so the tab strip builds its tabs from the adapter's page titles.
        checkInTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onScrollChanged(int scrollY, int oldScrollY, int height) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Starts the screen without expecting a result. key_return is only put for round trips, so
     * onCreate reads null for it on one-way trips and setupTabs hides the tabs. The transition is
     * applied right after startActivity so it replaces the default animation.
     */
    public static void startCheckIn(Activity activity, Ticket myTrip, int transitionStyle) {
        Intent intent = new Intent(activity, CheckInActivity.class);
        intent.putExtra("key_my_trip", myTrip);
        intent.putExtra("key_outgoing", myTrip.getOutbound());

        if (myTrip.hasReturn()) {
            intent.putExtra("key_return", myTrip.getReturn());
        }

        activity.startActivity(intent);
        Navigator.applyTransition((AppCompatActivity) activity, transitionStyle);
    }

    /**
     * Puts the same extras as startCheckIn plus key_dashboard_flag. It launches through
     * homeFragment with request code 1, so the result reaches that fragment's onActivityResult.
     * With flag true, leaving via back or up returns RESULT_OK.
     */
    public static void startCheckInForResult(Activity activity, Ticket myTrip, int transitionStyle, boolean flag, HomeFragment homeFragment) {
        Intent intent = new Intent(activity, CheckInActivity.class);
        intent.putExtra("key_my_trip", myTrip);
        intent.putExtra("key_outgoing", myTrip.getOutbound());
        intent.putExtra("key_dashboard_flag", flag);

        if (myTrip.hasReturn()) {
            intent.putExtra("key_return", myTrip.getReturn());
        }

        homeFragment.startActivityForResult(intent, 1);
        Navigator.applyTransition((AppCompatActivity) activity, transitionStyle);
    }

    /**
     * The HomePage extra is tested first and wins over the dashboard flag: it calls
     * Navigator.navigateBack with MyTrips_v2 and finishes. A dashboard launch finishes with
     * RESULT_OK for the caller. Any other launch takes the default back behaviour and then applies
     * transition style 1.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("HomePage", false)) {

            Navigator.navigateBack(this, "MyTrips_v2", 1);
            finish();
        } else if (getIntent().getBooleanExtra("key_dashboard_flag", false)) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
            Navigator.applyTransition(this, 1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int value) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);

        ButterKnife.bind(this);

        // The ticket is read before the access check because both branches need it: the allowed
        // branch builds the tabs from it, and the other branch passes it on under key_ticket.
        Ticket myTrip = (Ticket) getIntent().getSerializableExtra("key_my_trip");

        if (TripAccess.isAllowed(getContext())) {
            OutboundSegment outgoing = (OutboundSegment) getIntent().getSerializableExtra("key_outgoing");
            ReturnSegment returnSegment = (ReturnSegment) getIntent().getSerializableExtra("key_return");
            setupToolbar();

            setupTabs(myTrip, outgoing, returnSegment);

            // The notification extra is only counted as an open when it is present and true.
            if (getIntent() != null && getIntent().hasExtra("From Notification")
                    && getIntent().getBooleanExtra("From Notification", false)) {
                analytics.trackNotificationOpen();
            }
        } else {
            // When TripAccess.isAllowed returns false, the user is sent to MyTripActivity with the
            // same ticket and this activity finishes, so no toolbar or pager is ever set up.
            Intent intent = new Intent(getContext(), MyTripActivity.class);
            intent.putExtra("key_ticket", myTrip);
            startActivity(intent);
            finish();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow reuses onBackPressed, so it follows the same three-way exit
        // logic.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
