/*
 * Home card for a trip after check-in. The constructor inflates the layout, binds views, and wires
 * clicks, fonts, the learn-more link and the configured app message; refresh repeats that wiring.
 * Taps on the four action views go through onClick to one HomeAfterCheckInListener. The arrow
 * toggles the expandable app-info section and reports the change to that same listener. Callers
 * fill the card with showTripInfo, showWelcomeMessage and setTrackMyBusVisible, and removing any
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

import ui.MoneyFormatter;
import ui.StringUtils;

import common.Refreshable;

import span.CustomTypefaceSpan;

public class HomeAfterCheckInView extends LinearLayout implements View.OnClickListener, Refreshable {
    @BindView(R.id.overlay) ExpandableLayout mobileInfoExpandableLayout;
    @BindView(R.id.open_close_view) ImageView openCloseIV;
    @BindView(R.id.departing) TextView departureDateText;
    @BindView(R.id.depart_time_home) TextView departureTimeText;
    @BindView(R.id.schedule_home) TextView scheduleLabel;
    @BindView(R.id.depart_city_state_home) TextView departCityStateTxt;
    @BindView(R.id.get_me_to_station_home) TextView getMeToStationText;
    @BindView(R.id.track_my_bus_home) TextView trackMyBusText;
    @BindView(R.id.welcome_text) TextView welcomeText;
    @BindView(R.id.view_eTicket_button) Button viewETicketButton;
    @BindView(R.id.view_my_trip_home) TextView viewMyTrip;
    @BindView(R.id.mobile_app_info) TextView mobileAppMessage;
    @BindView(R.id.learn_more_link) TextView learnMoreTextView;

    /**
     * Receives every tap and expand change; while null those events are dropped, and onViewRemoved
     * resets it to null.
     */
    private HomeAfterCheckInListener listener;
    /**
     * Loaded in setListeners and kept so showWelcomeMessage can bold the passenger name later.
     */
    private Typeface gothamBold;

    public HomeAfterCheckInView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // attachToRoot true makes this view the parent, so bind(this) below finds the children by
        // id.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_after_checkin, this, true);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setListeners();
    }

    /**
     * Besides click listeners, this sets the learn-more link, loads three Gotham fonts from assets
     * and applies them, narrows the city line on small screens and sets the app message. It runs
     * from initViews and again on every refresh, so each refresh reloads the font files and
     * reassigns everything.
     */
    private void setListeners(){
        viewETicketButton.setOnClickListener(this);
        getMeToStationText.setOnClickListener(this);
        trackMyBusText.setOnClickListener(this);
        viewMyTrip.setOnClickListener(this);
        setLearnMoreLink();

        gothamBold = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Bold.otf");
        Typeface gothamMedium = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Medium.otf");
        Typeface gothamLight = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Light.otf");
        viewETicketButton.setTypeface(gothamBold);
        departureTimeText.setTypeface(gothamBold);
        departCityStateTxt.setTypeface(gothamBold);
        departureDateText.setTypeface(gothamMedium);
        scheduleLabel.setTypeface(gothamMedium);
        welcomeText.setTypeface(gothamLight);
        getMeToStationText.setTypeface(gothamMedium);
        trackMyBusText.setTypeface(gothamMedium);
        viewMyTrip.setTypeface(gothamMedium);
        learnMoreTextView.setTypeface(gothamMedium);
        mobileAppMessage.setTypeface(gothamLight);
        // When the width from MoneyFormatter.getScreenWidth is 570 or below, the city/state text
        // is kept to one line ending in an ellipsis; no branch restores more lines later.
        if(MoneyFormatter.getScreenWidth(getContext()) <=  570){
            departCityStateTxt.setMaxLines(1);
            departCityStateTxt.setEllipsize(TextUtils.TruncateAt.END);
        }
        setMobileAppMessage();
    }

    /**
     * Packs the URL and tracking tag under the keys key_url and ga_tag and opens
     * GeneralWebViewPage; the cast requires this view's context to be an Activity, otherwise it
     * throws ClassCastException.
     */
    private void openWebPage (String url, String gaTag){
        Bundle bundle = new Bundle();
        bundle.putString("key_url", url);
        bundle.putString("ga_tag", gaTag);
        Navigator.navigate((Activity)getContext(), "GeneralWebViewPage", 2, bundle);
    }

    /**
     * Method to set the message on home screen.
     */
    private void setMobileAppMessage(){
        // Text and size are read from HomeContentConfig.INSTANCE on each call, so a refresh shows
        // the current config values.
        mobileAppMessage.setText(HomeContentConfig.INSTANCE.getMobileAppMessage());
        mobileAppMessage.setTextSize(HomeContentConfig.INSTANCE.getMobileAppTextSize());
    }

    /**
     * Picks the arrow from the layout's current expanded flag; updateExpandState calls this after
     * setting that flag.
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
     * Public method to set Learn More Link.
     */
    public void setLearnMoreLink() {
        // The check below hides the link when StringUtils.isNotEmpty rejects the text, and returns
        // before any span is built.
        String learnMoreText = HomeContentConfig.INSTANCE.getLearnMoreText();

        if(!StringUtils.isNotEmpty(learnMoreText)){
            learnMoreTextView.setVisibility(GONE);
            return;
        }

        learnMoreTextView.setVisibility(VISIBLE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The URL is read from config when the link is tapped, not when the span is
                // created.
                openWebPage(HomeContentConfig.INSTANCE.getLearnMoreUrl(), "Clicked Learn More Link - App");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // The span covers the whole text, from 0 to its length; for a 10-character text it spans
        // indices 0 to 10.
        MoneyFormatter.setClickableSpan(getContext(), 0, learnMoreText.length(), learnMoreTextView, learnMoreText, clickableSpan);
    }

    /**
     * Starts from the down arrow and switches to up only when expanding. The listener is called
     * only when one is set, as in onClick.
     */
    @OnClick
   public void expandCollapse(){
       // Reads the expanded flag before changing it. The flag is set before collapse or expand is
       // called, and the content description set afterwards names the next action, so a collapsed
       // card is described for expanding.
       openCloseIV.setImageResource(R.drawable.arrow_circle_down);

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
           // Registered only on the expand path and replaced on each expand. It stays attached
           // after collapse but acts only at state 3, where it moves accessibility focus to the
           // app message.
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
        // Unlike expandCollapse, this only sets the flag, icon and description: it calls neither
        // expand nor collapse and does not notify the listener.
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
     * method to set track bus visibility
     * @param isVisible
     */
    public void setTrackMyBusVisible(boolean isVisible) {
        trackMyBusText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Method to populate trip details.
     * @param date
     * @param time
     * @param currentCity
     * @param schedule
     */
    public void showTripInfo(String date, String time, String currentCity, String schedule) {
        // Date and schedule are inserted into format string resources; city and time are shown as
        // given.
        departureDateText.setText(getContext().getString(R.string.departing_date_label, date));
        scheduleLabel.setText(getContext().getString(R.string.home_schedule_label, schedule));
        departCityStateTxt.setText(currentCity);
        departureTimeText.setText(time);
    }

    public void showWelcomeMessage (String passengerName){
        // Bolds the first passengerName.length() characters of the formatted message, so the
        // resource must place the name first. For the name Ana, characters 0 to 3 are bold.
        // passengerName must not be null, since its length is read.
        CustomTypefaceSpan firstWonderBoldSpan = new CustomTypefaceSpan("", gothamBold);
        String boldText = getResources().getString(R.string.e_ticket_checkin_passenger_message,
                passengerName);
        SpannableString spannableRegular = new SpannableString(boldText);

        // INCLUSIVE_EXCLUSIVE lets text inserted at the start join the bold range, while text
        // inserted at its end stays outside it.
        spannableRegular.setSpan(firstWonderBoldSpan, 0, passengerName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        welcomeText.setText(spannableRegular);
    }

    @Override
    public void onClick(View v) {
        if (listener == null){
            return;
        }

        // Dispatches by view id; an id not listed falls to default and does nothing.
        switch (v.getId()){
            case R.id.view_eTicket_button:
                listener.onViewETicket();
                break;

            case R.id.get_me_to_station_home:
                listener.onGetMeToStation();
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
        // Fires when any child is removed from this layout and clears the listener, so taps are
        // dropped until setHomeAfterCheckInViewListener is called again.
        super.onViewRemoved(child);
        listener = null;
    }

    public void setHomeAfterCheckInViewListener ( HomeAfterCheckInListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the four action taps and for expand changes made through expandCollapse.
     */
    public interface HomeAfterCheckInListener {
        void onViewETicket();
        void onGetMeToStation();
        void onTrackMyBus();
        void onViewMyTrip();
        void onExpandChanged(boolean isExpanded);
    }
}
