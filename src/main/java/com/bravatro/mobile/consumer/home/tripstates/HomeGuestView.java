/*
 * Builds the home screen shown to a guest. The constructor inflates the layout, binds the child
 * views through HomeGuestView_ViewBinding, and then setUpViews applies fonts, click handlers, the
 * learn-more link and the mobile app message from HomeContentConfig. Button taps and panel toggles
 * go to one HomeGuestViewListener, which is null-checked before each use and dropped whenever a
 * child view is removed. The expanded flag of the mobile-info panel lives in the ExpandableLayout,
 * and expandCollapse and setExpandedState keep the arrow icon and its accessibility description in
 * step with it.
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
 * View representing home page for guest user.
 */
public class HomeGuestView extends LinearLayout implements View.OnClickListener, Refreshable {
    /**
     * Callbacks for whoever owns this view. onExpandChanged receives the panel's new state: true
     * after expanding, false after collapsing.
     */
    public interface HomeGuestViewListener {
        void onSignInClicked();

        void onExpandChanged(boolean expand);

        void onBookTripClicked2();
    }

    /**
     * These fields are filled by ButterKnife.bind in initViews, and each id must exist in
     * layout_home_guest or binding throws.
     */
    @BindView(R.id.welcome_text) TextView welcomeText;
    @BindView(R.id.sign_in) Button signInButton;
    @BindView(R.id.book_trip) Button bookTripButton;
    @BindView(R.id.welcome_subtitle) TextView welcomeSubtitleText;
    @BindView(R.id.open_close_view) ImageView openCloseIV;
    @BindView(R.id.overlay) ExpandableLayout mobileInfoExpandableLayout;
    @BindView(R.id.mobile_app_info) TextView mobileAppMessage;
    @BindView(R.id.learn_more_link) TextView learnMoreTextView;

    /**
     * Stays null until setHomeGuestViewListener is called, and onViewRemoved resets it to null, so
     * every callback checks it first.
     */
    private HomeGuestViewListener listener;
    /**
     * Holds the same context that was passed to super; only setWelcomeText reads it.
     */
    private Context context;

    public HomeGuestView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding finds the children by id inside
     * this layout. setUpViews must come last, because it dereferences the bound fields.
     */
    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.layout_home_guest, this);
        ButterKnife.bind(this);
        setUpViews();
    }

    /**
     * refresh runs this again, so each call re-registers this view as the click listener of both
     * buttons, loads the typefaces from assets once more and re-reads the config values.
     */
    private void setUpViews() {
        bookTripButton.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        setupLearnMoreLink();
        setOrientation(LinearLayout.VERTICAL);
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Bold.otf");
        Typeface fontMedium = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Medium.otf");
        Typeface fontLight = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Light.otf");
        Typeface
            .createFromAsset(getContext().getAssets(), "Roboto/Roboto-Medium.ttf");
        bookTripButton.setTypeface(font);
        signInButton.setTypeface(fontMedium);
        welcomeText.setTypeface(font);
        welcomeSubtitleText.setTypeface(fontLight);
        mobileAppMessage.setTypeface(fontLight);
        learnMoreTextView.setTypeface(fontMedium);

        setMobileAppInfo();
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException. The url and the gaTag
     * value reach the web view page through the bundle under "key_url" and "ga_tag".
     */
    private void openWebPage(String url, String gaTag) {
        Bundle bundle = new Bundle();
        bundle.putString("key_url", url);
        bundle.putString("ga_tag", gaTag);
        Activity activity = (Activity) getContext();
        Navigator.openWebView(activity, "GeneralWebViewPage", 2, bundle);
    }

    /**
     * Text and size are read from HomeContentConfig on every call, so refresh picks up changed
     * values. setTextSize treats the number as scaled pixels.
     */
    private void setMobileAppInfo() {
        mobileAppMessage.setText(HomeContentConfig.INSTANCE.getMobileAppMessage());
        mobileAppMessage.setTextSize(HomeContentConfig.INSTANCE.getMobileAppTextSize());
    }

    /**
     * Reads the layout's current flag, so a caller must store the new state before asking.
     * Expanded maps to the up arrow and collapsed to the down arrow.
     */
    private int getExpandIconResId() {
        return mobileInfoExpandableLayout.isExpanded() ? R.drawable.arrow_circle_up : R.drawable.arrow_circle_down;
    }


    @Override
    public void refresh() {
        setUpViews();
    }

    /**
     * When StringUtils.hasText rejects the configured text, the link view is hidden. Otherwise the
     * whole text, offsets 0 to its length, becomes one clickable span. The url is read at tap
     * time, not here, so a config change made after setup still takes effect.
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

                // Because super is not called, ClickableSpan's default styling is skipped, and the
                // link gets neither an underline nor the default link colour.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            MoneyFormatter.setClickableSpan(getContext(), 0, linkText.length(), learnMoreTextView, linkText, span);
        } else {
            learnMoreTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the panel according to its current flag. Icon and content description then describe
     * the next tap: after collapsing, the down arrow with the expand text; after expanding, the up
     * arrow with the collapse text. The listener is told only after the layout state changes, so
     * it sees the new state.
     */
    @OnClick public void expandCollapse() {
        if (mobileInfoExpandableLayout.isExpanded()) {
            openCloseIV.setImageResource(R.drawable.arrow_circle_down);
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
     * Stores the flag without calling expand or collapse and without notifying the listener. The
     * flag must be set before getExpandIconResId runs, or the icon would show the old state. For
     * example, passing true gives arrow_circle_up with the collapse description.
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
     * BackgroundResolver picks the greeting's resource id from Calendar.getInstance(), so the
     * greeting depends on when this is called. subtitleRes is a string resource id and is set as
     * is.
     */
    public void setWelcomeText(int subtitleRes) {
        String greeting = context.getString(
            BackgroundResolver.getGreetingResId(Calendar.getInstance())
        );
        welcomeText.setText(greeting);
        welcomeSubtitleText.setText(subtitleRes);
    }

    /**
     * Both buttons share this handler and are told apart by id. Taps that arrive while no listener
     * is set are ignored.
     */
    @Override public void onClick(View view) {
        if (listener == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.sign_in:
                listener.onSignInClicked();
                break;
            case R.id.book_trip:
                listener.onBookTripClicked2();
                break;
            default:
                break;
        }
    }

    @Override public void onViewRemoved(View child) {
        super.onViewRemoved(child);

        // Drop the listener once a child view is removed
        listener = null;
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setHomeGuestViewListener(HomeGuestViewListener listener) {
        this.listener = listener;
    }
}
