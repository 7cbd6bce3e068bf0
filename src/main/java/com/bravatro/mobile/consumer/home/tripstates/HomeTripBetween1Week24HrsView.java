/*
 * Builds the home screen for a signed-in user with a trip coming up soon. It shows a named
 * greeting, a subtitle formatted with a time frame, the departure date with origin and
 * destination, a view-trip button and the expandable mobile-info panel. Setup follows the same
 * sequence of inflate, bind through the binding class, then setUpViews, and refresh runs
 * setUpViews again. Trip and greeting text arrive only through setTripInfo and setWelcomeSubtitle.
 * Taps and panel toggles go to one HomeTripViewListener, which is null-checked and cleared when a
 * child view is removed.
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
 * View representing home page for a registered user who has upcoming trips in less than a week / 24 hours
 */
public class HomeTripBetween1Week24HrsView extends LinearLayout implements View.OnClickListener, Refreshable {
    /**
     * These fields are filled by ButterKnife.bind in initViews, and each id must exist in
     * layout_home_1week or binding throws.
     */
    @BindView(R.id.welcome_text) TextView welcomeText;
    @BindView(R.id.welcome_subtitle) TextView welcomeSubtitleText;
    @BindView(R.id.view_your_trip_info) Button viewYourTripInfo;
    @BindView(R.id.date_of_departure) TextView departureDate;
    @BindView(R.id.depart_city_state) TextView departCityState;
    @BindView(R.id.destination_city_state) TextView destinationCityState;
    @BindView(R.id.open_close_view) ImageView openCloseIV;
    @BindView(R.id.overlay) ExpandableLayout mobileInfoExpandableLayout;
    @BindView(R.id.mobile_app_info) TextView mobileAppMessage;
    @BindView(R.id.learn_more_link) TextView learnMoreTextView;

    /**
     * Stays null until setHomeTripBetween1Week24HrsListener is called, and onViewRemoved resets
     * it, so each callback checks it.
     */
    private HomeTripViewListener listener;

    /**
     * onExpandChanged gets the panel's new state after each toggle: true when expanded, false when
     * collapsed.
     */
    public interface HomeTripViewListener {
        void onViewTripInfoClicked();

        void onExpandChanged(boolean expand);
    }

    public HomeTripBetween1Week24HrsView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Binding needs the inflated children to find views by id, and setUpViews needs the bound
     * fields, so this order is required.
     */
    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.layout_home_1week, this);
        ButterKnife.bind(this);
        setUpViews();
    }

    /**
     * refresh calls this too, so each run loads the typefaces from assets again, re-registers the
     * click listener and re-reads the config values.
     */
    private void setUpViews() {
        setOrientation(LinearLayout.VERTICAL);
        Typeface font =
                Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Bold.otf");
        Typeface fontMedium =
                Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Medium.otf");
        Typeface fontLight =
                Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Light.otf");
        viewYourTripInfo.setTypeface(font);
        destinationCityState.setTypeface(font);
        departCityState.setTypeface(font);
        welcomeText.setTypeface(font);
        welcomeSubtitleText.setTypeface(fontLight);
        departureDate.setTypeface(fontMedium);
        mobileAppMessage.setTypeface(fontLight);
        learnMoreTextView.setTypeface(fontMedium);

        // The view-trip button is the only control given this view as its click listener, which is
        // why onClick checks just that id.
        viewYourTripInfo.setOnClickListener(this);
        // Called after the fonts are set. Link visibility follows the config text.
        setupLearnMoreLink();
        setMobileAppInfo();
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException. The url and gaTag go
     * to the web view page under "key_url" and "ga_tag".
     */
    private void openWebPage(String url, String gaTag) {
        Bundle bundle = new Bundle();
        bundle.putString("key_url", url);
        bundle.putString("ga_tag", gaTag);
        Activity activity = (Activity) getContext();
        Navigator.openWebView(activity, "GeneralWebViewPage", 2, bundle);
    }

    /**
     * Values come from HomeContentConfig on each call, so refresh reflects config changes. The
     * size is in scaled pixels.
     */
    private void setMobileAppInfo() {
        mobileAppMessage.setText(HomeContentConfig.INSTANCE.getMobileAppMessage());
        mobileAppMessage.setTextSize(HomeContentConfig.INSTANCE.getMobileAppTextSize());
    }

    /**
     * Reads the layout's flag, which callers must update first. Expanded maps to the up arrow,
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
     * The span is applied before the view is made visible, and it covers the whole configured
     * text, offsets 0 to its length. Because the url is read at tap time, a config change after
     * setup changes where the link leads.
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

                // Since super is not called, the default underline and link colour of
                // ClickableSpan are not applied.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            MoneyFormatter.setClickableSpan(getContext(), 0, linkText.length(), learnMoreTextView, linkText, span);
            learnMoreTextView.setVisibility(View.VISIBLE);
        } else {
            learnMoreTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts from the down arrow and switches to the up arrow only when expanding, so the icon
     * ends up showing the new state. The content description names what the next tap will do, and
     * the listener is told after the layout changes.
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

            // This is registered on each expand. A reported state equal to 3 makes the message
            // view send a focus accessibility event.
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
     * Sets the flag without animating and without notifying the listener. It must run before
     * getExpandIconResId. For example, true yields arrow_circle_up and the collapse description.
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
     * All three strings are shown exactly as given. Nothing is formatted here, so tripDate and the
     * city names must already be ready for display.
     */
    public void setTripInfo(String tripDate, String startCity, String endCity) {
        departureDate.setText(tripDate);
        departCityState.setText(startCity);
        destinationCityState.setText(endCity);
    }

    /**
     * departingText must be a string resource id whose format takes timeFrame as its one argument.
     * userName likewise fills the greeting resource that BackgroundResolver picks from the current
     * Calendar.
     */
    public void setWelcomeSubtitle(int departingText, String timeFrame, String userName) {
        String greeting = getContext().getString(
            BackgroundResolver.getNamedGreetingResId(Calendar.getInstance()),
            userName
        );

        welcomeText.setText(greeting);
        welcomeSubtitleText.setText(
            getContext().getString(
                departingText,
                timeFrame
            )
        );
    }

    /**
     * Only the view-trip button id produces a callback. Other ids, and taps while no listener is
     * set, are ignored.
     */
    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }

        if (view.getId() == R.id.view_your_trip_info) {
            listener.onViewTripInfoClicked();
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);

        // Drop the listener once a child view is removed
        listener = null;
    }

    /**
     * Replaces any earlier listener; null stops all callbacks.
     */
    public void setHomeTripBetween1Week24HrsListener(HomeTripViewListener listener) {
        this.listener = listener;
    }
}
