/*
 * Hosts the app's main pages behind a bottom navigation bar and a drawer inherited from
 * DrawerActivity. A fresh launch may reset app parameters and trackers, then opens the screen
 * named in the "NextScreen" extra that launch stores. Tab taps go through
 * onNavigationItemSelected, which asks Navigator for the matching screen unless it is already
 * current. Back first closes the drawer, then returns to the Home tab, and only finishes from
 * Home. It also serves as the loading-overlay host for its fragments and keeps the trips badge in
 * step with the trip count.
 */
package com.bravatro.mobile.consumer;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import cache.SessionCache;
import colors.ColorResolver;
import events.EventTracker;
import tracking.AnalyticsTracker;
import model.AppParameters;
import navigation.DialogHost;
import navigation.HostCallbacks;
import navigation.Navigator;
import session.AccountSession;
import tracking.SessionTracker;
import ui.MoneyFormatter;
import ui.SpannableTextHelper;
import ui.TicketUriBuilder;

public class MainActivity extends DrawerActivity implements HostCallbacks, DialogHost, BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.cat_bottom_nav)
    BottomNavigationView bottomNav;

    @BindView(R.id.parent_container)
    FrameLayout parentContainer;

    SessionCache presenter;
    /**
     * Passed to TicketUriBuilder.getTripCount each time the trips badge is refreshed.
     */
    SharedPreferences preferences;

    /**
     * Shows a cancelable bottom sheet whose description embeds a tappable privacy policy link;
     * tapping the link opens the policy page through openWebPage.
     */
    private void showPrivacyPolicy() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheet);
        dialog.setContentView(com.bravatro.mobile.consumer.R.layout.dialog_privacy_policy);
        Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Light.otf");
        Typeface.createFromAsset(getContext().getAssets(), "Roboto/Roboto-Light.ttf");
        Typeface mediumRoboto = Typeface.createFromAsset(getContext().getAssets(), "Roboto/Roboto-Medium.ttf");

        TextView txtDescription = (TextView) dialog.findViewById(R.id.txt_description);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.img_close);

        // The link text is formatted into the description string and the same text is then made
        // clickable, so the string resource must contain the link text through its format
        // placeholder.
        SpannableTextHelper.setClickableText(getContext(), txtDescription,
                String.format(getString(R.string.privacy_policy_banner_description), getString(R.string.privacy_policy_banner_link)),
                getString(R.string.privacy_policy_banner_link), false, ColorResolver.getColor(getContext(), R.color.blue_link), true, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        openWebPage("https://coachlines.example/legal/privacy-policy/", "Web - Privacy Policy");
                    }
                });

        // Make the link in the description clickable
        txtDescription.setFocusable(true);
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan, and the
        // link would not respond.
        txtDescription.setMovementMethod(LinkMovementMethod.getInstance());
        txtDescription.setTypeface(mediumRoboto);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // The close icon cancels rather than dismisses, so it goes through the same cancel
        // listener as a back press or an outside touch.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Runs for every cancel path: close icon, outside touch or back.
                Log.i(MainActivity.this.getClass().getSimpleName(), "Privacy banner closed");
            }
        });
        dialog.show();
    }

    static { AppCompatDelegate.setCompatVectorFromResourcesEnabled(true); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the superclass's
        // onCreate runs with the inflated layout and bound fields already present.
        setContentView(com.bravatro.mobile.consumer.R.layout.activity_main);
        getAppComponent().inject(this);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // Only a fresh start picks the first screen; after recreation the fragment manager
        // restores the existing screen.
        if (savedInstanceState == null) {

            // On reset the parameters are replaced with a new instance and the session, event and
            // analytics trackers are all cleared before any screen is shown.
            if(appParameters.needsReset()) {
                appParameters = new AppParameters();
                SessionTracker.INSTANCE.clear();
                EventTracker.INSTANCE.clear();
                AnalyticsTracker.INSTANCE.clear();
            }

            String nextScreen = getIntent().getStringExtra("NextScreen");
            Navigator.showScreen(this, nextScreen, 99);

            // The book tab is selected here before the listener is attached on the next step, so
            // this selection only updates the bar and does not trigger a second showScreen.
            if (nextScreen.equalsIgnoreCase("ScheduleFragment")) {
                bottomNav.setSelectedItemId(com.bravatro.mobile.consumer.R.id.action_page_book);
            }
        }

        bottomNav.setOnNavigationItemSelectedListener(this);

        // The foreground flag is cleared after showing the banner, so it appears once per time the
        // application sets the flag, not on every activity recreation.
        if(((GreyhoundApplication) getApplication()).isInForeground()) {
            showPrivacyPolicy();
            ((GreyhoundApplication) getApplication()).setInForeground(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so analytics always gets the account state
        // current at that moment.
        analytics.setSessionState(AccountSession.from(MainActivity.this).getState());
        cancelAllNotifications();
    }

    /** Shows the main activity (pages with the bottom navigation bar).
     *
     * @param activity calling activity
     * @param anParameters app parameters
     * @param nextScreen tag of the first screen to show
     * @param bundle arguments for nextScreen, may be null
     */
    public static void launch(final AppCompatActivity activity, AppParameters anParameters, String nextScreen, Bundle bundle) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("AppParameters", anParameters);
        intent.putExtra("NextScreen", nextScreen);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, making this activity its
        // root; finishing it from Home then ends the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            intent.putExtra("args", bundle);
        }
        activity.startActivity(intent);
    }

    /** Update the trips badge with the current trip count */
    private void updateTripsBadge() {
        int tripsCount = TicketUriBuilder.getTripCount(accountManager.getAccount(), preferences);
        BadgeDrawable tripsMenuItem = bottomNav.getOrCreateBadge(com.bravatro.mobile.consumer.R.id.action_page_trips);
        tripsMenuItem.setBackgroundColor(getResources().getColor(com.bravatro.mobile.consumer.R.color.font_gh_blue));
        tripsMenuItem.setNumber(tripsCount);
        tripsMenuItem.setVisible((tripsCount > 0) ? true : false);
    }

    @Override
    public void onTripsChanged() {
        updateTripsBadge();
    }

    @Override
    public void showTitledLoading(final String accessbility, final String title, final DialogInterface.OnCancelListener listener) {
        // The loading overlay is attached to parentContainer so it covers the fragment area while
        // the bottom bar stays outside it.
        showLoadingViewWithCancelAndTitle(accessbility, title, parentContainer, listener);
    }

    @Override
    public void showCancelableLoading(final DialogInterface.OnCancelListener listener) {
        showLoadingViewWithCancel(parentContainer, listener);
    }

    @Override
    public void hideLoadingView() {
        hideLoading(parentContainer);
    }

    /**
     * Switches to the page of the selected bottom navigation item.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // Returning false when no fragment is current tells the bottom bar not to mark the tapped
        // item as selected.
        final String currentTag = getCurrentFragmentTag();
        if ( currentTag == null) {
            return false;
        }
        // The money format is refreshed on each accepted tap, before the next screen is built.
        MoneyFormatter.update(this);
        switch (item.getItemId()) {
            case com.bravatro.mobile.consumer.R.id.action_page_home: {
                // Tags are compared ignoring case; tapping the tab of the screen already shown
                // does nothing, so the screen is not rebuilt.
                if (!"Home".equalsIgnoreCase(currentTag)) {
                    Navigator.showScreen(this, "Home", 4);
                }
                break;
            }

            case com.bravatro.mobile.consumer.R.id.action_page_track: {
                if (!"BusTrackerFragment".equalsIgnoreCase(currentTag)) {
                    Navigator.showScreen(this, "BusTrackerFragment", 4);
                }
                break;
            }

            case com.bravatro.mobile.consumer.R.id.action_page_book: {
                if (!"ScheduleFragment".equalsIgnoreCase(currentTag)) {
                    Navigator.showScreen(this, "ScheduleFragment", 4);
                }
                break;
            }

            case com.bravatro.mobile.consumer.R.id.action_page_trips: {
                if (!"UpComingTrip".equalsIgnoreCase(currentTag)) {
                    Navigator.showScreen(this, "UpComingTrip", 4);
                }
                break;
            }

        }

        // Any item id, including one not matched above, is reported as selected.
        return true;
    }

    @Override
    public void onBackPressed() {
        if (closeDrawer())
            return;
        // Selecting the Home item goes through onNavigationItemSelected, which shows the Home
        // screen; only when Home is already current does back finish the activity.
        if(!"Home".equals(getCurrentFragmentTag()))
            bottomNav.setSelectedItemId(com.bravatro.mobile.consumer.R.id.action_page_home);
        else
            finish();
    }
}
