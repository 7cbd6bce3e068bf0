/*
 * Shows the confirmation after a user joins rewards. onCreateView injects dependencies, takes the
 * component from the host activity, binds views and keeps the Unbinder. It then sets up the drawer
 * toolbar, applies typefaces, fills the greeting with the rewards member's first name and logs the
 * screen. Its two buttons navigate to the trip schedule and the account screen. onDestroyView
 * unbinds the views and drops the activity reference.
 */
package com.bravatro.mobile.consumer.rewards;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import navigation.ComponentProvider;
import navigation.Navigator;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.DrawerActivity;
import com.bravatro.mobile.consumer.R;

public class MyRewardsJoinedFragment extends BaseFragment {
    private ComponentProvider callbacks;
    /**
     * Held so onDestroyView can release the bindings; it is null before the view is created and
     * after it is destroyed.
     */
    private Unbinder unbinder;
    @BindView(R.id.book_a_trip)
    Button bookATripButton;
    @BindView(R.id.go_to_my_account_page)
    Button goToMyAccountPageButton;
    @BindView(R.id.screen_header)
    TextView screenHeader;
    @BindView(R.id.thank_you_for_joining)
    TextView thankYouForJoining;
    @BindView(R.id.thank_you_for_joining_text1)
    TextView thankYouForJoiningText1;
    @BindView(R.id.thank_you_for_joining_text2)
    TextView thankYouForJoiningText2;

    private void setUpToolbar() {
        // Throws ClassCastException unless the host extends DrawerActivity.
        DrawerActivity drawerActivity = (DrawerActivity) requireActivity();
        drawerActivity.setUpDrawerToggle();
        drawerActivity.setTitle((int) R.string.road_rewards_title);
    }

    private void applyTypefaces() {
        Typeface gothamBoldTypeface = getGothamBoldTypeface();
        Typeface gothamMediumTypeface = getGothamMediumTypeface();
        Typeface robotoMediumTypeface = getRobotoMediumTypeface();
        this.screenHeader.setTypeface(gothamBoldTypeface);
        this.thankYouForJoining.setTypeface(gothamBoldTypeface);
        // Needs getAppState().getRewardsMember() to return a member; a null member throws
        // NullPointerException here while the view is being built.
        this.thankYouForJoiningText1.setText(getString(R.string.thanks_for_joining_text1, getAppState().getRewardsMember().getFirstName()));
        this.thankYouForJoiningText1.setTypeface(robotoMediumTypeface);
        this.thankYouForJoiningText2.setTypeface(robotoMediumTypeface);
        this.bookATripButton.setTypeface(gothamMediumTypeface);
        this.goToMyAccountPageButton.setTypeface(gothamMediumTypeface);
    }

    @OnClick(R.id.book_a_trip)
    public void onBookATripClick(View view) {
        Navigator.navigate(requireActivity(), "ScheduleMain", 0);
    }

    @OnClick(R.id.go_to_my_account_page)
    public void onGoToMyAccountPageClick(View view) {
        Navigator.navigate(requireActivity(), "My Rewards", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards_joined, container, false);
        getAppComponent().inject(this);
        // The cast throws ClassCastException unless requireActivity() returns a ComponentProvider.
        this.callbacks = (ComponentProvider) requireActivity();
        setComponent(this.callbacks.getComponent());
        // Binding must come before setUpToolbar and applyTypefaces, which write to the bound
        // views.
        this.unbinder = ButterKnife.bind(this, view);
        setUpToolbar();
        applyTypefaces();
        analytics.trackState("Road Rewards Sign-Up Confirmation");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against unbinding twice, because this Unbinder throws IllegalStateException on a
        // second call.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
        this.callbacks = null;
    }
}
