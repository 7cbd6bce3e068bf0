/*
 * Shows a signed-in member's rewards. When the cached session holds member data, onCreateView
 * fills the welcome text, the points, the points expiry date and a pager of available rewards. In
 * every case it lists previous trips loaded through MoneyFormatter. Trips are capped at two until
 * the show-more link is tapped, which clears the list and rebuilds it with every trip.
 * showExpiryDate and setUpRewardsPager both read the member field, so they may only run after
 * onCreateView has set it to a non-null value.
 */
package com.bravatro.mobile.consumer.rewards;

import session.RewardsSummary;
import session.SessionData;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import rewards.Reward;
import trips.TripSummary;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import navigation.ComponentProvider;

import com.google.android.material.tabs.TabLayout;
import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.DrawerActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.PreviousTripView;

import analytics.CachedSessionSource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import ui.MoneyFormatter;

import s9.RewardsPagerAdapter;

public class MyRewardsMemberFragment extends BaseFragment {
    private ComponentProvider callbacks;
    private Unbinder unbinder;
    @BindView(R.id.available_rewards_label)
    TextView availableLabel;
    @BindView(R.id.available_rewards_viewpager)
    ViewPager availableViewPager;
    private SessionData member;
    @BindView(R.id.number_of_available_rewards)
    TextView numberOfAvailableRewards;
    @BindView(R.id.points_period)
    TextView points;
    @BindView(R.id.points_expire)
    TextView pointsExpire;
    @BindView(R.id.points_period_label)
    TextView pointsLabel;
    @BindView(R.id.previous_trips_label)
    TextView previousTripsLabel;
    @BindView(R.id.previous_trips_list)
    LinearLayout previousTripsLayout;
    /**
     * Reads the expiry timestamp in year-month-day, then hour:minute:second form with a fixed US
     * locale, and displayDateFormat renders it as abbreviated month, day and year.
     */
    private SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.US);
    CachedSessionSource sessionHolder;
    @BindView(R.id.show_me_more_trips)
    TextView showMeMoreTripsTextView;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.road_rewards_title)
    TextView title;
    @BindView(R.id.rewards_member_welcome_header)
    TextView welcomeHeader;
    @BindView(R.id.rewards_member_welcome_msg)
    TextView welcomeMsg;

    private void showExpiryDate() {
        // A ParseException from a malformed date, or a NullPointerException when the expiry date
        // is null, hides the expiry line instead of failing view creation.
        try {
            Calendar expiryCalendar = Calendar.getInstance();
            expiryCalendar.setTime(this.dateParser.parse(this.member.getPointsExpirationDate()));
            this.pointsExpire.setText(String.format(getString(R.string.points_expire), new Object[]{this.displayDateFormat.format(expiryCalendar.getTime())}));
        } catch (ParseException ex) {
            ex.printStackTrace();
            this.pointsExpire.setVisibility(View.GONE);
        } catch (NullPointerException ex2) {
            ex2.printStackTrace();
            this.pointsExpire.setVisibility(View.GONE);
        }
    }

    private void setUpRewardsPager() {
        RewardsSummary rewards = this.member.getRewards();
        // The count is shown even when it is zero; only the pager and the tabs are hidden then.
        this.numberOfAvailableRewards.setText(String.valueOf(rewards.getAvailableCount()));
        // Example: a count of 0 hides the pager and tabs and returns before prepareRewards, so the
        // reward list is never read. A count of 3 prepares the list and the pager pages through
        // it.
        if (rewards.getAvailableCount() <= 0) {
            this.availableViewPager.setVisibility(View.GONE);
            this.tabLayout.setVisibility(View.GONE);
            return;
        }
        rewards.prepareRewards();
        ArrayList<Reward> rwrds = rewards.getRewardList();
        this.availableViewPager.setAdapter(new RewardsPagerAdapter(requireActivity(), rwrds));
        // setupWithViewPager makes the tabs follow the pager's pages.
        this.tabLayout.setupWithViewPager(this.availableViewPager);
        this.tabLayout.setVisibility(View.VISIBLE);
    }

    private void setUpToolbar() {
        DrawerActivity drawerActivity = (DrawerActivity) requireActivity();
        drawerActivity.setTitle((int) R.string.road_rewards_title);
        drawerActivity.setUpDrawerToggle();
    }

    // shows at most two trips unless showAll is set
    private void showPreviousTrips(List<TripSummary> trips, boolean showAll) {
        // A null or empty list hides both the label and the list container and adds nothing.
        if (trips == null || trips.isEmpty()) {
            this.previousTripsLabel.setVisibility(View.GONE);
            this.previousTripsLayout.setVisibility(View.GONE);
            return;
        }
        int numberOfTripsToShow = trips.size();
        // Example: with five trips and showAll false, two trips show and the show-more link
        // appears. With showAll true, or with two trips or fewer, every trip shows and the link is
        // hidden.
        if (numberOfTripsToShow <= 2 || showAll) {
            this.showMeMoreTripsTextView.setVisibility(View.GONE);
        } else {
            numberOfTripsToShow = 2;
            this.showMeMoreTripsTextView.setVisibility(View.VISIBLE);
        }
        // Views are appended, never replaced, so a caller must empty previousTripsLayout before
        // calling again, as showMeMoreTripsClicked does.
        for (int i = 0; i < numberOfTripsToShow; i++) {
            PreviousTripView view = new PreviousTripView(requireActivity(), (TripSummary) trips.get(i));
            view.setRobotoMedium(getRobotoMediumTypeface());
            view.setGothamBold(getGothamBoldTypeface());
            view.render();
            this.previousTripsLayout.addView(view);
        }
    }

    private void applyTypefaces() {
        Typeface robotoMediumTypeface = getRobotoMediumTypeface();
        Typeface gothamMediumTypeface = getGothamMediumTypeface();
        Typeface gothamBoldTypeface = getGothamBoldTypeface();
        this.title.setTypeface(gothamMediumTypeface);
        this.welcomeHeader.setTypeface(gothamBoldTypeface);
        this.welcomeMsg.setTypeface(robotoMediumTypeface);
        this.pointsLabel.setTypeface(gothamBoldTypeface);
        this.points.setTypeface(gothamMediumTypeface);
        this.pointsExpire.setTypeface(robotoMediumTypeface);
        this.availableLabel.setTypeface(gothamBoldTypeface);
        this.numberOfAvailableRewards.setTypeface(gothamMediumTypeface);
        this.previousTripsLabel.setTypeface(gothamMediumTypeface);
        this.showMeMoreTripsTextView.setTypeface(gothamMediumTypeface);
    }

    @Override
    public void onStart() {
        super.onStart();
        setScreenName("Your Road Rewards");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_myrewards_as_member, container, false);
        getAppComponent().inject(this);
        // The cast throws ClassCastException unless the host activity implements
        // ComponentProvider.
        this.callbacks = (ComponentProvider) requireActivity();
        setComponent(this.callbacks.getComponent());
        // Binding comes before setUpToolbar and applyTypefaces, which both write to bound views.
        this.unbinder = ButterKnife.bind(this, fragmentView);
        setUpToolbar();
        applyTypefaces();
        this.member = this.sessionHolder.get();
        // With no session data, the welcome, points, expiry and pager views keep their layout
        // contents, while previous trips are still shown.
        if (this.member != null) {
            this.welcomeHeader.setText(getString(R.string.rewards_member_welcome_header, this.member.getFirstName()));
            this.welcomeMsg.setText(String.format(getString(R.string.rewards_member_welcome_msg), new Object[]{this.member.getMemberNumber()}));
            this.points.setText(String.valueOf(this.member.getPoints()));
            showExpiryDate();
            setUpRewardsPager();
        }
        // The trips are loaded without reference to the member data, so they appear even when the
        // session holds none.
        List<TripSummary> trips = MoneyFormatter.getPreviousTrips(requireActivity());
        showPreviousTrips(trips, false);
        getAppState().setCurrentFragmentTag("MyRewardsAsMember");
        analytics.trackState("Road Rewards View Rewards");
        return fragmentView;
    }

    @OnClick(R.id.show_me_more_trips)
    public void showMeMoreTripsClicked() {
        this.showMeMoreTripsTextView.setVisibility(View.GONE);
        // Removing the two trips already shown keeps them from appearing twice when the full list
        // is appended.
        this.previousTripsLayout.removeAllViews();
        List<TripSummary> trips = MoneyFormatter.getPreviousTrips(requireActivity());
        showPreviousTrips(trips, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check stops a repeated onDestroyView from calling unbind twice, which would
        // throw.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
        this.callbacks = null;
    }
}
