/*
 * Shows the join screen to users without a session. onCreateView injects dependencies, takes the
 * component from the host activity, binds views, sets up the drawer toolbar and fills three
 * benefit lines from a string array. It then records "MyRewardsGuest" as the current fragment tag
 * and logs the screen. The sign-up button navigates to the rewards sign-up screen and logs the
 * tap.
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

import navigation.ComponentProvider;
import navigation.Navigator;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.DrawerActivity;
import com.bravatro.mobile.consumer.R;

import ui.MoneyFormatter;

public class MyRewardsGuestFragment extends BaseFragment {
    /**
     * Holds the host activity as a ComponentProvider; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private ComponentProvider callbacks;
    @BindView(R.id.join_us_goodness)
    TextView goodness;
    @BindView(R.id.join_us_goodness1)
    TextView goodness1;
    @BindView(R.id.join_us_goodness2)
    TextView goodness2;
    @BindView(R.id.join_for_free_header)
    TextView header;
    @BindView(R.id.sign_up)
    Button signUpButton;

    private void setUpGoodnessText() {
        // The array needs at least three entries, or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        String[] goodnessArray = requireActivity().getResources().getStringArray(R.array.join_us_goodness);
        this.goodness.setText(goodnessArray[0]);
        this.goodness1.setText(goodnessArray[1]);
        this.goodness2.setText(goodnessArray[2]);
        applyTypefaces();
        MoneyFormatter.update(requireActivity());
    }

    private void applyTypefaces() {
        Typeface gothamMediumTypeface = getGothamMediumTypeface();
        Typeface robotoMediumTypeface = getRobotoMediumTypeface();
        Typeface gothamBoldTypeface = getGothamBoldTypeface();
        this.header.setTypeface(gothamMediumTypeface);
        this.goodness.setTypeface(robotoMediumTypeface);
        this.goodness1.setTypeface(robotoMediumTypeface);
        this.goodness2.setTypeface(robotoMediumTypeface);
        this.signUpButton.setTypeface(gothamBoldTypeface);
    }

    private void setUpToolbar() {
        // Throws ClassCastException unless the host extends DrawerActivity.
        DrawerActivity drawerActivity = (DrawerActivity) requireActivity();
        drawerActivity.setTitle((int) R.string.road_rewards_title);
        drawerActivity.setUpDrawerToggle();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen name is set on every start, not only when the view is created.
        setScreenName("Join Road Rewards");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_myrewards_as_guest, container, false);
        getAppComponent().inject(this);
        // The cast throws ClassCastException unless requireActivity() returns a ComponentProvider.
        this.callbacks = (ComponentProvider) requireActivity();
        setComponent(this.callbacks.getComponent());
        ButterKnife.bind(this, fragmentView);
        setUpToolbar();
        setUpGoodnessText();
        getAppState().setCurrentFragmentTag("MyRewardsGuest");
        analytics.trackState("Join Road Rewards");
        return fragmentView;
    }

    @OnClick(R.id.sign_up)
    public void signUpTap() {
        Navigator.navigate(requireActivity(), "RewardsSignUp", 0);
        analytics.trackSignUpClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped along with the view, so the fragment no longer keeps the activity reference.
        this.callbacks = null;
    }
}
