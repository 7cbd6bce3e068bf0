/*
 * Builds the home screen for a signed-in user who has no upcoming trips: a greeting with the
 * user's name, one book-trip button and the expandable mobile-info panel. The constructor
 * inflates, binds through HomeNoTripsView_ViewBinding and runs setUpViews; refresh runs setUpViews
 * again. Taps and panel toggles go to one HomeNoTripsViewListener, which is null-checked before
 * each use and cleared when a child view is removed. expandCollapse and setExpandedState keep the
 * arrow icon and its accessibility text matched to the ExpandableLayout's own expanded flag.
 */
package com.bravatro.mobile.consumer.home.tripstates;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import navigation.Navigator;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.expandablelayout.ExpandableLayout;

import java.util.Calendar;

import config.HomeContentConfig;

import ui.BackgroundResolver;
import ui.MoneyFormatter;
import ui.StringUtils;

import common.Refreshable;

/**
 * View representing home page for registered user with no upcoming trips.
 */
public class HomeNoTripsView extends LinearLayout implements View.OnClickListener, Refreshable {
    /**
     * These fields are filled by ButterKnife.bind in initViews, and each id must exist in
     * layout_home_no_trip or binding throws.
     */
    @BindView(R.id.welcome_text) TextView welcomeText;
    @BindView(R.id.welcome_subtitle) TextView welcomeSubtitleText;
    @BindView(R.id.book_trip_user) Button bookTripUserSignedIn;
    @BindView(R.id.open_close_view) ImageView openCloseIV;
    @BindView(R.id.overlay) ExpandableLayout mobileInfoExpandableLayout;
    @BindView(R.id.mobile_app_info) TextView mobileAppMessage;
    @BindView(R.id.learn_more_link) TextView learnMoreTextView;

    /**
     * Stays null until setHomeNoTripsViewListener is called, and onViewRemoved resets it, so every
     * use checks it first.
     */
    private HomeNoTripsViewListener listener;

    /**
     * onExpandChanged receives the panel's new state after each toggle: true once expanded, false
     * once collapsed.
     */
    public interface HomeNoTripsViewListener {
        void onBookTripClicked();

        void onExpandChanged(boolean expand);
    }

    public HomeNoTripsView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflation must precede binding, which finds views by id in this layout. setUpViews needs the
     * bound fields, so it runs last.
     */
    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.layout_home_no_trip, this);
        ButterKnife.bind(this);
        setUpViews();
    }

    /**
     * Each run, including those from refresh, registers this view as the button's click listener
     * again and loads the three typefaces from assets once more.
     */
    private void setUpViews() {
        setOrientation(LinearLayout.VERTICAL);
        bookTripUserSignedIn.setOnClickListener(this);
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Bold.otf");
        Typeface fontMedium = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Medium.otf");
        Typeface fontLight = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Light.otf");
        bookTripUserSignedIn.setTypeface(font);
        welcomeText.setTypeface(font);
        welcomeSubtitleText.setTypeface(fontLight);
        mobileAppMessage.setTypeface(fontLight);
        learnMoreTextView.setTypeface(fontMedium);
        // This runs after the fonts are set. The link is shown or hidden again on each run.
        setupLearnMoreLink();
        setMobileAppInfo();
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException. The url and gaTag are
     * passed in the bundle under "key_url" and "ga_tag".
     */
    private void openWebPage(String url, String gaTag) {
        Bundle bundle = new Bundle();
        bundle.putString("key_url", url);
        bundle.putString("ga_tag", gaTag);
        Activity activity = (Activity) getContext();
        Navigator.openWebView(activity, "GeneralWebViewPage", 2, bundle);
    }

    /**
     * Reads text and size from HomeContentConfig on every call, so refresh reflects config
     * changes. The size is taken as scaled pixels.
     */
    private void setMobileAppInfo() {
        mobileAppMessage.setText(HomeContentConfig.INSTANCE.getMobileAppMessage());
        mobileAppMessage.setTextSize(HomeContentConfig.INSTANCE.getMobileAppTextSize());
    }

    /**
     * Depends on the layout's flag already holding the new state. Expanded maps to the up arrow,
     * collapsed to the down arrow.
     */
    private int getExpandIconResId() {
        return mobileInfoExpandableLayout.isExpanded() ? R.drawable.arrow_circle_up : R.drawable.arrow_circle_down;
    }

    @Override
    public void refresh() {
        setUpViews();
    }

    /**
     * StringUtils.hasText decides whether the configured text produces a link. The span covers the
     * whole text, offsets 0 to its length. The url is fetched at tap time, so it can differ from
     * the one configured when the span was built.
     */
    public void setupLearnMoreLink() {
        String linkText = HomeContentConfig.INSTANCE.getLearnMoreText();

        if (StringUtils.hasText(linkText)) {
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String url = HomeContentConfig.INSTANCE.getLearnMoreUrl();
                    openWebPage(url, "Clicked Learn More Link - App");
                }

                // Skipping super leaves out ClickableSpan's default underline and link colour.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            learnMoreTextView.setVisibility(View.VISIBLE);
            MoneyFormatter.setClickableSpan(getContext(), 0, linkText.length(), learnMoreTextView, linkText, span);
        } else {
            learnMoreTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The down arrow is set first and is replaced by the up arrow only in the expand branch. After
     * a tap, the icon therefore matches the new state, and the content description names the
     * action the next tap performs. The listener hears the change after the layout is updated.
     */
    @OnClick
    public void expandCollapse() {
        openCloseIV.setImageResource(R.drawable.arrow_circle_down);

        if (mobileInfoExpandableLayout.isExpanded()) {
            mobileInfoExpandableLayout.setExpanded(false);
            mobileInfoExpandableLayout.collapse();
            if (listener != null) listener.onExpandChanged(false);
            openCloseIV.setContentDescription(openCloseIV.getContext().getString(R.string
                    .txt_explore_new_offer_content_description_for_expand));
        } else {
            openCloseIV.setImageResource(R.drawable.arrow_circle_up);
            mobileInfoExpandableLayout.setExpanded(true);
            mobileInfoExpandableLayout.expand();
            if (listener != null) listener.onExpandChanged(true);
            openCloseIV.setContentDescription(openCloseIV.getContext().getString(R.string
                    .txt_explore_new_offer_content_description_for_collapse));

            // This is registered on each expand. When a reported state equals 3, the message view
            // sends a focus accessibility event.
            mobileInfoExpandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
                @Override public void onExpansionUpdate(float expansionFraction, int state) {
                    if (state == 3) {
                        mobileAppMessage
                                .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            });
        }
    }

    /**
     * Changes the flag only, with no animation and no listener call. It must run before
     * getExpandIconResId. For example, false gives arrow_circle_down with the expand description.
     */
    public void setExpandedState(boolean expandedState) {
        mobileInfoExpandableLayout.setExpanded(expandedState);
        openCloseIV.setImageResource(getExpandIconResId());
        if (expandedState) {
            openCloseIV.setContentDescription(openCloseIV.getContext().getString(R.string
                    .txt_explore_new_offer_content_description_for_collapse));
        } else {
            openCloseIV.setContentDescription(openCloseIV.getContext().getString(R.string
                    .txt_explore_new_offer_content_description_for_expand));
        }
    }

    /**
     * userName fills the format argument of the greeting resource that BackgroundResolver picks
     * from the current Calendar. subtitleRes is a plain string resource id.
     */
    public void setWelcomeText(int subtitleRes, String userName) {
        String greeting = getContext().getString(
                BackgroundResolver.getNamedGreetingResId(Calendar.getInstance()),
                userName
        );

        welcomeText.setText(greeting);
        welcomeSubtitleText.setText(subtitleRes);
    }

    /**
     * Only the book-trip button id leads to a callback. Other ids, and any tap while no listener
     * is set, do nothing.
     */
    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }

        if (view.getId() == R.id.book_trip_user) {
            listener.onBookTripClicked();
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);

        // Drop the listener once a child view is removed
        listener = null;
    }

    /**
     * Replaces any earlier listener; null turns callbacks off.
     */
    public void setHomeNoTripsViewListener(HomeNoTripsViewListener listener) {
        this.listener = listener;
    }
}
