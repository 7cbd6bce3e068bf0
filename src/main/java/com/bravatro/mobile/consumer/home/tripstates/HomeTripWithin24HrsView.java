/*
 * Shows a home-screen trip card that inflates its layout into itself, binds child views with
 * ButterKnife, and applies fonts, config-driven text and click handlers. A caller then fills in
 * trip details and a countdown message, and receives taps through a TripActionListener. Button
 * taps go through onClick, which forwards them to the listener. The open/close icon toggles an
 * expandable info panel and reports the new state. refresh reruns the full setup, and removing any
 * child view clears the listener.
 */
package com.bravatro.mobile.consumer.home.tripstates;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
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

import config.HomeContentConfig;

import span.CustomTypefaceSpan;

import ui.StringUtils;
import ui.MoneyFormatter;

import common.Refreshable;

public class HomeTripWithin24HrsView extends LinearLayout
        implements View.OnClickListener, Refreshable {

    /**
     * onExpandChanged is reported only by expandCollapse, not by setExpanded; the other callbacks
     * match the buttons dispatched in onClick.
     */
    public interface TripActionListener {
        void onTrackMyBus();
        void onViewMyTrip();
        void onExpandChanged(boolean isExpanded);
        void onGetMeToStation();
        void onBookTripClicked2();
        void onCheckIn2();
    }

    @BindView(R.id.get_me_to_station_home)
    TextView getMeToStationText;
    @BindView(R.id.track_my_bus_home)
    TextView trackMyBusText;
    @BindView(R.id.view_my_trip_home)
    TextView viewMyTrip;
    @BindView(R.id.departing)
    TextView departureDateText;
    @BindView(R.id.depart_city_state_home)
    TextView departCityStateTxt;
    @BindView(R.id.welcome_text)
    TextView welcomeText;
    @BindView(R.id.learn_more_link)
    TextView learnMoreLink;
    @BindView(R.id.schedule_home)
    TextView scheduleLabel;
    @BindView(R.id.check_in)
    Button viewTripDetails;
    @BindView(R.id.book_trip)
    Button bookTripButton;
    @BindView(R.id.mobile_app_info)
    TextView mobileAppMessage;
    @BindView(R.id.open_close_view)
    ImageView openCloseIV;
    @BindView(R.id.overlay)
    ExpandableLayout mobileInfoExpandableLayout;
    @BindView(R.id.depart_time_home)
    TextView departureTimeText;
    /**
     * Null until setHomeTripWithin24HrsViewListener is called and reset to null by onViewRemoved;
     * every use checks for null first.
     */
    private TripActionListener listener;
    /**
     * Loaded in setupViews during construction and again on each refresh; the welcome and
     * countdown messages reuse it for their bold span.
     */
    private Typeface boldTypeface;

    public HomeTripWithin24HrsView(Context context) {
        super(context);
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up children by id and
     * fails on any missing one; setupViews then relies on every bound field being set.
     */
    private void initView() {
        LayoutInflater.from(getContext()).
                inflate(R.layout.layout_home_24_hours_before_trip, this, true);
        ButterKnife.bind(this);
        this.setOrientation(VERTICAL);
        setupViews();
    }

    private void setupViews() {
        bookTripButton.setOnClickListener(this);
        viewTripDetails.setOnClickListener(this);
        getMeToStationText.setOnClickListener(this);
        trackMyBusText.setOnClickListener(this);
        viewMyTrip.setOnClickListener(this);
        setupLearnMoreLink();
        // Fonts are read from the asset folder on every call, so each refresh creates new Typeface
        // objects.
        boldTypeface = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Bold.otf");
        Typeface mediumTypeface = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Medium.otf");
        Typeface lightTypeface = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Light.otf");
        viewTripDetails.setTypeface(boldTypeface);
        departureTimeText.setTypeface(boldTypeface);
        departCityStateTxt.setTypeface(boldTypeface);
        departureDateText.setTypeface(mediumTypeface);
        scheduleLabel.setTypeface(mediumTypeface);
        welcomeText.setTypeface(lightTypeface);
        getMeToStationText.setTypeface(mediumTypeface);
        trackMyBusText.setTypeface(mediumTypeface);
        viewMyTrip.setTypeface(mediumTypeface);
        learnMoreLink.setTypeface(mediumTypeface);
        mobileAppMessage.setTypeface(lightTypeface);
        bookTripButton.setTypeface(mediumTypeface);
        // Narrow screens: keep the departure city on a single line
        if (MoneyFormatter.getScreenWidth(getContext()) <= 570) {
            // Together with end ellipsizing, this cuts a long city name to one line; wider screens
            // keep whatever line settings the layout defines.
            departCityStateTxt.setMaxLines(1);
            departCityStateTxt.setEllipsize(TextUtils.TruncateAt.END);
        }
        setMobileAppMessage();
    }

    /**
     * Opens the general web page screen with the URL and a tag string in the bundle; the cast
     * throws ClassCastException unless this view was built with an Activity context.
     */
    private void openWebPage(String url, String gaTagVale) {
        Bundle args = new Bundle();
        args.putString("key_url", url);
        args.putString("ga_tag", gaTagVale);
        Navigator.open((Activity) getContext(),
                "GeneralWebViewPage", 2, args);
    }

    /**
     * Both text and size are read from the HomeContentConfig singleton, so a refresh picks up
     * changed values.
     */
    private void setMobileAppMessage() {
        mobileAppMessage.setText(HomeContentConfig.INSTANCE.getMobileAppMessage());
        mobileAppMessage.setTextSize(HomeContentConfig.INSTANCE.getMobileAppTextSize());
    }

    /**
     * Formats the city into the first string and makes its first departCity.length() characters
     * bold, then appends a space and the second half. For "Boston", characters 0 to 6 are bold,
     * which lines up only if the formatted text starts with the city.
     */
    private void setEticketWelcomeMessage(String departCity) {
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", boldTypeface);
        SpannableString str = new SpannableString(getResources().
                getString(R.string.e_ticket_before_2hours_welcome_message_first_half, departCity));
        str.setSpan(typefaceSpan, 0, departCity.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        CharSequence text = getContext().
                getText(R.string.e_ticket_before_2hours_welcome_message_second_half);
        welcomeText.setText(TextUtils.concat(str, " ", text));
    }

    /**
     * Up arrow while the panel reports itself expanded, down arrow otherwise.
     */
    private int getExpandIconResource() {
        return mobileInfoExpandableLayout.isExpanded() ? R.drawable.arrow_circle_up : R.drawable.arrow_circle_down;
    }

    @Override
    public void refresh() {
        // Reruns the whole setup, re-registering click handlers and reloading fonts, the
        // learn-more link and the config message.
        setupViews();
    }

    public void setupLearnMoreLink() {
        // Empty text hides the link; otherwise the entire text becomes one clickable span.
        String learnMoreText = HomeContentConfig.INSTANCE.getLearnMoreText();
        if (StringUtils.isNotEmpty(learnMoreText)) {
            final ClickableSpan learnMoreSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The URL is read at tap time, not when the span is built, so a config change
                    // after setup still applies.
                    openWebPage(HomeContentConfig.INSTANCE.getLearnMoreUrl(), "Clicked Learn More Link - App");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Suppresses the default link underline.
                    ds.setUnderlineText(false);
                }
            };
            MoneyFormatter.applyClickableSpan(this.getContext(), 0, learnMoreText.length(), learnMoreLink, learnMoreText, learnMoreSpan);
            learnMoreLink.setVisibility(VISIBLE);
        }else{
            learnMoreLink.setVisibility(GONE);
        }

    }
    @OnClick(R.id.open_close_view)
    public void expandCollapse() {
        // Resets the icon to down first, and only the expand branch switches it to up, so after
        // either branch the icon shows the new state.
        openCloseIV.setImageResource(R.drawable.arrow_circle_down);
        if (mobileInfoExpandableLayout.isExpanded()) {
            //do collapse mobile info view
            mobileInfoExpandableLayout.setExpanded(false);
            mobileInfoExpandableLayout.collapse();
            if (listener != null) listener.onExpandChanged(false);
            openCloseIV.setContentDescription(
                    openCloseIV.getContext().
                            getString(R.string.txt_explore_new_offer_content_description_for_expand));
        } else {
            //do expand mobile info view
            openCloseIV.setImageResource(R.drawable.arrow_circle_up);
            mobileInfoExpandableLayout.setExpanded(true);
            mobileInfoExpandableLayout.expand();
            if (listener != null) listener.onExpandChanged(true);
            openCloseIV.setContentDescription(
                    openCloseIV.getContext().
                            getString(R.string.txt_explore_new_offer_content_description_for_collapse));
            // Each expand replaces the previous update listener; when an update reports state 3,
            // the info message gets a focus accessibility event so screen readers move to it.
            mobileInfoExpandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
                @Override
                public void onExpansionUpdate(float expansionFraction, int state) {
                    if (state == 3) {
                        mobileAppMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            });
        }
    }

    /**
     * Unlike expandCollapse, this only sets the flag, without calling expand or collapse or
     * notifying the listener; the icon is then derived from the layout's reported state.
     */
    public void setExpanded(boolean isExpanded) {
        mobileInfoExpandableLayout.setExpanded(isExpanded);
        openCloseIV.setImageResource(getExpandIconResource());
        if (isExpanded) {
            openCloseIV.setContentDescription(
                    openCloseIV.getContext().
                            getString(R.string.txt_explore_new_offer_content_description_for_collapse));
        } else {
            openCloseIV.setContentDescription(
                    openCloseIV.getContext().
                            getString(R.string.txt_explore_new_offer_content_description_for_expand));
        }
    }

    public void setTrackMyBusVisible(boolean trackMyBusVisible) {
        trackMyBusText.setVisibility(trackMyBusVisible ? VISIBLE : GONE);
    }

    /**
     * Date and schedule are wrapped in label formats, while city and time are shown exactly as
     * given.
     */
    public void setTripDetails(String departDate, String departTime, String DepartureCity, String schedule) {
        departureDateText.setText(getContext().getString(R.string.departing_date_label, departDate));
        scheduleLabel.setText(getContext().getString(R.string.home_schedule_label, schedule));
        departCityStateTxt.setText(DepartureCity);
        departureTimeText.setText(departTime);
    }

    /**
     * departCity must not be null on any path. An e-ticket with the book/check-in buttons gets the
     * two-part e-ticket message. Otherwise, an empty city uses the non-e-ticket hours format, and
     * a non-empty city uses a plural chosen by hoursCount; for example, 1 selects the "one"
     * quantity form in English.
     */
    public void setCountdownMessage(int hoursCount, String departCity, String timeUnits, boolean isEticket, boolean hasToBookCheckinBtn) {
        SpannableString str;
        if(isEticket && hasToBookCheckinBtn) {
            setEticketWelcomeMessage(departCity);
        }else {
            CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", boldTypeface);
            if (departCity.isEmpty()) {
                str = new SpannableString(getResources().
                        getString(R.string.home_countdown_hours_non_eticket, hoursCount, timeUnits, hoursCount));
                str.setSpan(typefaceSpan, 0, departCity.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                str = new SpannableString(getResources().
                        getQuantityString(R.plurals.home_countdown_hours, hoursCount, departCity, timeUnits, hoursCount));
                str.setSpan(typefaceSpan, 0, departCity.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            welcomeText.setText(str);
        }
        // Only a false flag changes visibility: book and view-trip are hidden and the details
        // button shown. A later call with true does not restore them.
        if (!hasToBookCheckinBtn) {
            bookTripButton.setVisibility(GONE);
            viewMyTrip.setVisibility(GONE);
            viewTripDetails.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps before a listener is set, or after onViewRemoved clears it, are ignored.
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.get_me_to_station_home:
                listener.onGetMeToStation();
                break;
            case R.id.track_my_bus_home:
                listener.onTrackMyBus();
                break;
            case R.id.book_trip:
                listener.onBookTripClicked2();
                break;
            case R.id.check_in:
                listener.onCheckIn2();
                break;
            case R.id.view_my_trip_home:
                listener.onViewMyTrip();
                break;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Runs whenever any child is removed from this layout, and each time it drops the listener
        // reference.
        listener = null;
    }

    public void setHomeTripWithin24HrsViewListener(TripActionListener listener) {
        this.listener = listener;
    }

}
