/*
 * Home card whose main button raises onCheckIn, built the same way as the after-check-in card. The
 * constructor inflates its own layout, binds views, and wires clicks, fonts, the learn-more link
 * and the app message; refresh repeats that wiring. The check_in button and the station, bus and
 * trip views report to one HomeETicketCheckInListener, and the arrow toggles the app-info section.
 * showWelcomeMessage and showCheckInTimeMessage both write to the same welcome text, so whichever
 * is called last is shown. Both use the bold font that setListeners loads.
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

import ui.MoneyFormatter;
import ui.StringUtils;

import common.Refreshable;

import span.CustomTypefaceSpan;

/**
 *Home view for the e-Ticket check-in state
 */
public class HomeETicketCheckInView extends LinearLayout implements View.OnClickListener, Refreshable {
    /**
     * Home card for the e-Ticket check-in state. Its button is bound to id check_in, and onClick
     * reports that as onCheckIn.
     */
    @BindView(R.id.open_close_view) ImageView openCloseIV;
    /**
     * Expandable app-info section; its isExpanded flag drives the arrow icon and the content
     * description.
     */
    @BindView(R.id.overlay) ExpandableLayout mobileInfoExpandableLayout;
    @BindView(R.id.check_in) Button viewTripDetails;
    @BindView(R.id.mobile_app_info) TextView mobileAppMessage;
    @BindView(R.id.learn_more_link) TextView learnMoreLink;
    @BindView(R.id.view_my_trip_home) TextView viewMyTrip;
    @BindView(R.id.departing) TextView departureDateText;
    @BindView(R.id.depart_time_home) TextView departureTimeText;
    @BindView(R.id.schedule_home) TextView scheduleLabel;
    @BindView(R.id.depart_city_state_home) TextView departCityStateTxt;
    @BindView(R.id.get_me_to_station_home) TextView getMeToStationText;
    @BindView(R.id.track_my_bus_home) TextView trackMyBusText;
    @BindView(R.id.welcome_text) TextView welcomeText;

    /**
     * Target of every tap and expand change; while null they are dropped, and onViewRemoved resets
     * it to null.
     */
    private HomeETicketCheckInListener listener;
    /**
     * Loaded in setListeners and reused to bold text in showWelcomeMessage and
     * showCheckInTimeMessage.
     */
    private Typeface gothamBold;

    public HomeETicketCheckInView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Inflates layout_home_2_hours_e_ticket attached to this view, so bind(this) finds the
        // children by id.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_2_hours_e_ticket, this, true);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setListeners();
    }

    /**
     * Sets click listeners, the learn-more link, three Gotham fonts read from assets, the
     * small-screen city ellipsis and the app message. It runs from initViews and on each refresh,
     * reloading the font files every time.
     */
    private void setListeners(){
        viewTripDetails.setOnClickListener(this);
        getMeToStationText.setOnClickListener(this);
        trackMyBusText.setOnClickListener(this);
        viewMyTrip.setOnClickListener(this);
        setLearnMoreLink();

        gothamBold = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Bold.otf");
        Typeface gothamMedium = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Medium.otf");
        Typeface gothamLight = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Light.otf");
        viewTripDetails.setTypeface(gothamBold);
        departureTimeText.setTypeface(gothamBold);
        departCityStateTxt.setTypeface(gothamBold);
        departureDateText.setTypeface(gothamMedium);
        scheduleLabel.setTypeface(gothamMedium);
        welcomeText.setTypeface(gothamLight);
        getMeToStationText.setTypeface(gothamMedium);
        trackMyBusText.setTypeface(gothamMedium);
        viewMyTrip.setTypeface(gothamMedium);
        learnMoreLink.setTypeface(gothamMedium);
        mobileAppMessage.setTypeface(gothamLight);
        // At a reported width of 570 or less, the city/state text is limited to one line with an
        // ellipsis at the end; a later refresh at a wider width leaves that setting in place.
        if(MoneyFormatter.getScreenWidth(getContext()) <=  570) {
            departCityStateTxt.setMaxLines(1);
            departCityStateTxt.setEllipsize(TextUtils.TruncateAt.END);
        }
        setMobileAppMessage();
    }

    private void openWebPage (String url, String gaTag){
        Bundle bundle = new Bundle();
        bundle.putString("key_url", url);
        bundle.putString("ga_tag", gaTag);
        // The cast means this view must be created with an Activity context.
        Navigator.navigate((Activity)getContext(), "GeneralWebViewPage", 2, bundle);
    }

    /**
     * Method to set the message on home screen.
     */
    private void setMobileAppMessage(){
        // Text and size are read from HomeContentConfig.INSTANCE on each call.
        mobileAppMessage.setText(HomeContentConfig.INSTANCE.getMobileAppMessage());
        mobileAppMessage.setTextSize(HomeContentConfig.INSTANCE.getMobileAppTextSize());
    }

    /**
     * Returns the arrow for the current expanded flag; updateExpandState calls this after the flag
     * is set.
     */
    private int arrowIconResource(){
        return mobileInfoExpandableLayout.isExpanded() ?
                R.drawable.arrow_circle_up : R.drawable.arrow_circle_down;
    }

    @Override
    public void refresh() {
        setListeners();
    }

    /**
     * Public method to set learn more link
     */
    public void setLearnMoreLink() {
        String learnMoreText = HomeContentConfig.INSTANCE.getLearnMoreText();

        // When StringUtils.isNotEmpty rejects the configured text, the link is hidden and no span
        // is built.
        if(!StringUtils.isNotEmpty(learnMoreText)){
            learnMoreLink.setVisibility(GONE);
            return;
        }
        learnMoreLink.setVisibility(VISIBLE);

        // Tapping opens the learn-more URL read from config at that moment, and no underline is
        // drawn.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openWebPage(HomeContentConfig.INSTANCE.getLearnMoreUrl(), "Clicked Learn More Link - App");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // The clickable range runs from 0 to the text length, so the whole text is the link.
        MoneyFormatter.setClickableSpan(getContext(), 0, learnMoreText.length(), learnMoreLink, learnMoreText, clickableSpan);
    }


    @OnClick
    public void expandCollapse(){
        // The down arrow is set first and replaced by the up arrow only in the expand branch; the
        // flag is updated before collapse or expand runs.
        openCloseIV.setImageResource(R.drawable.arrow_circle_down);

        // On collapse, the description is set to the expand hint, which tells the user what the
        // next tap does.
        if(mobileInfoExpandableLayout.isExpanded()){
            mobileInfoExpandableLayout.setExpanded(false);
            mobileInfoExpandableLayout.collapse();
            if (listener != null) listener.onExpandChanged(false);
            openCloseIV.setContentDescription
                    (openCloseIV.getContext().getString(R.string.txt_explore_new_offer_content_description_for_expand));
        } else{
            openCloseIV.setImageResource(R.drawable.arrow_circle_up);
            mobileInfoExpandableLayout.setExpanded(true);
            mobileInfoExpandableLayout.expand();
            if (listener != null) listener.onExpandChanged(true);
            openCloseIV.setContentDescription
                    (openCloseIV.getContext().getString(R.string.txt_explore_new_offer_content_description_for_collapse));
            // Replaced on each expand. Once the layout reports state 3, it moves accessibility
            // focus to the app message, and it stays registered after collapse.
            mobileInfoExpandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
                @Override
                public void onExpansionUpdate(float expansionFraction, int state) {
                    // 3 is the fully expanded state
                    if (state == 3) {
                        mobileAppMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            });
        }
    }

    /**
     * Method to set expand and collapse mobile app info view.
     * @param expanded
     */
    public void updateExpandState(boolean expanded) {
        // Only sets the flag, arrow and description; there is no animation call and no listener
        // notification, unlike expandCollapse.
        mobileInfoExpandableLayout.setExpanded(expanded);
        openCloseIV.setImageResource(arrowIconResource());

        if(expanded){
            openCloseIV.setContentDescription
                    (openCloseIV.getContext().getString(R.string.txt_explore_new_offer_content_description_for_collapse));

        } else{
            openCloseIV.setContentDescription
                    (openCloseIV.getContext().getString(R.string.txt_explore_new_offer_content_description_for_expand));
        }
    }

    /**
     * Method to populate welcome message.
     * @param passengerName
     */
    public void showWelcomeMessage(String passengerName) {
        // The passenger name must be non-null and must start the formatted first half, because the
        // bold range runs from 0 to its length.
        CustomTypefaceSpan firstWonderBoldSpan = new CustomTypefaceSpan("", gothamBold);
        String boldText = getResources().getString(R.string.e_ticket_before_2hours_welcome_message_first_half,
                passengerName);
        SpannableString spannableRegular = new SpannableString(boldText);

        spannableRegular.setSpan(firstWonderBoldSpan, 0, passengerName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // getText keeps any styling stored in the resource, which a plain String would lose.
        CharSequence secondHalfText = getContext().getText(R.string.e_ticket_before_2hours_welcome_message_second_half);
        // concat keeps the spans of each part. For the name Ana, the result is the first half with
        // characters 0 to 3 bold, a space, then the second half.
        CharSequence welcomeMsg = TextUtils.concat(spannableRegular, " ", secondHalfText);

        welcomeText.setText(welcomeMsg);
    }

    /**
     * method to set track bus visibility
     * @param isVisible
     */
    public void setTrackMyBusVisible(boolean isVisible) {
        trackMyBusText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Method to populate trip details
     * @param date
     * @param time
     * @param currentCity
     * @param schedule
     */
    public void showTripInfo(String date, String time, String currentCity, String schedule) {
        // Date and schedule go through format string resources; city and time are shown as given.
        departureDateText.setText(getContext().getString(R.string.departing_date_label, date));
        scheduleLabel.setText(getContext().getString(R.string.home_schedule_label, schedule));
        departCityStateTxt.setText(currentCity);
        departureTimeText.setText(time);
    }

    /**
     * Method to show the check-in time message
     * @param starTime
     */
    public void showCheckInTimeMessage (String starTime) {
        // Bolds the first starTime.length() characters, so the resource must begin with the time;
        // for 10:30 AM, characters 0 to 8 are bold. This replaces whatever showWelcomeMessage put
        // in welcomeText.
        CustomTypefaceSpan firstWonderBoldSpan = new CustomTypefaceSpan("", gothamBold);
        String boldText = getResources().getString(R.string.e_ticket_checkin_time_message,
                starTime);
        SpannableString spannableRegular = new SpannableString(boldText);

        spannableRegular.setSpan(firstWonderBoldSpan, 0, starTime.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        welcomeText.setText(spannableRegular);
    }

    @Override
    public void onClick(View v) {
        // With no listener, taps are ignored.
        if (listener == null){
            return;
        }

        switch (v.getId()){
            case R.id.get_me_to_station_home:
                listener.onGetMeToStation();
                break;

            case R.id.check_in:
                listener.onCheckIn();
                break;

            case R.id.track_my_bus_home:
                listener.onTrackMyBus();
                break;
            case R.id.view_my_trip_home:
                listener.onViewMyTrip();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        // Runs when any child is removed from this layout and drops the listener until
        // setHomeETicketCheckInViewListener is called again.
        super.onViewRemoved(child);
        listener = null;
    }

    public void setHomeETicketCheckInViewListener ( HomeETicketCheckInListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the four action taps and for expand changes from expandCollapse.
     */
    public interface HomeETicketCheckInListener {
        void onCheckIn();
        void onGetMeToStation();
        void onTrackMyBus();
        void onViewMyTrip();
        void onExpandChanged(boolean isExpanded);
    }
}
