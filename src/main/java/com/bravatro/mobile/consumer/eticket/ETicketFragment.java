/*
 * Shows one passenger's e-ticket for one trip leg and acts as the passive view for
 * ETicketPresenter. newInstance packs the trip, the e-ticket, the passenger index, the leg number
 * and the schedule number into the fragment arguments. onCreateView unpacks them and hands them to
 * the presenter before asking it to load the ticket. The presenter drives the screen through the
 * ETicketView setters and show/hide methods. Taps on the check-in button are forwarded to the
 * presenter, and the modal methods open a dialog whose button, when a URL is given, opens that
 * page and records an analytics event.
 */
package com.bravatro.mobile.consumer.eticket;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.R;

import colors.ColorResolver;

import fare.FareInfo;

import ticketdata.ETicket;

import ticketviewer.ETicketModalInfo;
import ticketviewer.ETicketPresenter;
import ticketviewer.ETicketView;
import ticketviewer.PriorityBoardingInfo;

import tickets.Ticket;

import ui.DialogHelper;
import ui.StringUtils;

/**
 * The implementation of the ETicket fragment for a single eticket. It calls the ETicket Presenter
 * for all its interactions.
 */
public class ETicketFragment extends BaseFragment implements ETicketView {

    /**
     * Not assigned anywhere in this class, so onCreateView runs getComponent().inject(this) before
     * the first presenter call.
     */
    ETicketPresenter presenter;
    /**
     * The widget fields stay null until ButterKnife.bind runs in onCreateView, so no view method
     * may touch them before that.
     */
    @BindView(R.id.passenger_number) TextView passengerNumberText;
    @BindView(R.id.passenger_count) TextView passengerCountText;
    @BindView(R.id.passenger_name) TextView passengerNameText;
    @BindView(R.id.passenger_special_need) TextView specialNeedText;
    @BindView(R.id.wheelchair_image) ImageView wheelchairIcon;
    @BindView(R.id.boarding_number_label) TextView boardingNumberLabel;
    @BindView(R.id.boarding_number) TextView boardingNumberText;
    @BindView(R.id.super_number) TextView superNumberText;
    @BindView(R.id.departure_label) TextView departureLabelText;
    @BindView(R.id.arrival_label) TextView arrivalLabelText;
    @BindView(R.id.schedule_track) TextView scheduleTrackText;
    @BindView(R.id.schedule_date_time) TextView scheduleDateTimeText;
    @BindView(R.id.check_in_button) Button checkInButton;
    @BindView(R.id.ticket_barcode) ImageView ticketBarcode;
    @BindView(R.id.barcode_number) TextView barcodeNumberText;
    @BindView(R.id.trip_type) TextView tripTypeText;
    @BindView(R.id.road_reward_label) TextView roadRewardLabel;
    @BindView(R.id.road_reward_id) TextView roadRewardIDText;
    @BindView(R.id.trip_specialty) TextView tripSpecialtyText;
    @BindView(R.id.gate_number_label) TextView gateNumberLabel;
    @BindView(R.id.gate_number) TextView gateNumberText;


    /**
     * Instantiate an e-ticket fragment with all the parameters.
     *
     * @return the fragment.
     */
    public static Fragment newInstance(Ticket ticket, ETicket eticket,
                                       int passengerNo, int legNum, String scheduleNumber) {

        // The keys written here must match the ones read back in onCreateView. Arguments are
        // restored when Android re-creates the fragment, unlike constructor parameters.
        Fragment fragment = new ETicketFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_mytrip", ticket);
        args.putSerializable("key_ticket", eticket);
        args.putInt("legNumber", legNum);
        args.putString("scheduleNumber", scheduleNumber);
        args.putInt("passenger", passengerNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Acts on the whole activity window, not just this fragment: it keeps the screen on and sets
     * the window brightness to full.
     */
    private void setMaxBrightness() {
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams layout = requireActivity().getWindow().getAttributes();
        // 1f is the top of the 0 to 1 range for screenBrightness. The changed attributes take
        // effect only when they are passed back through setAttributes.
        layout.screenBrightness = 1f;
        requireActivity().getWindow().setAttributes(layout);
    }

    /**
     * Must run after ButterKnife.bind, since each field styled here is a bound view.
     * wheelchairIcon, checkInButton and ticketBarcode get no typeface.
     */
    private void applyTypefaces() {
        gateNumberLabel.setTypeface(getRobotoLightTypeface());
        gateNumberText.setTypeface(getRobotoLightTypeface());
        passengerCountText.setTypeface(getGothamLightTypeface());
        passengerNumberText.setTypeface(getGothamLightTypeface());
        passengerNameText.setTypeface(getRobotoLightTypeface());
        specialNeedText.setTypeface(getRobotoLightTypeface());
        boardingNumberLabel.setTypeface(getGothamLightTypeface());
        boardingNumberText.setTypeface(getGothamLightTypeface());
        superNumberText.setTypeface(getRobotoLightTypeface());
        departureLabelText.setTypeface(getGothamLightTypeface());
        arrivalLabelText.setTypeface(getGothamLightTypeface());
        scheduleTrackText.setTypeface(getGothamMediumTypeface());
        scheduleDateTimeText.setTypeface(getRobotoLightTypeface());
        barcodeNumberText.setTypeface(getGothamMediumTypeface());
        roadRewardLabel.setTypeface(getRobotoLightTypeface());
        roadRewardIDText.setTypeface(getGothamLightTypeface());
        tripTypeText.setTypeface(getRobotoLightTypeface());
        tripSpecialtyText.setTypeface(getRobotoLightTypeface());
    }

    @Override
    public void setDepartureLabel(String label) {
        departureLabelText.setText(label);
    }

    @Override
    public void showCheckInButton() {
        // The check-in button and the barcode take turns: this hides the barcode image and its
        // number, and showBarcode does the reverse.
        ticketBarcode.setVisibility(View.GONE);
        barcodeNumberText.setVisibility(View.GONE);
        checkInButton.setVisibility(View.VISIBLE);

        // setOnClickListener replaces any earlier listener, so repeated calls do not stack
        // handlers. The tap is only forwarded to the presenter.
        checkInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCheckIn();
            }
        });

    }

    @Override
    public void startCheckInShake() {
        // Loads the shake animation resource on each call and plays it on the check-in button.
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        checkInButton.startAnimation(shake);
    }

    @Override
    public void setFareInfo(FareInfo fareInfo) {
        tripTypeText.setText(fareInfo.getTripType());
        tripSpecialtyText.setText(fareInfo.getTripSpecialty());
    }

    @Override
    public void showPriorityBoarding() {
        // Replaces the boarding number with a fixed string. The label is hidden and the text size
        // is taken from the xsmall_textsize dimension.
        boardingNumberLabel.setVisibility(View.GONE);
        // getDimension returns pixels, so the unit must be COMPLEX_UNIT_PX. With the default sp
        // unit, the size would be scaled a second time.
        boardingNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                requireActivity().getResources().getDimension(R.dimen.xsmall_textsize));
        boardingNumberText.setText(R.string.txt_priority_boarding);
    }

    @Override
    public void setScheduleDateTime(String formattedDateTime) {
        // toUpperCase() without a Locale uses the device's default locale.
        scheduleDateTimeText.setText(formattedDateTime.toUpperCase());
    }

    @Override
    public void showETicketModal() {
        // Reads the modal content from the ETicketModalInfo singleton and delegates to the
        // five-argument overload.
        ETicketModalInfo eticketInfo = ETicketModalInfo.INSTANCE;
        showETicketModal(eticketInfo.getTitle(),
                eticketInfo.getMessage(), eticketInfo.getTrackingName(),
                eticketInfo.getUrl(), eticketInfo.getButtonText());
    }

    @Override
    public void setPassengerPosition(int position, int total) {
        // position is zero-based and total is not: position 0 of 3 shows "1" and "/3".
        passengerNumberText.setText(String.valueOf(position + 1));
        String passengerCount = "/" + total;
        passengerCountText.setText(passengerCount);
    }

    @Override
    public void setGateNumber(String gateNumber) {
        gateNumberText.setText(gateNumber);
    }

    @Override
    public void showWheelchair() {
        // The wheelchair icon and the special-need text are shown one at a time. showSpecialNeed
        // does the reverse, and hideWheelchair hides both.
        wheelchairIcon.setVisibility(View.VISIBLE);
        specialNeedText.setVisibility(View.GONE);
    }

    @Override
    public void setScheduleTrack(String schedule) {
        // Builds "<label> <schedule>" with the label in orange and the schedule in blue at 1.2
        // times the size. For an 8-character label and schedule "42", the text is 11 characters
        // long: the orange span covers 0 to 8, and the blue and size spans cover 9 to 11.
        String scheduleString = getContext().getString(R.string.schedule);
        String text = scheduleString + " " + schedule;

        Spannable styledStatus = new SpannableString(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing over text inserted at either of
        // its edges.
        styledStatus.setSpan(new ForegroundColorSpan(
                        ColorResolver.getColor(
                                getContext(), R.color.font_gh_orange)),
                text.indexOf(scheduleString),
                text.indexOf(scheduleString) + scheduleString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        styledStatus.setSpan(new ForegroundColorSpan(
                        ColorResolver.getColor(
                                getContext(), R.color.font_gh_blue)),
                text.indexOf(schedule),
                text.indexOf(schedule) + schedule.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledStatus.setSpan(new RelativeSizeSpan(1.2f),   // Set size
                text.indexOf(schedule), text.indexOf(schedule) + schedule.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        scheduleTrackText.setText(styledStatus);
    }

    @Override
    public void setArrivalLabel(String label) {
        arrivalLabelText.setText(label);
    }

    @Override
    public void setPassengerName(String name) {
        passengerNameText.setText(name);
    }

    /**
     * Used by showETicketModal(). Without a URL, the listener stays null and is passed on as null.
     * With a URL, the button opens it and logs "ETicket Screen Modal - <trackingName>", so
     * trackingName "Info" gives "ETicket Screen Modal - Info".
     */
    public void showETicketModal(String title, String message, final String trackingName,
                                 final String url, String buttonText) {

        DialogInterface.OnClickListener listener = null;

        if (StringUtils.isNotEmpty(url)) {

            listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // url and trackingName are final so that the anonymous listener can capture
                    // them.
                    openWebPage(url, "Web - Other Details");
                    analytics.trackEvent(
                            String.format("ETicket Screen Modal - %s", trackingName));
                }
            };
        }

        DialogHelper.showDialog(
                getContext(), title, message, trackingName, buttonText, true, listener);
    }

    /**
     * Same flow as the five-argument showETicketModal, but the analytics event is prefixed
     * "Priority Boarding Screen Modal - ".
     */
    public void showPriorityBoardingModal(String modalTitle, String modalMessage,
                                          final String trackingName, final String url,
                                          String buttonText) {

        DialogInterface.OnClickListener listener = null;

        if (StringUtils.isNotEmpty(url)) {

            listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    openWebPage(url, "Web - Other Details");
                    analytics.trackEvent(
                            String.format("Priority Boarding Screen Modal - %s", trackingName));
                }
            };
        }
        DialogHelper.showDialog(
                getContext(), modalTitle, modalMessage, trackingName, buttonText, true, listener);
    }

    @Override
    public void showBarcode(Bitmap barcode, String barcodeNumber) {
        // The reverse of showCheckInButton: it hides the button and shows the barcode image
        // together with its number.
        checkInButton.setVisibility(View.GONE);

        ticketBarcode.setVisibility(View.VISIBLE);
        barcodeNumberText.setVisibility(View.VISIBLE);

        ticketBarcode.setImageBitmap(barcode);
        barcodeNumberText.setText(barcodeNumber);
    }

    @Override
    public void hideCheckInButton() {
        // Only hides the button and leaves the barcode visibility as it is.
        checkInButton.setVisibility(View.GONE);
    }

    @Override
    public void setSuperNumber(String superNumber) {
        superNumberText.setText(superNumber);
    }

    @Override
    public void hideWheelchair() {
        wheelchairIcon.setVisibility(View.GONE);
        specialNeedText.setVisibility(View.GONE);
    }

    @Override
    public void showBarcodeError() {
        showErrorDialog(R.string.eticket_title, R.string.barcode_error,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The error dialog's button does nothing but close the dialog.
                        dialog.dismiss();
                    }
                }, false);
    }

    @Override
    public void showSpecialNeed(String need) {
        wheelchairIcon.setVisibility(View.GONE);
        specialNeedText.setVisibility(View.VISIBLE);
        specialNeedText.setText(need);
    }

    @Override
    public void showPriorityBoardingModal() {
        // Same as showETicketModal(), but the content comes from the PriorityBoardingInfo
        // singleton.
        PriorityBoardingInfo module = PriorityBoardingInfo.INSTANCE;
        showPriorityBoardingModal(module.getTitle(), module.getMessage(),
                module.getTrackingName(), module.getUrl(), module.getButtonText());
    }

    @Override
    public void setRoadRewardId(String id) {
        roadRewardIDText.setText(id);
    }

    /**
     * Generates the view for a single e-ticket detail fragment. It sets up the bindings, passes
     * data to the presenter, and tells it to load the view.
     *
     * @param inflater used to generate the view from the layout file.
     * @param container that will contain this view.
     * @param savedInstanceState for fragment restoration.
     * @return the fragment view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters here. Injection comes first so the presenter is set, then the layout is
        // inflated and bound so the widget fields exist. Next the view is attached and the data
        // handed over. loadTicket comes last, after brightness and typefaces are in place.
        getComponent().inject(this);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_e_ticket, container, false);

        ButterKnife.bind(this, view);

        // setup data
        Ticket ticket = (Ticket) requireArguments().getSerializable("key_mytrip");
        ETicket eTicket = (ETicket) requireArguments().getSerializable("key_ticket");
        // getInt would return 0 for a missing key, but newInstance writes all five keys.
        int passengerNo = requireArguments().getInt("passenger");
        int legNum = requireArguments().getInt("legNumber");
        String scheduleNumber = requireArguments().getString("scheduleNumber");


        // initialize presenter
        presenter.attachView(this);
        presenter.setTicketData(ticket, eTicket, passengerNo, legNum, scheduleNumber);

        setMaxBrightness();
        applyTypefaces();


        // load data
        presenter.loadTicket();

        return view;
    }

    @Override
    public void clearView() {
        // NO CLEANUP NECESSARY
    }

    @Override
    public void hideRoadReward() {
        // Hides the label and the id together.
        roadRewardLabel.setVisibility(View.GONE);
        roadRewardIDText.setVisibility(View.GONE);
    }

    @Override
    public void showGeneralBoarding() {
        // Same layout change as showPriorityBoarding, but with the general-boarding text.
        boardingNumberLabel.setVisibility(View.GONE);
        boardingNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                requireActivity().getResources().getDimension(R.dimen.xsmall_textsize));
        boardingNumberText.setText(R.string.txt_general_boarding);
    }
}
