/*
 * Shows the booking confirmation after a purchase, filling in trip legs, passengers, payment,
 * delivery method and total from the Itinerary and PaymentInfo carried in AppParameters. onCreate
 * does nearly all the work: it binds views, formats times in America/Chicago, picks the cash or
 * card layout and the delivery text, then decides which prompts and dialogs to raise and whether
 * to start an in-app review request. The itinerary read in onCreate is kept in a field so later
 * click handlers can use it. The review path runs requestReview, then handleReviewTask on
 * completion, and counts each shown love dialog in shared preferences so shouldShowLoveDialog can
 * cap it. Back navigation resets parameters and trackers before going to the schedule screen.
 */
package com.bravatro.mobile.consumer.purchase;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import navigation.Navigator;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.bravatro.mobile.consumer.DrawerActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.adapter.ScheduleDetailRecyclerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import events.EventTracker;
import formatting.DurationFormatter;
import location.Itinerary;
import location.Passenger;
import location.ScheduleSegment;
import marketing.PromoBanner;
import tracking.SessionTracker;
import model.AppParameters;
import model.DeliveryMethods;
import model.PaymentInfo;
import model.TripSchedule;
import com.google.android.play.core.review.ReviewManager;
import session.AccountSession;
import prefs.NotificationPrefs;
import reminders.TripStore;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.testing.FakeReviewManager;
import tracking.AnalyticsTracker;
import tracking.ConsentBanner;
import tracking.FeedbackContent;
import ui.CardTypeMapper;
import ui.DateUtils;
import ui.DialogHelper;
import ui.MoneyFormatter;
import ui.StringUtils;

/**
 * analytics, appParameters, openWebPage, openWebViewPage, showAlert, getContext and the typeface
 * getters are not declared here, so they come from DrawerActivity or its ancestors.
 */
public class ConfirmationActivity extends DrawerActivity {
    @BindView(R.id.thank_you_pax)
    TextView thankYouText;

    /**
     * onCreate makes this section visible only when the itinerary has a return schedule; otherwise
     * it keeps whatever visibility the layout gives it.
     */
    @BindView(R.id.return_layout)
    RelativeLayout returnLayout;

    @BindView(R.id.confirmation_nbr_label)
    TextView confirmLabel;

    @BindView(R.id.confirmation_nbr)
    TextView confirmNbr;

    @BindView(R.id.email_notice)
    TextView emailNoticeText;

    @BindView(R.id.your_payment_Details)
    TextView yourPaymentDetailsText;

    @BindView(R.id.pax_count)
    TextView paxCountText;

    @BindView(R.id.pax_names)
    TextView paxNamesText;

    @BindView(R.id.payment_method_label)
    TextView paymentMethodLabelText;

    @BindView(R.id.payment_method)
    TextView paymentMethodText;

    @BindView(R.id.cardholder_name_label)
    TextView cardholderNameLabelText;

    @BindView(R.id.cardholder_name)
    TextView cardholderNameText;

    @BindView(R.id.total_detail_label)
    TextView totalDetailLabelText;

    @BindView(R.id.total_detail_price)
    TextView totalDetailPriceText;

    @BindView(R.id.including_taxes_fees_label)
    TextView includingTaxesFeesText;

    @BindView(R.id.delivery_method_label)
    TextView deliveryMethodLabelText;

    @BindView(R.id.delivery_method_title)
    TextView deliveryMethodTitle;

    @BindView(R.id.delivery_method_message)
    TextView deliveryMethodMessage;

    @BindView(R.id.pickup_password_label)
    TextView pickupCodeLabel;

    @BindView(R.id.pickup_password_text)
    TextView pickupCodeText;

    @BindView(R.id.trip_header)
    TextView tripDetailsHeader;

    @BindView(R.id.departing_trip_label)
    TextView departTripLabel;

    @BindView(R.id.departing_trip_date)
    TextView departDate;

    @BindView(R.id.departing_origin_location)
    TextView departLocation;

    @BindView(R.id.departing_origin_time)
    TextView departTime;

    @BindView(R.id.departing_destination_location)
    TextView endLocation;

    @BindView(R.id.departing_destination_time)
    TextView endTime;

    @BindView(R.id.depart_view_details)
    Button departViewDetails;

    @BindView(R.id.depart_details_recycler)
    RecyclerView departDetailsRecycler;

    @BindView(R.id.return_trip_label)
    TextView returnTripLabel;

    @BindView(R.id.return_trip_date)
    TextView returnDate;

    /**
     * The fields ending in 2 belong to the return leg, so departLocation2 shows where the return
     * starts, which onCreate fills with the outbound destination.
     */
    @BindView(R.id.return_origin_location)
    TextView departLocation2;

    @BindView(R.id.return_origin_time)
    TextView departTime2;

    @BindView(R.id.return_destination_location)
    TextView endLocation2;

    @BindView(R.id.return_destination_time)
    TextView endTime2;

    @BindView(R.id.return_view_details)
    Button returnViewDetails;

    @BindView(R.id.return_details_recycler)
    RecyclerView returnDetailsRecycler;

    @BindView(R.id.bt_print_my_slip)
    Button btPrintMySlip;

    @BindView(R.id.bt_find_a_retailer)
    Button btFindARetailer;

    @BindView(R.id.add_to_cal_label)
    TextView addToCalLabel;

    @BindView(R.id.manage_my_trips)
    Button manageMyTripsButton;

    @BindView(R.id.layout_notification_prompt)
    LinearLayout notificationPromptLayout;

    @BindView(R.id.txt_notification_prompt_message)
    TextView notificationPromptMessage;

    @BindView(R.id.bt_notification_settings)
    TextView notificationSettingsButton;

    @BindView(R.id.bt_close)
    ImageView closeButton;

    /**
     * Cash-only views, which onCreate shows in place of thankYouText when the delivery method is
     * the cash one.
     */
    @BindView(R.id.layout_thank_you_cash)
    LinearLayout layoutThankYouCash;

    @BindView(R.id.txt_thank_you_pax_cash1)
    TextView txtThankYouCash1;

    @BindView(R.id.txt_thank_you_pax_cash2)
    TextView txtThankYouCash2;

    @BindView(R.id.layout_cash_booking_instructions)
    LinearLayout layoutCashBookingInstructions;

    @BindView(R.id.divider_booking_instuctions)
    View dividerBookingInstructions;

    @BindView(R.id.cash_booking_instructions_title)
    TextView txtCashBookingInstructionsTitle;

    @BindView(R.id.cash_booking_instructions_1_title)
    TextView txtCashBookingInstructions1Title;

    @BindView(R.id.cash_booking_instructions_1_desc1)
    TextView txtCashBookingInstructions1Desc1;

    @BindView(R.id.cash_booking_instructions_1_desc2)
    TextView txtCashBookingInstructions1Desc2;

    @BindView(R.id.cash_booking_instructions_2_title)
    TextView txtCashBookingInstructions2Title;

    @BindView(R.id.cash_booking_instructions_2_desc)
    TextView txtCashBookingInstructions2Desc;

    @BindView(R.id.cash_booking_instructions_3_title)
    TextView txtCashBookingInstructions3Title;

    @BindView(R.id.cash_booking_instructions_3_desc)
    TextView txtCashBookingInstructions3Desc;

    @BindView(R.id.layout_return_trip_redirection)
    LinearLayout returnTripRedirectionLayout;

    @BindView(R.id.txt_return_trip_prompt_message)
    TextView txtReturnTripPromptMessage;

    @BindView(R.id.bt_redirection_cta)
    Button btReturnTripRedirectionCTA;

    @BindView(R.id.bt_return_prompt_close)
    ImageView btReturnPromptClose;

    /**
     * Holds the love-dialog attempt counter; onCreate opens it on the same preferences file name
     * as dataPreferences.
     */
    SharedPreferences appPreferences;

    /**
     * Passed to NotificationPrefs to decide whether the notification prompt shows and to record
     * its dismissal; onCreate assigns it only after the itinerary is rendered.
     */
    public SharedPreferences dataPreferences;

    /**
     * Set once in onCreate from AppParameters and read again by the calendar and payslip click
     * handlers; it is null when the parameters carry no itinerary.
     */
    private Itinerary itinerary;


    /**
     * Runs on every resume, so coming back from the system notification settings opened by
     * onNotificationSettingsClick reports the updated state.
     */
    @Override
    protected void onResume() {
        super.onResume();

        AccountSession accountSession = AccountSession.from(this);
        analytics.trackNotificationsEnabled(accountSession.areNotificationsEnabled());
    }

    /**
     * Fills and reveals the notification banner; hiding it through hideNotificationPrompt also
     * stores the dismissal.
     */
    private void showNotificationPrompt(String title, String message, String buttonText) {
        notificationPromptMessage.setText(message);
        notificationSettingsButton.setText(buttonText);
        notificationPromptLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the notification prompt, closing this one stores nothing, so it can show again
     * whenever appParameters asks for it.
     */
    private void showReturnTripPrompt(String message, String buttonText) {
        txtReturnTripPromptMessage.setText(message);
        btReturnTripRedirectionCTA.setText(buttonText);
        returnTripRedirectionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Packs the parameters under the "AppParameters" extra key and starts this screen from the
     * caller's activity.
     */
    public static void start(Activity activity, AppParameters appParameters) {
        Intent intent = new Intent(activity, ConfirmationActivity.class);
        intent.putExtra("AppParameters", appParameters);
        activity.startActivity(intent);
    }

    /**
     * Checks remote config and the stored attempt count to decide whether the love dialog may be shown.
     *
     * @return TRUE - the love dialog is enabled in remote config and has been shown fewer times than the
     * configured maximum.
     * FALSE - the love dialog is disabled or has already been shown the maximum number of times
     */
    private boolean shouldShowLoveDialog() {
        int maxToShow = (int) FirebaseRemoteConfig.getInstance().getLong("Loves_App_Max_Frequency");
        int attemptCount = appPreferences.getInt("LOVE_DIALOG_ATTEMPT_COUNT", 0);
        boolean enableLoveDialog = FirebaseRemoteConfig.getInstance().getBoolean("Enable_Love_Dialog");
        // Example: with a remote maximum of 3 and a stored count of 2 this returns true; once the
        // next dialog is shown the count becomes 3 and it returns false. A missing count reads as
        // 0, and a maximum of 0 or a false flag keeps the dialog off.
        return enableLoveDialog && attemptCount < maxToShow;
    }

    /**
     * A new manager is made on each call; requestReview hands this one instance to
     * handleReviewTask, so the flow is launched by the manager that produced the ReviewInfo.
     */
    private ReviewManager getReviewManager() {
        return ReviewManagerFactory.create(this);
    }

    /**
     * The dismissal goes into dataPreferences through NotificationPrefs, where shouldShowPrompt
     * can see it on later visits.
     */
    private void hideNotificationPrompt() {
        notificationPromptLayout.setVisibility(View.GONE);
        NotificationPrefs.INSTANCE.setPromptDismissed(dataPreferences);
    }

    private void hideReturnTripPrompt() {
        returnTripRedirectionLayout.setVisibility(View.GONE);
    }

    /**
     * Called when requestReviewFlow completes. A failed task is only logged, with no dialog shown
     * and no count added. On success the love dialog's like button opens the review flow and its
     * dislike button opens the feedback email dialog.
     */
    private void handleReviewTask(final ReviewManager manager, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            final ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            // The task finishes asynchronously, possibly after the user has left the screen, so no
            // dialog is shown on a finishing activity.
            if (!isFinishing()) {
                DialogHelper.showLoveDialog(this, FirebaseRemoteConfig.getInstance().getString("Love_Dialog_Text"), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked again at click time because the dialog can still be up when the
                        // activity starts finishing.
                        if (!isFinishing()) {
                            // A FakeReviewManager from the Play testing library gets a plain alert
                            // instead of launchReviewFlow.
                            if (manager instanceof FakeReviewManager) {
                                showAlert(null, "Fake Review Submission Dialog", null, false);
                            } else {
                                manager.launchReviewFlow(ConfirmationActivity.this, reviewInfo);
                            }

                            analytics.trackLoveDialogResponse("Like");

                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Message, button text and address for the feedback dialog all come from
                        // FeedbackContent.
                        showFeedbackDialog(null, FeedbackContent.INSTANCE.getMessage(), FeedbackContent.INSTANCE.getButtonText(), FeedbackContent.INSTANCE.getEmail());
                        analytics.trackLoveDialogResponse("Dislike");
                    }
                });

                // The count rises once per dialog shown, whatever the user taps or if nothing is
                // tapped; commit writes synchronously, so the new value is stored before this
                // method returns.
                int attemptCount = appPreferences.getInt("LOVE_DIALOG_ATTEMPT_COUNT", 0);
                appPreferences.edit().putInt("LOVE_DIALOG_ATTEMPT_COUNT", ++attemptCount).commit();

            }
        } else {
            Log.d("ConfirmationActivity", "requestUserReview: " + task.getException());
        }
    }

    /**
     * Starts the asynchronous ReviewInfo request; the lambda captures manager so the same instance
     * reaches handleReviewTask along with the task.
     */
    private void requestReview() {
        final ReviewManager manager = getReviewManager();
        manager.requestReviewFlow().addOnCompleteListener(task -> handleReviewTask(manager, task));
    }

    /**
     * Every field touched here is a bound view, so this must run after ButterKnife.bind; onCreate
     * calls it after the texts are filled, and setTypeface changes neither text nor visibility.
     */
    private void applyTypefaces() {
        Typeface gothamBold = getGothamMediumTypeface();
        Typeface gothamTitle = getGothamBoldTypeface();
        Typeface gothamBody = getGothamBookTypeface();
        Typeface robotoMedium = getRobotoMediumTypeface();
        Typeface robotoBold = getRobotoBoldTypeface();

        thankYouText.setTypeface(robotoMedium);
        confirmLabel.setTypeface(gothamTitle);
        confirmNbr.setTypeface(gothamTitle);
        emailNoticeText.setTypeface(robotoMedium);
        yourPaymentDetailsText.setTypeface(gothamBold);
        paxCountText.setTypeface(robotoMedium);
        paxNamesText.setTypeface(robotoMedium);
        paymentMethodLabelText.setTypeface(robotoMedium);
        paymentMethodText.setTypeface(robotoMedium);
        cardholderNameLabelText.setTypeface(robotoMedium);
        cardholderNameText.setTypeface(robotoMedium);
        totalDetailLabelText.setTypeface(gothamBold);
        totalDetailPriceText.setTypeface(gothamBold);
        includingTaxesFeesText.setTypeface(robotoMedium);
        deliveryMethodLabelText.setTypeface(gothamTitle);
        // The two-argument setTypeface applies italic on top of the given family; Android skews
        // the glyphs itself when the family has no italic face.
        deliveryMethodTitle.setTypeface(robotoMedium, Typeface.ITALIC);
        deliveryMethodMessage.setTypeface(robotoMedium);
        pickupCodeLabel.setTypeface(robotoBold);
        pickupCodeText.setTypeface(robotoMedium);
        tripDetailsHeader.setTypeface(gothamTitle);
        departTripLabel.setTypeface(gothamBold);
        departDate.setTypeface(gothamTitle);
        departLocation.setTypeface(gothamTitle);
        departTime.setTypeface(gothamTitle);
        endLocation.setTypeface(gothamTitle);
        endTime.setTypeface(gothamTitle);
        departViewDetails.setTypeface(gothamBold);
        returnTripLabel.setTypeface(gothamBold);
        returnDate.setTypeface(gothamTitle);
        departLocation2.setTypeface(gothamTitle);
        departTime2.setTypeface(gothamTitle);
        endLocation2.setTypeface(gothamTitle);
        endTime2.setTypeface(gothamTitle);
        returnViewDetails.setTypeface(gothamBold);
        manageMyTripsButton.setTypeface(gothamBold);
        notificationPromptMessage.setTypeface(gothamBold);
        notificationSettingsButton.setTypeface(gothamBold);

        txtThankYouCash1.setTypeface(gothamBold);
        txtThankYouCash2.setTypeface(gothamBold);
        txtCashBookingInstructionsTitle.setTypeface(gothamTitle, Typeface.ITALIC);
        txtCashBookingInstructions1Title.setTypeface(gothamBold);
        txtCashBookingInstructions1Desc1.setTypeface(gothamBody);
        txtCashBookingInstructions1Desc2.setTypeface(gothamBody);
        txtCashBookingInstructions2Title.setTypeface(gothamBold);
        txtCashBookingInstructions2Desc.setTypeface(gothamBody);
        txtCashBookingInstructions3Title.setTypeface(gothamBold);
        txtCashBookingInstructions3Desc.setTypeface(gothamBody);

        btPrintMySlip.setTypeface(gothamTitle);
        btFindARetailer.setTypeface(gothamTitle);
        addToCalLabel.setTypeface(gothamTitle);
    }

    /**
     * The positive button opens url and logs an event only when url is non-empty; with a null or
     * empty url no listener is passed, so that button has no action of its own here.
     */
    public void showInfoDialog(String title, String message, String buttonText, final String url, String cancelText) {

        DialogInterface.OnClickListener clickListener = null;
        if (StringUtils.isNotEmpty(url)) {
            clickListener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openWebPage(url, "Web - Other Details");
                    // Example: buttonText "Learn more" logs "Confirmation Screen Modal - Learn
                    // more".
                    analytics.trackEvent(String.format("Confirmation Screen Modal - %s", buttonText));
                }
            };
        }

        DialogHelper.showDialog(getContext(), title, message, buttonText, cancelText, true, clickListener, null);
    }

    public void showFeedbackDialog(String title, String message, String buttonText, final String email) {

        // The listener builds a mailto URI from the address, a subject filled from a template with
        // two fixed values, and a body template; Uri.encode keeps spaces, ampersands and question
        // marks in those texts from breaking the query.
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                Uri emailUri =
                        Uri.parse("mailto:" + email +
                                "?subject=" + Uri.encode(String.format(getString(R.string.feedback_email_subject_default_template),
                                "7.5.901", 9005)) +
                                "&body=" + Uri.encode(getString(R.string.feedback_email_default_template)));

                // ACTION_SENDTO with mailto data limits handlers to mail apps; the chooser lets
                // the user pick one, and when none exists a toast is shown instead of a crash.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(emailUri);

                try {
                    startActivity(Intent.createChooser(intent, "Send email"));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getContext(), R.string.error_no_application_found, Toast.LENGTH_SHORT).show();
                }
            }
        };

        DialogHelper.showDialog(getContext(), title, message, buttonText, null, false, clickListener, null);

    }

    /**
     * Called from onCreate after base setup so the drawer toggle and the confirmation title are in
     * place.
     */
    public void setupTitle() {
        enableDrawerToggle();
        setTitle(R.string.your_confirmation);
    }

    /**
     * Only the departing leg goes into the calendar event, even on a round trip. Times are read
     * and shown in America/Chicago, as by the formatters used in onCreate.
     */
    @OnClick
    public void onAddToCalClick() {
        // sdf parses the stored timestamps; dateOutput only formats the departure text written
        // into the description.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat dateOutput = new SimpleDateFormat("MM/dd/yyyy, h:mm a", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        dateOutput.setTimeZone(TimeZone.getTimeZone("America/Chicago"));

        // The title template takes the confirmation number, origin name and destination name, in
        // that order.
        String title = String.format(getString(R.string.add_to_cal_title), itinerary.getConfirmationNumber(), itinerary.getOrigin().getName(), itinerary.getDestination().getName());
        String depot = itinerary.getOrigin().getAddress();
        // The description template takes, in order: confirmation number, origin, destination,
        // schedule number, departure formatted as MM/dd/yyyy, h:mm a, the DurationFormatter text
        // for the origin name and state code, and the depot address.
        String desc = String.format(getString(R.string.add_to_cal_desc), itinerary.getConfirmationNumber(), itinerary.getOrigin().getName(), itinerary.getDestination().getName(), itinerary
                .getDepartSchedule().getScheduleNumber(), dateOutput.format(DateUtils.parseDate(sdf, itinerary.getDepartSchedule().getDepartureTime())), DurationFormatter.format(itinerary.getOrigin()
                .getName(), itinerary.getOrigin().getStateCode()), depot);

        // Both times go into the intent as epoch milliseconds through getTime; the end comes from
        // the departing leg's arrival time.
        Date start = DateUtils.parseDate(sdf, itinerary.getDepartSchedule().getDepartureTime());
        Date end = DateUtils.parseDate(sdf, itinerary.getDepartSchedule().getArrivalTime());

        // ACTION_EDIT with the calendar event item MIME type opens a new-event editor prefilled
        // from these extras.
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("title", title);
        intent.putExtra("beginTime", start.getTime());
        intent.putExtra("endTime", end.getTime());
        intent.putExtra("allDay", false);
        intent.putExtra("description", desc);
        intent.putExtra("eventLocation", depot);
        startActivity(intent);
    }

    /**
     * A press first closes an open drawer. Otherwise this clears parameters and trackers and
     * navigates to the schedule screen without calling super.onBackPressed, so the default finish
     * does not happen here.
     */
    @Override
    public void onBackPressed() {
        if (closeDrawer()) {
            return;
        }
        // The resets run before navigating, so the next screen starts without this purchase's
        // parameters or tracker state.
        resetAppParameters();
        SessionTracker.INSTANCE.reset();
        EventTracker.INSTANCE.reset();
        AnalyticsTracker.INSTANCE.reset();
        Navigator.navigate(this, "ScheduleMain", 1);
    }

    @OnClick
    public void onCloseButtonClick() {
        hideNotificationPrompt();
    }

    /**
     * Fills every section from AppParameters, then raises prompts and dialogs, tracks analytics
     * and may start the review request. All itinerary-driven text is skipped when the itinerary is
     * null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the bound fields already
        // exist while the base setup runs.
        setContentView(R.layout.activity_confirmation);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);

        appPreferences = getSharedPreferences("com.bravatro.consumer.data", Context.MODE_PRIVATE);

        setAppParameters(getAppParameters());
        setupTitle();

        // All four formatters use Locale.US and America/Chicago: timeInput parses itinerary
        // timestamps, and the others render the date, the time, and the payment deadline's date
        // and time.
        SimpleDateFormat dateOutput = new SimpleDateFormat("MMM d, yyyy", Locale.US);
        SimpleDateFormat timeInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat timeOutput = new SimpleDateFormat("h:mm a", Locale.US);
        SimpleDateFormat dateTimeOutput = new SimpleDateFormat("MM/dd/yyyy, h:mm a", Locale.US);

        dateOutput.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        timeInput.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        timeOutput.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        dateTimeOutput.setTimeZone(TimeZone.getTimeZone("America/Chicago"));

        // paymentInfo is read even when itinerary is null; only the card branch below uses it.
        itinerary = getAppParameters().getItinerary();
        PaymentInfo paymentInfo = getAppParameters().getPaymentInfo();

        if (itinerary != null) {
            confirmNbr.setText(itinerary.getConfirmationNumber());

            if (itinerary.getDepartSchedule() != null) {
                try {
                    // One try covers departure and arrival, so if the departure fails to parse the
                    // arrival text also keeps its layout value.
                    Date departDateTime = timeInput.parse(itinerary.getDepartSchedule().getDepartureTime());
                    departDate.setText(dateOutput.format(departDateTime));
                    // Example: a time part of 14:05:00 formats as "2:05 PM" and is shown as "2:05
                    // p.m.".
                    String strDepart = timeOutput.format(departDateTime).replace("AM", "a.m.").replace("PM", "p.m.");
                    departTime.setText(strDepart);

                    Date endDateTime = timeInput.parse(itinerary.getDepartSchedule().getArrivalTime());
                    String strEnd = timeOutput.format(endDateTime).replace("AM", "a.m.").replace("PM", "p.m.");
                    endTime.setText(strEnd);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                ArrayList<ScheduleSegment> fullSchedule = itinerary.getDepartSegments();

                // With no segments the View details button is hidden, so the recycler for this leg
                // can never be toggled open.
                if (fullSchedule != null && !fullSchedule.isEmpty()) {
                    departDetailsRecycler.setAdapter(new ScheduleDetailRecyclerAdapter(this, fullSchedule));
                    departDetailsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                } else {
                    departViewDetails.setVisibility(View.GONE);
                }

                // Place names are set outside the try, so they still show when the times fail to
                // parse.
                departLocation.setText(itinerary.getOrigin().getDisplayName());
                endLocation.setText(itinerary.getDestination().getDisplayName());
            }
            if (itinerary.getReturnSchedule() != null) {
                returnLayout.setVisibility(View.VISIBLE);
                try {
                    Date presentTime = timeInput.parse(itinerary.getReturnSchedule().getDepartureTime());
                    returnDate.setText(dateOutput.format(presentTime));
                    String strPresent = timeOutput.format(presentTime).replace("AM", "a.m.").replace("PM", "p.m.");
                    departTime2.setText(strPresent);

                    Date endTime = timeInput.parse(itinerary.getReturnSchedule().getArrivalTime());
                    String strEnd = timeOutput.format(endTime).replace("AM", "a.m.").replace("PM", "p.m.");
                    endTime2.setText(strEnd);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                ArrayList<ScheduleSegment> returnSchedule = itinerary.getReturnSegments();

                if (returnSchedule != null && !returnSchedule.isEmpty()) {
                    returnDetailsRecycler.setAdapter(new ScheduleDetailRecyclerAdapter(this, returnSchedule));
                    returnDetailsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                } else {
                    returnViewDetails.setVisibility(View.GONE);
                }

                // The return leg is the outbound leg reversed: it starts at the destination and
                // ends at the origin.
                departLocation2.setText(itinerary.getDestination().getDisplayName());
                endLocation2.setText(itinerary.getOrigin().getDisplayName());
            }

            paxCountText.setText(getString(R.string.passengers_x, itinerary.getPassengers().size()));

            StringBuilder paxNamesBuilder = new StringBuilder();
            ArrayList<Passenger> pax = itinerary.getPassengers();

            // Names are written as first and last name with a newline between passengers and none
            // after the last; two passengers give "A B\nC D", and an empty list gives an empty
            // string.
            for (int i = 0; i < pax.size(); i++) {
                Passenger oPax = pax.get(i);
                paxNamesBuilder.append(oPax.getFirstName())
                        .append(" ")
                        .append(oPax.getLastName());

                if (i != pax.size() - 1) {
                    paxNamesBuilder.append("\n");
                }
            }
            paxNamesText.setText(paxNamesBuilder.toString());

            // The cash method swaps the standard thank-you text for the cash layout and booking
            // instructions and highlights the payment deadline.
            if (DeliveryMethods.isPayNearMe(itinerary.getDeliveryMethod())) {
                layoutThankYouCash.setVisibility(View.VISIBLE);
                thankYouText.setVisibility(View.GONE);

                layoutCashBookingInstructions.setVisibility(View.VISIBLE);
                dividerBookingInstructions.setVisibility(View.VISIBLE);

                try {
                    // The deadline is parsed with timeInput, shown as MM/dd/yyyy, h:mm a in
                    // Chicago time, then placed into the instructions template.
                    String displayDate = dateTimeOutput.format(timeInput.parse(itinerary.getPaymentDeadline()));
                    String formatted = String.format(getString(R.string.cash_reservation_instructions), displayDate);
                    SpannableString spannable = new SpannableString(formatted);
                    // Both spans run from the first occurrence of displayDate to that index plus
                    // its length; exclusive-exclusive keeps them from growing if text is inserted
                    // at either edge.
                    spannable.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            formatted.indexOf(displayDate),
                            formatted.indexOf(displayDate) + displayDate.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_gh_orange)),
                            formatted.indexOf(displayDate),
                            formatted.indexOf(displayDate) + displayDate.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtThankYouCash2.setText(spannable, TextView.BufferType.SPANNABLE);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (DeliveryMethods.isPayNearMe(itinerary.getDeliveryMethod())) {
                    paymentMethodText.setText(R.string.delivery_method_cash);
                }

                // INVISIBLE, unlike GONE, keeps the cardholder rows' space, so the rows around
                // them stay in place.
                cardholderNameText.setVisibility(View.INVISIBLE);
                cardholderNameLabelText.setVisibility(View.INVISIBLE);
            } else {
                // A resource id of 0 means the mapper has no label for this card type, so the raw
                // card type string is shown; any other id shows that string resource.
                int cardTypeResourceId = CardTypeMapper.getCardTypeResId(paymentInfo.getCardType());
                if (cardTypeResourceId == 0) {
                    paymentMethodText.setText(paymentInfo.getCardType());
                } else {
                    paymentMethodText.setText(cardTypeResourceId);
                }
                cardholderNameText.setText(paymentInfo.getCardholderName());

                layoutThankYouCash.setVisibility(View.GONE);
                thankYouText.setVisibility(View.VISIBLE);

                layoutCashBookingInstructions.setVisibility(View.GONE);
                dividerBookingInstructions.setVisibility(View.GONE);
            }

            // The checks run in this order, and any method that matches none of them gets the
            // print-at-home text.
            if (DeliveryMethods.isCollectAtStation(itinerary.getDeliveryMethod())) {  // Collect at station
                deliveryMethodTitle.setText(R.string.collect_at_station_title);
                deliveryMethodMessage.setText(R.string.collect_at_station_msg);

                String pickupCode = itinerary.getPickupCode();
                // The reservation code is used only when the pickup code is null; an empty pickup
                // code is shown as it is.
                if (pickupCode == null) {
                    pickupCode = itinerary.getReservationCode();
                }

                pickupCodeText.setText(pickupCode);
            } else if (DeliveryMethods.isETicket(itinerary.getDeliveryMethod())) { // E-ticket
                deliveryMethodTitle.setText(R.string.eticket_delivery_method_label);
                deliveryMethodMessage.setText(R.string.eticket_delivery_method_message);

                pickupCodeLabel.setVisibility(View.GONE);
                pickupCodeText.setVisibility(View.GONE);
            } else if (DeliveryMethods.isPayNearMe(itinerary.getDeliveryMethod())) { // Pay Near Me
                deliveryMethodTitle.setText(R.string.mybooking_paynearme_title);
                deliveryMethodMessage.setText(R.string.mybooking_paynearme_message);

                pickupCodeLabel.setVisibility(View.GONE);
                pickupCodeText.setVisibility(View.GONE);
            } else { // Print at home
                deliveryMethodTitle.setText(R.string.print_at_home_title);
                deliveryMethodMessage.setText(R.string.print_at_home_message);

                pickupCodeLabel.setVisibility(View.GONE);
                pickupCodeText.setVisibility(View.GONE);
            }

            // The text is a literal dollar sign, the dollars part, a dot and the cents part;
            // example: parts 45 and 07 give "$45.07".
            Double total = itinerary.getTotal();
            totalDetailPriceText.setText("$" + MoneyFormatter.getDollars(total) + "." + MoneyFormatter.getCents(total));
        }

        // Fonts are applied whether or not an itinerary was present.
        applyTypefaces();

        dataPreferences = getSharedPreferences("com.bravatro.consumer.data", Context.MODE_PRIVATE);

        // The prompt shows only when NotificationPrefs allows it and the account has notifications
        // turned off.
        if (NotificationPrefs.INSTANCE.shouldShowPrompt(dataPreferences) && !AccountSession.from(this).areNotificationsEnabled()) {
            showNotificationPrompt(NotificationPrefs.INSTANCE.getTitle(), NotificationPrefs.INSTANCE.getMessage(), NotificationPrefs.INSTANCE.getButtonText());
        }

        // Message and button text for the return-trip banner come from PromoBanner; its URL is
        // read only when the button is tapped.
        if (appParameters.shouldShowReturnTripPrompt()) {
            PromoBanner promoBanner = PromoBanner.INSTANCE;
            String message = promoBanner.getMessage();
            String buttonText = promoBanner.getButtonText();
            showReturnTripPrompt(message, buttonText);
        }

        // The consent dialog opens after both banners are set up, on top of the filled screen.
        if (ConsentBanner.INSTANCE.shouldShow()) {
            ConsentBanner banner = ConsentBanner.INSTANCE;

            String title = banner.getTitle();
            String message = banner.getMessage();
            String buttonText = banner.getButtonText();
            String url = banner.getUrl();
            String cancelText = banner.getCancelText();

            showInfoDialog(title, message, buttonText, url, cancelText);
        }

        //Analytics
        trackScreen("Confirmation Page");
        // The purchase is tracked each time this activity is created, including a re-creation of
        // the same screen.
        analytics.trackPurchase(appParameters);
        if (itinerary != null && itinerary.isFirstTrip()) {
            analytics.trackFirstTrip();
        }

        // AccessibilityManager
        thankYouText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        // Whether accessibility is on decides below when the review request starts.
        AccessibilityManager am = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);

        // Love Dialog: Check to see if device user has reached Love Dialog's max times to be shown.
        if (shouldShowLoveDialog()) {
            // With accessibility enabled the request is posted 2000 ms later; otherwise it starts
            // at once. In both cases handleReviewTask checks isFinishing before showing anything.
            if (am.isEnabled()) {
                // Accessibility is on: post the review request with a delay
                Handler loveDialogHandler = new Handler();
                // The no-argument Handler posts to the looper of the thread running onCreate,
                // which is the main thread.
                loveDialogHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ConfirmationActivity.this.requestReview();
                    }
                }, 2000);
            } else {
                // Accessibility is off: request the review right away
                ConfirmationActivity.this.requestReview();
            }
        }
    }

    @OnClick
    public void onDepartDetailsClick() {
        // The button label follows the recycler: visible turns into hidden with "view details",
        // and anything else turns into visible with "hide details".
        if (departDetailsRecycler.getVisibility() == View.VISIBLE) {
            departViewDetails.setText(R.string.view_details);
            departDetailsRecycler.setVisibility(View.GONE);
        } else {
            departViewDetails.setText(R.string.hide_details);
            departDetailsRecycler.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void onFindARetailerClick() {
        Navigator.openFindARetailer(this);
    }

    @OnClick
    public void onManageMyTripsClick() {
        // Goes to the trips screen with argument 0; the activity stays in place, unlike the back
        // path, which first resets parameters and trackers.
        Navigator.navigate(this, "TripsMain", 0);
    }

    @OnClick
    public void onNotificationSettingsClick() {
        // Opens the system notification settings for this app's package; the prompt is hidden and
        // its dismissal stored right after the launch.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(intent);
        hideNotificationPrompt();
        analytics.trackNotificationSettingsOpened();
    }

    @OnClick
    public void onPrintMySlipClick() {
        // The click does nothing unless the itinerary carries a payslip URL.
        if (StringUtils.isNotEmpty(itinerary.getPrintSlipUrl())) {
            openWebPage(itinerary.getPrintSlipUrl(), "Web - PNM: Print My Payslip");
        }
    }

    @OnClick
    public void onRedirectionCtaClick() {
        // Opens the promo URL in a web view titled with the book_a_trip string; hiding the prompt
        // afterwards stores nothing.
        openWebViewPage(PromoBanner.INSTANCE.getUrl(), "Web - Flix Fare Finder", getString(R.string.book_a_trip));
        hideReturnTripPrompt();
    }

    @OnClick
    public void onReturnDetailsClick() {
        // Same toggle as the departing leg, applied to the return recycler and its button.
        if (returnDetailsRecycler.getVisibility() == View.VISIBLE) {
            returnViewDetails.setText(R.string.view_details);
            returnDetailsRecycler.setVisibility(View.GONE);
        } else {
            returnViewDetails.setText(R.string.hide_details);
            returnDetailsRecycler.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void onReturnTripPromptCloseClick() {
        hideReturnTripPrompt();
    }

    /**
     * Each start selects the drawer item and refreshes the list, then loads cached schedule 0 and
     * processes it only when one exists.
     */
    @Override
    public void onStart() {
        super.onStart();

        setSelectedItem("Book A Trip");
        refreshDrawerList();

        TripSchedule cache = TripStore.loadSchedule(getContext(), 0);
        if (cache != null) {
            TripStore.processSchedule(getContext(), cache);
        }
    }
}
