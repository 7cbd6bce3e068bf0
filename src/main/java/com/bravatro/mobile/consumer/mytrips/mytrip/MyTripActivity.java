/*
 * Shows one booked trip from the Ticket passed in the launch intent, acting as the view that
 * MyTripPresenter drives. onCreate binds views, attaches the presenter and asks it to load the
 * trip. The presenter then calls back the MyTripView methods to fill the header, build the tabs,
 * set up the bottom sheet and configure the bottom navigation items. Scrolling the app bar resizes
 * the header text and hides or shows the time row through onOffsetChanged. Cancellation state is
 * kept in a string set in SharedPreferences, which the cancel modal reads when it is updated.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import navigation.Navigator;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.bravatro.mobile.consumer.BaseActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.checkin.CheckInActivity;
import com.bravatro.mobile.consumer.mytrips.trips.UpComingTripFragment;

import androidx.core.view.ViewCompat;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import tripdetail.MyTripPagerAdapter;
import tripdetail.MyTripPresenter;
import tripdetail.MyTripView;

import scroll.ScrollAwareFragment;

import prefs.NotificationPrefs;

import androidx.core.app.NotificationManagerCompat;

import ui.BackgroundResolver;
import ui.DialogHelper;
import ui.MapLauncher;
import ui.MoneyFormatter;
import ui.StringUtils;
import ui.TicketUriBuilder;

import tickets.Ticket;

public class MyTripActivity extends BaseActivity implements MyTripView,
        ViewPager.OnPageChangeListener, BottomNavigationView.OnNavigationItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Puts the Serializable ticket under "key_ticket", the key onCreate reads back; enterAnim is
     * passed on to Navigator.applyTransition after the start.
     */
    public static void launchWithTicketAndIds(Activity a, Ticket ticket, int enterAnim, int ignored) {
        Intent i = new Intent(a, MyTripActivity.class);
        i.putExtra("key_ticket", ticket);
        a.startActivity(i);
        Navigator.applyTransition((AppCompatActivity) a, enterAnim);
    }

    /**
     * Builds the same intent as launchWithTicketAndIds: the ticket under "key_ticket", then the
     * transition after startActivity.
     */
    public static void launchWithTicket(Activity a, Ticket ticket, int enterAnim) {
        Intent i = new Intent(a, MyTripActivity.class);
        i.putExtra("key_ticket", ticket);
        a.startActivity(i);
        Navigator.applyTransition((AppCompatActivity) a, enterAnim);
    }

    /**
     * The fields below are bound by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.transparent_view)
    View transparentView;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;
    @BindView(R.id.layout_bottom_sheet)
    View bottomSheet;
    @BindView(R.id.header)
    LinearLayout headerLayout;
    @BindView(R.id.origin_city_state)
    TextView originCityStateText;
    @BindView(R.id.dest_city_state)
    TextView destCityStateText;
    @BindView(R.id.departure_date)
    TextView departureDateText;
    @BindView(R.id.arrival_time)
    TextView arrivalTimeText;
    @BindView(R.id.departure_time)
    TextView departureTimeText;
    @BindView(R.id.cancel_header)
    FrameLayout cancel_header;
    @BindView(R.id.cancel_detail)
    TextView cancel_detail;
    @BindView(R.id.cancel_tittle)
    TextView cancel_tittle;
    @BindView(R.id.cancel_add_to_trip)
    TextView cancel_add_to_trip;
    @BindView(R.id.htab_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.parent_layout)
    RelativeLayout parent_layout;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.htab_collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.expand_view_container)
    RelativeLayout expandViewContainer;
    @BindView(R.id.expand_view)
    ImageView expandView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.home)
    TextView homeOption;
    @BindView(R.id.trips)
    TextView tripsOption;
    @BindView(R.id.book_a_trip)
    TextView bookTripOption;
    @BindView(R.id.header_content)
    FrameLayout headerContentLayout;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bottom_bar_options_layout)
    View bottom_bar_options_layout;
    @BindView(R.id.close_icon)
    ImageView closeIcon;
    @BindView(R.id.notification_modal)
    ConstraintLayout modalNotification;
    @BindView(R.id.modal_text)
    TextView modalText;
    @BindView(R.id.cancel_ticket_modal)
    ConstraintLayout modalCancelTicket;
    @BindView(R.id.save_option_layout)
    ConstraintLayout saveOptionLayout;
    @BindView(R.id.save_switch)
    Switch saveSwitch;
    @BindView(R.id.save_option)
    TextView saveOptionText;
    @BindView(R.id.layout_notification_prompt)
    LinearLayout notificationPromptLayout;
    @BindView(R.id.txt_notification_prompt_message)
    TextView notificationPromptMessage;
    @BindView(R.id.bt_notification_settings)
    TextView notificationSettingsButton;
    @BindView(R.id.bt_close)
    ImageView closeButton;
    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * Injected in onCreate by getActivityComponent().inject, and set to null in onDestroy after
     * detachView.
     */
    MyTripPresenter presenter;

    /**
     * Read only in onPageSelected, which passes them unchanged to the selected
     * ScrollAwareFragment.
     */
    public int headerOffset;
    public int scrollPosition;

    /**
     * Lets onOffsetChanged switch the time row only on a change between collapsed and expanded,
     * not on every offset report.
     */
    private boolean timeVisible = true;
    /** Whether the header shows the small text sizes; null until it shows either. */
    private Boolean smallText;
    /**
     * Device width in pixels, set in setupToolbar; origin and destination names are each fitted to
     * half of it.
     */
    private float screenWidth;
    /**
     * Hold the pixel text sizes returned by shrinkTextToFit, not measured widths, so
     * showDestination can match the two names.
     */
    private float originTextWidth;
    private float destTextWidth;
    Context context;
    /**
     * Assigned only in setupBottomSheet, which runs from setDetailsVisible when stations exist.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    private Ticket ticket;
    public SharedPreferences preferences;

    /**
     * Runs on every onStart, so the background follows the time of day each time the screen
     * becomes visible.
     */
    private void applyTimeOfDayBackground(Calendar c) {
        parent_layout.setBackgroundResource(BackgroundResolver.resolve(c));
    }

    /**
     * The animation lasts 350 ms, and fill-after keeps the view at alpha 0 once it ends.
     */
    private void fadeOut(View view) {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOut.setFillAfter(true);
        fadeOut.setFillBefore(true);
        fadeOut.setDuration(350);
        view.setAnimation(fadeOut);
    }

    /**
     * Fades the row in and restores the date's larger bottom margin, undoing hideTimeLayout.
     */
    private void showTimeLayout() {
        timeVisible = true;
        timeLayout.setVisibility(View.VISIBLE);
        fadeIn(timeLayout);

        // reset departureDateText layout
        applyMediumMargin(departureDateText);
    }

    /**
     * Always changes departureDateText, setting its bottom margin to medium_margin; the cast needs
     * its parent to be a LinearLayout.
     */
    private void applyMediumMargin(@SuppressWarnings("UnusedParameters") View view) {
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) departureDateText.getLayoutParams();
        params.bottomMargin =
                (int) getResources().getDimension(R.dimen.medium_margin);
        departureDateText.setLayoutParams(params);
    }

    /**
     * Hides the prompt and records the dismissal through NotificationPrefs, so later onCreate
     * checks can see it.
     */
    private void dismissNotificationPrompt() {
        notificationPromptLayout.setVisibility(View.GONE);
        // Update saved preferences
        NotificationPrefs.INSTANCE.setPromptDismissed(preferences);
    }


    /**
     * When hideArrivSaveOption is false, the save switch starts checked, and each tap on its row
     * flips the switch and reports the new value to the presenter.
     */
    private void setupBottomSheet(boolean hideArrivSaveOption) {

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // slideOffset goes from 0 when collapsed to 1 when expanded, so the dimming overlay
        // darkens as the sheet rises.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                transparentView.setVisibility(View.VISIBLE);
                transparentView.setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Pull-to-refresh is turned off while the sheet is expanded and turned back on
                // when it collapses, so a swipe inside the sheet is not read as a refresh.
                if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        transparentView.setVisibility(View.GONE);
                        swipeRefreshLayout.setEnabled(true);
                        expandView.setImageResource(R.drawable.arrow_circle_blue_up);
                    }
                    expandView.setImageResource(R.drawable.arrow_circle_blue_up);
                } else {
                    expandView.setImageResource(R.drawable.arrow_circle_blue_down);
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // The content description is set to the action the next tap will do, so it stays correct
        // for accessibility as the arrow flips.
        expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    expandView.setContentDescription(expandView.getResources().getString(R.string.cd_slide_drawer_down));
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    expandView.setContentDescription(expandView.getResources().getString(R.string.cd_slide_drawer_up));
                }
            }
        });



        if (!hideArrivSaveOption) {
            saveSwitch.setChecked(true);
            saveOptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveSwitch.setChecked(!saveSwitch.isChecked());
                    presenter.setTripSaved(saveSwitch.isChecked());
                }
            });
        } else {
            saveOptionLayout.setVisibility(View.GONE);
        }

        // These handle the bottom bar links to home, booking and the trips list, each through
        // Navigator with the same transition argument.
        homeOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigate(MyTripActivity.this, "HomePage", 1);
            }
        });
        bookTripOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigate(MyTripActivity.this, "ScheduleMain", 1);
            }
        });
        tripsOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigate(MyTripActivity.this, "TripsMain", 1);
            }
        });

    }

    /**
     * Matches DialogInterface.OnClickListener, so showCancelFailure can pass it as a method
     * reference.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Both ids go into the static set on UpComingTripFragment, so the trips list sees them when
     * TripsMain opens.
     */
    private void addToUpcomingTrips(String x, String y, View v) {
        UpComingTripFragment.cancelledTripIds.add(x);
        UpComingTripFragment.cancelledTripIds.add(y);
        Navigator.navigate(this, "TripsMain", 1);
    }

    /**
     * Used as the "yes" listener of the cancel confirmation: hides the modal and asks the
     * presenter to cancel.
     */
    private void confirmCancelTicket(DialogInterface dialog, int which) {
        modalCancelTicket.setVisibility(View.GONE);
        presenter.cancelTicket();
    }

    private void hideNotificationModal() {
        modalNotification.setVisibility(View.GONE);
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound toolbar and app bar; it also
     * caches screenWidth for the text fitting done later.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The title is a TextView inside the toolbar layout and not the ActionBar title; the cast
        // needs toolbar_title to be a TextView.
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        title.setText(R.string.title_mytrip);
        title.setTypeface(getGothamMediumTypeface());

        appBarLayout.addOnOffsetChangedListener(this);

        screenWidth = getResources().getDisplayMetrics().widthPixels;

        setHeading(title);

    }


    private void applySmallTextSizes() {
        // Applied once per change of size: setMaxLines lays the header out again, which reports
        // the offset again.
        if (Boolean.TRUE.equals(smallText)) return;
        // Set before changing the views, so an offset reported during the relayout returns at the
        // guard above.
        smallText = true;

        // Shrinks all three header texts to xsmall_textsize and limits the date to one line to fit
        // the collapsed toolbar.
        departureDateText.setTextSize(MoneyFormatter.getTextSize(R.dimen.xsmall_textsize, this));
        originCityStateText.setTextSize(MoneyFormatter.getTextSize(R.dimen.xsmall_textsize, this));
        destCityStateText.setTextSize(MoneyFormatter.getTextSize(R.dimen.xsmall_textsize, this));
        departureDateText.setMaxLines(1);
        destCityStateText.setMaxLines(2);
        originCityStateText.setMaxLines(2);
    }

    /**
     * Does nothing for a null item; otherwise swaps the icon and sends an analytics event.
     */
    private void setMenuIcon(MenuItem menuItem, int resourceId) {
        if (menuItem != null) {
            menuItem.setIcon(androidx.core.content.ContextCompat.getDrawable(this, resourceId));
            analytics.trackEvent("E-Ticket Chose Check In");
        }
    }

    private void applyLargeTextSizes() {
        // Same guard as applySmallTextSizes; the null start lets the first call of either method
        // apply its sizes.
        if (Boolean.FALSE.equals(smallText)) return;
        smallText = false;
        departureDateText.setTextSize(MoneyFormatter.getTextSize(R.dimen.large_textsize, this));
        originCityStateText.setTextSize(MoneyFormatter.getTextSize(R.dimen.medium_textsize, this));
        destCityStateText.setTextSize(MoneyFormatter.getTextSize(R.dimen.medium_textsize, this));
        departureDateText.setMaxLines(2);
        destCityStateText.setMaxLines(2);
        originCityStateText.setMaxLines(2);
    }

    /**
     * Uses pixel units, matching the values that shrinkTextToFit returns.
     */
    private void setTextSizeInPx(TextView textView, float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }


    private void applyTypefaces() {
        Typeface gothamBold = getGothamBoldTypeface();
        Typeface gothamLight = getGothamLightTypeface();
        Typeface gothamMedium = getGothamMediumTypeface();

        departureDateText.setTypeface(gothamLight);
        originCityStateText.setTypeface(gothamBold);
        departureTimeText.setTypeface(gothamLight);

        destCityStateText.setTypeface(gothamBold);
        arrivalTimeText.setTypeface(gothamLight);
        cancel_tittle.setTypeface(gothamMedium);
        notificationPromptMessage.setTypeface(gothamMedium);
        notificationSettingsButton.setTypeface(gothamMedium);

    }

    /**
     * A trip with status "Cancelled" keeps only the first tab title, so the adapter builds a
     * single page.
     */
    private void setupViewPager(Ticket ticket) {

        String[] items = getResources().getStringArray(R.array.mytrip_tabs_titles);
        if ("Cancelled".equals(ticket.getBookingInfo().getStatus())) {
            items = new String[]{items[0]};
        }

        MyTripPagerAdapter adapter = new MyTripPagerAdapter(getSupportFragmentManager(), items, ticket);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps the pages on either side of the current one alive.
        viewPager.setOffscreenPageLimit(2);

        // Called after setAdapter so the tabs take their titles from the adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * agreeText becomes the prompt message and disagreeText the settings button label.
     */
    private void showNotificationPrompt(String header, String agreeText, String disagreeText) {
        notificationPromptMessage.setText(agreeText);
        notificationSettingsButton.setText(disagreeText);
        notificationPromptLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The mirror of fadeOut, from alpha 0 to 1 over 350 ms.
     */
    private void fadeIn(View view) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeIn.setFillAfter(true);
        fadeIn.setFillBefore(true);
        fadeIn.setDuration(350);
        view.setAnimation(fadeIn);
    }

    /**
     * Always changes departureDateText, setting its bottom margin to xxxsmall_margin for the
     * collapsed header.
     */
    private void applySmallMargin(@SuppressWarnings("UnusedParameters") View view) {
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) departureDateText.getLayoutParams();
        params.bottomMargin =
                (int) getResources().getDimension(R.dimen.xxxsmall_margin);
        departureDateText.setLayoutParams(params);
    }

    /**
     * Enlarges the first subtext.length() characters 1.75 times; subtext must be no longer than
     * text, or setSpan throws. When text and subtext are equal, as in showOriginAndDeparture, the
     * whole string is enlarged.
     */
    private SpannableString createEmphasizedSpan(String text, String subtext) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new RelativeSizeSpan(1.75f), 0, subtext.length(), 0);
        return span;
    }


    /**
     * The animation is set before GONE, and the date's bottom margin shrinks because the time row
     * below it is gone.
     */
    private void hideTimeLayout() {
        timeVisible = false;
        fadeOut(timeLayout);
        timeLayout.setVisibility(View.GONE);

        // reset departureDateText layout
        applySmallMargin(departureDateText);
    }

    /**
     * Greys the title with a color span; mutate() gives the icon its own drawable state, so the
     * gray filter doesn't affect other users of the same drawable.
     */
    private void greyOutMenuItem(MenuItem menuItem) {
        SpannableString text = new SpannableString(menuItem.getTitle());
        text.setSpan(new ForegroundColorSpan(Color.GRAY), 0, text.length(), 0);
        menuItem.setTitle(text);
        Drawable newDrawable = menuItem.getIcon().mutate();
        newDrawable.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
        menuItem.setIcon(newDrawable);
    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);

        // setContentView, then ButterKnife.bind, then inject must come first: everything after
        // uses bound views or the injected presenter.
        setContentView(R.layout.activity_mytrip_new);
        ButterKnife.bind(this);
        getActivityComponent().inject(this);


        // A missing ticket makes the screen finish, but the rest of onCreate still runs.
        ticket = (Ticket) getIntent().getSerializableExtra("key_ticket");

        setupToolbar();
        applyTypefaces();

        bottomNavigation.setOnNavigationItemSelectedListener(this);

        // Pull-to-refresh starts off; onOffsetChanged and the bottom sheet callback turn it on or
        // off later.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The view is attached before setTicket and loadTrip, so the presenter can call back into
        // this activity while loading.
        presenter.attachView(this);
        if (ticket != null) {
            presenter.setTicket(ticket);
            presenter.loadTrip(this);
        } else {
            Log.d(MyTripActivity.class.getSimpleName(), "onCreate: invalid trip = " + ticket);
            finish();
        }
        context = this;
        appBarLayout.addOnOffsetChangedListener(this);

        // This store holds the prompt state and the "Cancelled Trips" set read by isTripCancelled
        // and markTripCancelled.
        preferences =
                getSharedPreferences(
                        "com.bravatro.consumer.data", Context.MODE_PRIVATE);
        NotificationPrefs notificationPrefs = NotificationPrefs.INSTANCE;

        // The prompt appears only when NotificationPrefs allows it and the system reports
        // notifications for this app as off.
        if (notificationPrefs.shouldShowPrompt(preferences) &&
                !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // Show the notification prompt when the preferences allow it and notifications are off
            showNotificationPrompt(notificationPrefs.getTitle(), notificationPrefs.getMessage(),
                    notificationPrefs.getButtonText());
        }

         analytics.trackScreen("My Trips - Details");
        // Fires Analytics event that indicates that my trip screen launched from a notification
        if(getIntent() != null && getIntent().hasExtra("From Notification")
                && (getIntent().getBooleanExtra("From Notification", false))){
            analytics.trackOpenedFromNotification();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached before its reference is cleared.
        presenter.detachView();
        presenter = null;
    }

    @OnClick(R.id.bt_notification_settings)
    public void onNotificationSettingsClick() {

        // Launch device app settings
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(intent);

        // Dismiss layout
        dismissNotificationPrompt();
        analytics.trackNotificationSettingsOpened();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow, enabled in setupToolbar, takes the same path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the current time so the background matches the hour at each start.
        applyTimeOfDayBackground(Calendar.getInstance());
    }

    @Override
    public void setSwipeRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    @Override
    public void showCancelFailure(String errorResponse) {
        // Only the error response "CASH_CANCEL_FAIL" picks the specific failure text; any other
        // value, null included, shows the general one.
        showResourceAlert(0, "CASH_CANCEL_FAIL".equals(errorResponse) ?
                R.string.cancel_cash_booking_failure_response :
                R.string.cancel_cash_booking_failure, MyTripActivity::dismissDialog, false);
    }

    @OnClick(R.id.transparent_view)
    public void onTransparentViewClick() {
        // transparentView is made visible by the sheet's onSlide callback, so a tap on the dimmed
        // area collapses the sheet and hides the overlay.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        transparentView.setVisibility(View.GONE);
    }

    @Override
    public void showViewTicketDialog(final String errorResponse, final String status) {
        String message = context.getString(R.string.dialog_view_ticket_message);

        // The URL is built only when the accept button is tapped, from the two values captured
        // when the dialog was shown.
        DialogInterface.OnClickListener acceptListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String url = TicketUriBuilder.build(errorResponse, status);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        };
        DialogInterface.OnClickListener declineListener = null;

        showTwoButtonAlert(null, message, R.string.dialog_view_ticket_cta, R.string.dismiss, acceptListener, declineListener);
    }

    /**
     * Returns false for every item, so BottomNavigationView never marks an item as selected; only
     * the to-station item calls the presenter.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        //Navigation according to selected item
        switch (item.getItemId()) {
            case R.id.menu_to_station: {
                presenter.onToStationSelected();
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void showErrorMessage(int resourceId) {
        DialogHelper.showMessage(this, 0, resourceId);
    }

    @Override
    public void setLoadingState(boolean d) {
        setProgressDialogVisible(d);
    }

    /**
     * Both branches replace the click listener, so the last call decides what a tap does; the
     * disabled listener does nothing.
     */
    @Override
    public void setTrackBusEnabled(boolean enabled) {
        // add/remove icons and listeners
        MenuItem item = bottomNavigation.getMenu().findItem(R.id.menu_track_bus);
        if (enabled) {
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem mewyt) {
                    presenter.onTrackBusSelected();
                    return false;
                }
            });
        } else {
            greyOutMenuItem(item);
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    return false;
                }
            });
        }

    }

    /**
     * Shown from the disabled check-in item; the close icon hides the modal again through
     * hideNotificationModal.
     */
    public void showCheckInNotification() {
        modalNotification.setVisibility(View.VISIBLE);
        String modalMessage = this.getString(R.string.check_in_notification_message);
        modalText.setText(modalMessage);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideNotificationModal();
            }
        });
    }


    @Override
    public void openMap(double latitude, double longitude, String destinationText) {
        // MapLauncher.launch returning false shows the map error alert; latitude and longitude are
        // not used here.
        if (!MapLauncher.launch(this, destinationText)) {
            showResourceAlert(0, R.string.map_error, null, true);
        }
        analytics.trackMapOpened();

    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
     * collapses.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Refresh is allowed only at offset 0, so a pull on a partly collapsed header scrolls
        // instead of refreshing.
        if (verticalOffset != 0) {
            swipeRefreshLayout.setEnabled(false);
            // getHeight() plus the negative offset is the part of the toolbar still showing. For
            // example, height 600 at offset -450 leaves 150, and the small text sizes apply once
            // that is below twice ViewCompat.getMinimumHeight(collapsingToolbar).
            if (collapsingToolbar.getHeight() + verticalOffset < 2 * ViewCompat.getMinimumHeight(collapsingToolbar)) {
                applySmallTextSizes();
            }
        } else {
            swipeRefreshLayout.setEnabled(true);
            applyLargeTextSizes();
        }

        // Fully collapsed when the scrolled distance equals the total range; with range 450,
        // offset -450 hides the time row, and any other offset shows it.
        if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
            //  Collapsed
            if (timeVisible) {
                hideTimeLayout();
            }
        } else {
            //Expanded
            if (!timeVisible) {
                showTimeLayout();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification the activity may be the only one in its task, so it goes
        // to the home page and finishes instead of using the back stack.
        if (getIntent().getBooleanExtra("From Notification", false)) {
            Navigator.navigate(this, "HomePage",
                    1);
            this.finish();
        } else {
            super.onBackPressed();
            Navigator.applyTransition(this, 1);
        }
    }

    /**
     * Expects showOriginAndDeparture to have run first so that originTextWidth is set.
     */
    @Override
    public void showDestination(String dest_name, String arrivalTime, Integer ridetime) {

        destCityStateText.setText(dest_name);

        // Fits the destination to half the screen, then gives the larger of the two names the
        // other's size. For example, origin fitted to 40 px and destination to 46 px sets the
        // destination to 40 px, so both names match.
        float destSize = shrinkTextToFit(destCityStateText, (int) (screenWidth / 2));
        destTextWidth = destSize;
        if (originTextWidth < destTextWidth) {
            setTextSizeInPx(destCityStateText, originTextWidth);
        } else if (originTextWidth > destTextWidth) {
            setTextSizeInPx(originCityStateText, destTextWidth);
        }

        // A null or non-positive ride time shows only the arrival time; otherwise ridetime picks
        // the plural form and fills the format with arrivalTime and ridetime.
        if (ridetime != null && ridetime > 0) {
            String formatted = getResources().getQuantityString(R.plurals.mytrip_arrival_time_duration,
                    ridetime, arrivalTime, ridetime);
            arrivalTimeText.setText(createEmphasizedSpan(formatted, arrivalTime));
        } else {
            arrivalTimeText.setText(createEmphasizedSpan(arrivalTime, arrivalTime));
        }

    }

    @Override
    public void setDepartureDate(String dep_date) {
        departureDateText.setText(dep_date);
    }

    @Override
    public void setRefreshing(boolean b) {
        swipeRefreshLayout.setRefreshing(b);
    }

    /**
     * With no stations the sheet and its arrow are hidden and the header padding is removed, so
     * setupBottomSheet never runs and bottomSheetBehavior stays null.
     */
    @Override
    public void setDetailsVisible(boolean noStations, boolean hideArrivSavOpt) {
        if (noStations) {
            bottomSheet.setVisibility(View.GONE);
            expandViewContainer.setVisibility(View.GONE);
            headerContentLayout.setPadding(0, 0, 0, 0);
        } else {
            setupBottomSheet(hideArrivSavOpt);
        }
    }

    @Override
    public void showOriginAndDeparture(String orig_name, String dep_date) {
        originCityStateText.setText(orig_name);

        // Stores the fitted size for showDestination, which matches the two names against it.
        float origSize = shrinkTextToFit(originCityStateText, (int) (screenWidth / 2));
        originTextWidth = origSize;

        departureTimeText.setText(createEmphasizedSpan(dep_date, dep_date));
    }

    @Override
    public void showCancelHeader(String beginDate, String tripConfId) {
        // An empty beginDate, or one equal to the ticket id, hides the cancel header and shows the
        // normal trip controls.
        if (StringUtils.isEmpty(beginDate) ||
                ticket.getId().equals(beginDate)) {
            cancel_header.setVisibility(View.GONE);
            expandViewContainer.setVisibility(View.VISIBLE);
            bottomSheet.setVisibility(View.VISIBLE);
            bottomNavigation.setVisibility(View.VISIBLE);
            bottom_bar_options_layout.setVisibility(View.VISIBLE);
            expandView.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            cancel_detail.setText("");
        } else {
            cancel_header.setVisibility(View.VISIBLE);
            // beginDate goes into the HTML in bold; the link captures beginDate and tripConfId for
            // addToUpcomingTrips.
            String displayText = getResources().getString(R.string.cancel_trip__header_message) + "<b>" + beginDate + "</b> ";
            cancel_detail.setText(Html.fromHtml(displayText));
            cancel_add_to_trip.setOnClickListener(v -> addToUpcomingTrips(beginDate, tripConfId, v));
        }
    }

    @Override
    public void onCancelSuccess() {
        showAlert(null, getString(R.string.cancel_cash_booking_success),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On OK the trip is unsaved, its id is recorded as cancelled in
                        // preferences and the screen closes.
                        presenter.setTripSaved(false);
                        markTripCancelled();
                        finish();
                    }
                }, false);
    }

    /**
     * Reads the cancelled set, so once markTripCancelled has stored the id, the modal stays hidden
     * for that ticket.
     */
    @Override
    public void updateCancelModal() {
        if (isTripCancelled()) {
            modalCancelTicket.setVisibility(View.GONE);
        } else {
            modalCancelTicket.setVisibility(View.VISIBLE);
        }
    }

    public boolean isTripCancelled() {
        // No stored set means no trip was cancelled from this screen, so the result is false.
        Set<String> cancelledTrips = preferences.getStringSet("Cancelled Trips", null);
        if (cancelledTrips == null) {
            return false;
        } else {
            return cancelledTrips.contains(ticket.getId());
        }
    }

    public void markTripCancelled() {
        Set<String> cancelledTrips = preferences.getStringSet("Cancelled Trips", null);
        if (cancelledTrips == null) {
            cancelledTrips = new HashSet<>();
        } else {
            // The set returned by SharedPreferences must not be modified in place
            cancelledTrips = new HashSet<>(cancelledTrips);
        }
        // Adding an id that is already there leaves the set unchanged.
        cancelledTrips.add(ticket.getId());
        SharedPreferences.Editor edit = preferences.edit();
        edit.putStringSet("Cancelled Trips", cancelledTrips);
        edit.apply();
    }

    @Override
    public void openBusTracker(String url) {
        // The url travels under "key_url_path", and "key_navigation_control" set to false goes to
        // the tracker page with it.
        Bundle args = new Bundle();
        args.putString("key_url_path", url);
        args.putBoolean("key_navigation_control", false);
        Navigator.navigateWithArgs(this, "BusTrackerPage",
                2, args);
    }

    @OnClick(R.id.bt_close)
    public void onCloseButtonClick() {
        dismissNotificationPrompt();
    }

    @OnClick(R.id.bt_cancel)
    public void onCancelTicketCancelButtonClick() {
           // "Yes" calls confirmCancelTicket; "no" has no listener and only closes the dialog.
           DialogHelper.showConfirmation(this, null,
                getString(R.string.cancel_cash_booking_confirmation),
                getString(R.string.dialog_yes), getString(R.string.dialog_no),
                true, this::confirmCancelTicket, null);
    }

    @OnClick(R.id.img_close)
    public void onCancelTicketCloseButtonClick() {
        modalCancelTicket.setVisibility(View.GONE);
    }

    @Override
    public void openCheckIn(Ticket ticket) {
        // context is this activity, set in onCreate, so the cast holds.
        CheckInActivity.startCheckIn((Activity) context, ticket,
                0);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void setupTabs(Ticket ticket) {
        // Uses the ticket read in onCreate and not the argument passed in.
        setupViewPager(this.ticket);
    }

    @Override
    public void onPageSelected(int position) {
        // The tag has the "android:switcher:<pager id>:<position>" form that FragmentPagerAdapter
        // uses, so it finds the page only if the adapter tags its fragments that way.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + viewPager.getCurrentItem());
        if (fragment != null && fragment instanceof ScrollAwareFragment) {
            // The header's visible height: for example, height 300 with translationY -120 gives
            // 180.
            int scrollY = (int) (headerLayout.getHeight() + headerLayout.getTranslationY());
            ((ScrollAwareFragment) fragment).onHeaderScrolled(scrollY, headerOffset, scrollPosition);
        }
    }

    @Override
    public void updateCheckInMenu(int checkInStatus) {
        // Any open check-in modal is hidden before the item is rebuilt for the new state.
        hideNotificationModal();
        MenuItem currentExtra = bottomNavigation.getMenu().findItem(R.id.menu_check_in);
        // Once state 4 removes the item, later calls find null and change nothing.
        if (currentExtra != null) {
            // Check-in states reported by the presenter
            switch (checkInStatus) {
                // State 1 enables check-in; its icon's color filter is cleared in case an earlier
                // grey-out set one.
                case 1:
                    setMenuIcon(currentExtra, R.drawable.check_in_icon);
                    currentExtra.getIcon().clearColorFilter();
                    currentExtra.setTitle(getString(R.string.title_checkin));
                    currentExtra.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            presenter.onCheckInSelected();

                            return false;
                        }
                    });
                    break;
                // State 2 shows a greyed check-in whose tap only opens the notification modal.
                case 2:
                    setMenuIcon(currentExtra, R.drawable.check_in_icon);
                    currentExtra.setTitle(getString(R.string.title_checkin));
                    greyOutMenuItem(currentExtra);
                    currentExtra.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            showCheckInNotification();
                            return false;
                        }
                    });
                    break;
                // State 3 shows the e-ticket entry, which still goes through onCheckInSelected.
                case 3:
                    setMenuIcon(currentExtra, R.drawable.ticket_icon);
                    currentExtra.setTitle(R.string.eticket_title);
                    currentExtra.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            presenter.onCheckInSelected();
                            return false;
                        }
                    });
                    break;
                case 4:
                    bottomNavigation.getMenu().removeItem(R.id.menu_check_in);
                    break;
                // States 5 and 6 show "view ticket", enabled or greyed; in state 6 the listener is
                // cleared, so a tap does nothing here.
                case 5:
                    setMenuIcon(currentExtra, R.drawable.ticket_icon);
                    currentExtra.getIcon().clearColorFilter();
                    currentExtra.setTitle(R.string.view_ticket_title);
                    currentExtra.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            presenter.onViewTicketSelected();
                            return false;
                        }
                    });
                    break;
                case 6:
                    setMenuIcon(currentExtra, R.drawable.ticket_icon);
                    currentExtra.setTitle(R.string.view_ticket_title);
                    greyOutMenuItem(currentExtra);
                    currentExtra.setOnMenuItemClickListener(null);
                    break;
                // Any other value leaves the item as it is.
                default:
                    break;
            }
        }
    }

    @Override
    public void openTicketDetail(Ticket ticket) {
        Navigator.openTicket(this, 0, ticket);
    }

    /**
     * Starts from the view's current pixel size and lowers it 1 px at a time until the measured
     * text bounds fit within width. For example, with width 540 it keeps shrinking while the
     * bounds are wider than 540. It then applies the size in pixels and returns it.
     */
    public float shrinkTextToFit(TextView view, final int width) {
        Paint textPaint = new Paint();
        Rect bounds = new Rect();
        textPaint.setTypeface(view.getTypeface());
        float textSize = view.getTextSize();
        textPaint.setTextSize(textSize);

        final String text = view.getText().toString();
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        while (bounds.width() > width) {
            textSize--;
            textPaint.setTextSize(textSize);
            textPaint.getTextBounds(text, 0, text.length(), bounds);
        }

        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return textSize;
    }
}
