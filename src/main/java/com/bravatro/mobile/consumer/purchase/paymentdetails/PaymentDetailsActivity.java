/*
 * Runs the payment screen as the view of a PaymentDetailsPresenter: it builds one row per
 * passenger, shows the address, card, ticket and contact fields, and passes widget events to the
 * presenter, which calls back into the show, clear and get methods here. onCreate builds fare
 * models from a copy of the itinerary's passenger list, then creates, attaches and initializes the
 * presenter; onDestroy sets it to null, and most callbacks check for that and return. Field errors
 * are shown one by one, recordErrorFocus keeps only the first, and focusFirstError later scrolls
 * to it and opens the keyboard. The ticket-type and payment-method radios are kept exclusive by
 * hand, and each choice is written to the shared model.
 */
package com.bravatro.mobile.consumer.purchase.paymentdetails;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.bravatro.mobile.consumer.BaseActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.purchase.selectcard.SelectCardDialogFragment;
import com.bravatro.mobile.consumer.widgets.AddressView;
import com.bravatro.mobile.consumer.widgets.CardDetailsView;
import com.bravatro.mobile.consumer.widgets.PhoneNumberEditText;
import com.bravatro.mobile.consumer.widgets.SpinnerDialogTextView;
import com.bravatro.mobile.consumer.widgets.addcard.AddCardDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import navigation.Navigator;
import model.AppParameters;
import location.Passenger;
import payment.Address;
import payment.CreditCard;
import cards.SavedCard;
import session.SessionData;
import passengers.PassengerModel;
import factory.PassengerModelFactory;
import view.PaymentDetailsView;
import paymentinfo.PaymentInfoListener;
import form.CardFormListener;
import ui.DateUtils;
import ui.DialogHelper;
import ui.ErrorViewUtils;
import ui.EuCountryChecker;
import ui.MoneyFormatter;
import ui.RemainingTime;
import ui.SpannableTextHelper;
import ui.StringUtils;

/**
 * Shows fields for entering the user's address and credit card information.
 */
public class PaymentDetailsActivity extends BaseActivity
    implements PaymentDetailsView,
    PaymentInfoListener,
    CardFormListener,
    CardDetailsView.CardDetailsListener,
    SelectCardDialogFragment.CardSelectListener,
    AddCardDialogFragment.CreditCardListener,
    AddressView.AddressListener {

  /**
   * ButterKnife.bind in onCreate injects these views, so they are null until that call and must
   * not be used earlier.
   */
  @BindView(R.id.payment_header_passenger_details) TextView paymentHeaderPassengerDetailsText;
  @BindView(R.id.payment_header_payment_details) TextView headerPaymentDetailsText;
  @BindView(R.id.payment_header_address) TextView headerAddressText;
  @BindView(R.id.payment_header_ticket_options) TextView paymentHeaderTicketOptionsText;
  @BindView(R.id.payment_header_payment_options) TextView paymentHeaderPaymentOptionsText;
  @BindView(R.id.payment_header_find_a_retailer) TextView paymentHeaderFindARetailerText;
  @BindView(R.id.payment_header_contact_detail) TextView paymentHeaderContactDetailsText;
  @BindView(R.id.passengerList) LinearLayout passengerList;
  @BindView(R.id.card_details_view) CardDetailsView cardDetailsView;
  @BindView(R.id.address_view) AddressView addressView;
  @BindView(R.id.address_warning) TextView addressWarningText;
  @BindView(R.id.address_details) TextView addressDetailsText;
  @BindView(R.id.change_address) TextView changeAddressText;

  @BindView(R.id.e_ticket_text) TextView eTicketText;
  @BindView(R.id.print_ticket_text) TextView printAtHomeText;
  @BindView(R.id.collect_at_station_text) TextView collectAtStationText;
  @BindView(R.id.ticket_options_error) TextView ticketOptionsError;

  @BindView(R.id.e_ticket) RadioButton eTicketRadioButton;
  @BindView(R.id.print_at_home) RadioButton printAtHomeRadioButton;
  @BindView(R.id.collect_at_station) RadioButton collectAtStationRadioButton;

  @BindView(R.id.collect_at_station_radio_text) TextView collectAtStationRadioText;
  @BindView(R.id.ticket_options_radiogroup) RadioGroup ticketOptionsRadioGroup;
  @BindView(R.id.e_ticket_label) TextView eTicketLabelText;
  @BindView(R.id.print_at_home_layout) LinearLayout printAtHomeLayout;
  @BindView(R.id.collect_at_station_layout) LinearLayout collectAtStationLayout;

  @BindView(R.id.pickup_password) EditText pickupPasswordEdit;
  /**
   * The layout that wraps the pickup password field; onTicketOptionsCheckedChange shows it only
   * while collect-at-station is checked.
   */
  @BindView(R.id.etPasswordLayout) TextInputLayout etPickupPasswordEdit;
  @BindView(R.id.billable_email) EditText emailEdit;

  @BindView(R.id.confirmation_email_label) TextView confirmEmailText;
  @BindView(R.id.billable_email_error) TextView emailError;

  @BindView(R.id.billable_phone_number) PhoneNumberEditText phoneNumberEdit;

  @BindView(R.id.billable_phone_number_error) TextView phoneError;
  @BindView(R.id.optin_email) CheckBox optionEmailCheckbox;

  @BindView(R.id.error_message) TextView errorMessageText;
  @BindView(R.id.continue_to_checkout) Button nextButton;
  @BindView(R.id.required_fields) TextView requiredFieldsText;

  @BindView(R.id.member_signin) TextView signInMsgText;
  @BindView(R.id.signin_button) LinearLayout signInLayout;

  @BindView(R.id.parent_container) FrameLayout loadingContainer;
  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindView(R.id.payment_options_radiogroup) RadioGroup paymentOptionRadioGroup;
  @BindView(R.id.cash_label) TextView cashLabelText;
  @BindView(R.id.c_card_label) TextView cCardLabelText;
  @BindView(R.id.cash) RadioButton cashRadioButton;
  @BindView(R.id.c_card) RadioButton cCardRadioButton;
  @BindView(R.id.cash_text) TextView cashText;
  @BindView(R.id.find_a_retailer_message) TextView findARetailerMessageText;
  @BindView(R.id.ll_find_a_retailer) LinearLayout layoutFindARetailer;
  @BindView(R.id.bt_find_a_retailer) Button btFindARetailer;
  @BindView(R.id.billable_state) SpinnerDialogTextView stateSpinner;
  @BindView(R.id.stowed_wheelchair_note) TextView stowedWheelchairNote;
  @BindView(R.id.billable_state_region_label) TextView stateOrRegionText;
  @BindView(R.id.find_out_more_link) TextView findOutMoreLink;
  @BindView(R.id.passenger_name_warning) TextView passengerNameWarning;
  @BindView(R.id.wheelchair_selection_infoNote) TextView wheelchairSelectInfotxt;
  @BindView(R.id.wheelchair_select_error) TextView wheelChairSelectError;

  /**
   * True when the chosen country has states. onCountryHasStatesChanged sets it, and showStateError
   * and showStateErrorOrClear use it to choose between the state spinner and the free-text region
   * field.
   */
  private boolean usesStates = true;
  private PaymentDetailsPresenter presenter;
  /**
   * Created the first time showWheelchairErrorDialog runs and reused after that, so its buttons
   * keep the listeners from that first build.
   */
  private AlertDialog errorDialog;

  /**
   * Zero-based index of the passenger row being built. showPassengers sets it to -1 and
   * addPassengerViews adds 1 before each row, so it counts across all groups and indexes
   * getSavedPassengers; for example, 2 adults then 1 child get 0, 1 and 2.
   */
  private int passengerIndex;
  private TextView wheelchairSpinnerError;
  /**
   * The row that addPassengerView inflated most recently; each new row replaces it.
   */
  private View passengerItemView;
  /**
   * Fare models that addPassengerViews takes from the front of the list, so their order must match
   * the adult, child, senior order in which showPassengers builds rows.
   */
  private ArrayList<PassengerModel> passengerModels;
  private ArrayList<TextView> passengerViews;
  /**
   * Debounces name validation: each name edit removes any pending message 0 and posts a new one
   * with a delay, so only the last edit in a burst reaches the presenter.
   */
  private PresenterHandler presenterHandler;
  /**
   * Together with pendingErrorView, holds the first field error recorded since the last
   * focusFirstError; the two are set together and cleared together.
   */
  private View pendingFocusView;
  private View pendingErrorView;

  /**
   * Copies the email opt-in checkbox state into the model. applyTypefaces attaches it, so later
   * setChecked calls that change the state, such as those in setAddressSummary and
   * onCountrySelected, also update the model.
   */
  CompoundButton.OnCheckedChangeListener optionEmailCheckedListener =
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          getModel().setOptionEmail(isChecked);
        }
      };

  /**
   * Dismiss the dialog matching the specified tag.
   */
  private void dismissFragmentByTag(String dialogTag) {
    DialogFragment dialog =
        (DialogFragment) getSupportFragmentManager().findFragmentByTag(dialogTag);

    // Nothing is dismissed when no fragment has that tag or when it is no longer added.
    if (dialog != null && dialog.isAdded()) {
      dialog.dismiss();
    }
  }

  /**
   * Warns that changing passenger names needs a new search. Only the last listener is wired; it
   * resets the passengers and returns to the schedule screen through onChangeNameConfirmed.
   */
  private void showChangePassengerNameWarning() {
    final PaymentDetailsActivity activity = this;
    DialogHelper.showConfirmDialog(this,
        getString(R.string.warning),
        getString(R.string.change_passenger_name_warning),
        getString(R.string.continue_label),
        getString(R.string.search_again), false,
        null, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            activity.onChangeNameConfirmed(dialog, which);
          }
        });
  }

  /**
   * Maps a zero-based passenger position to its row by counting only tagged passenger rows, so
   * section headers are skipped. For example, with one adult and one child, position 1 is the
   * child row even though it is the fourth child of passengerList. Returns null when the position
   * is past the last row.
   */
  private View findPassengerView(int passengerPosition) {
    int position = 0;
    for (int i = 0; i < passengerList.getChildCount(); i++) {
      View childView = passengerList.getChildAt(i);
      if (isPassengerView(childView)) {
        if (position == passengerPosition) {
          return childView;
        } else {
          position++;
        }
      }
    }
    return null;
  }

  /**
   * Builds a readable duration from the current trip's remaining minutes for the cash payment
   * subtext. DateUtils.parseDuration supplies the hours and minutes, a value of 1 takes the
   * singular unit, and the two parts are joined with " and ".
   */
  private String getRemainingTimeText() {
    String remainedTimeText = "";
    int remainingMinutes = getModel().getCurrentTrip().getRemainingMinutes();
    if (remainingMinutes >= 0) {
      RemainingTime remainingTime = DateUtils.parseDuration(String.valueOf(remainingMinutes));
      if (remainingTime.getHours() > 0) {
        if (remainingTime.getHours() == 1) {
          // For example, a RemainingTime of 1 hour and 30 minutes gives "1 hr and 30 minutes", 2
          // hours and 0 minutes gives "2 hrs", and 0 hours and 1 minute gives "1 minute".
          remainedTimeText = remainedTimeText + remainingTime.getHours() + " hr";
        } else {
          remainedTimeText = remainedTimeText + remainingTime.getHours() + " hrs";
        }
      }
      if (remainingTime.getMinutes() > 0) {
        if (remainedTimeText.length() > 0) {
          remainedTimeText = remainedTimeText + " and ";
        }

        if (remainingTime.getMinutes() == 1) {
          remainedTimeText = remainedTimeText + remainingTime.getMinutes() + " minute";
        } else {
          remainedTimeText = remainedTimeText + remainingTime.getMinutes() + " minutes";
        }
      }
    }

    // A negative remaining time, or one with both hours and minutes at 0, leaves the text empty,
    // and the fixed "6 hrs" is returned.
    if (StringUtils.isNotBlank(remainedTimeText)) {
      return remainedTimeText;
    } else {
      return "6 hrs";
    }
  }

  /**
   * Chooses the plural resource from the passenger type; any type other than "Adult" or "Child"
   * gets the senior label. The count is passed twice, once to choose the plural form and once as
   * the format argument, so 2 selects the plural form and fills in 2.
   */
  private String getPassengerCountLabel(String passengerType, int passengerCount) {
    int resourceId;
    if ("Adult".equals(passengerType)) {
      resourceId = R.plurals.passenger_adult_count;
    } else if ("Child".equals(passengerType)) {
      resourceId = R.plurals.passenger_child_count;
    } else {
      resourceId = R.plurals.passenger_senior_count;
    }
    return getResources().getQuantityString(resourceId, passengerCount, passengerCount);
  }

  /**
   * addPassengerView tags passenger rows with "1", "2" or "3". Section headers have no tag, and
   * that is how every row-walking loop here tells the two apart.
   */
  private boolean isPassengerView(View view) {
    return view.getTag() != null
        && ("1".equals(view.getTag()) || "2".equals(view.getTag()) || "3".equals(view.getTag()));
  }

  /**
   * Resets the passengers in the presenter before opening the schedule screen.
   */
  private void onChangeNameConfirmed(DialogInterface dialog, int which) {
    presenter.resetPassengers();
    Navigator.openScreen(this, "ScheduleMain", 1);
  }

  /**
   * Only rows locked by setPassengerNameEditable have this click listener; the clicked view is not
   * used.
   */
  private void onPassengerNameClick(View clickedView) {
    showChangePassengerNameWarning();
  }

  /**
   * Sets the toolbar as the action bar with an up arrow, whose tap reaches onOptionsItemSelected
   * as android.R.id.home. The title is a separate TextView inside the toolbar layout, not the
   * action bar title.
   */
  private void initToolbar() {
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    TextView titleTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
    titleTextView.setText(R.string.payment);
    titleTextView.setTypeface(getGothamMediumTypeface());
    setHeading(titleTextView);
  }

  /**
   * Wires the name fields of one passenger row. One watcher serves both fields, so an edit to
   * either sends the trimmed first and last name together to the presenter for this position.
   */
  private void bindPassengerNameWatchers(final int position, View passengerView) {
    final EditText firstNameEdit = (EditText) passengerView.findViewById(R.id.passengerFirstName);
    final EditText lastNameEdit = (EditText) passengerView.findViewById(R.id.passengerLastName);
    lastNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handling IME_ACTION_NEXT on the last name jumps straight to the cardholder spinner and
        // opens its dialog. Returning true consumes the action; false lets the default next-field
        // behavior run when the spinner is missing.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          // Moves focus to the Payment Information Cardholder spinner and opens its dialog.
          if (cardDetailsView != null
              && cardDetailsView.getCardholderListSpinnerView() != null) {
            cardDetailsView.getCardholderListSpinnerView().requestFocus();
            cardDetailsView.getCardholderListSpinnerView().performClick();
            return true;
          }
        }
        return false;
      }
    });
    TextWatcher textWatcher = new TextWatcher() {
      // Copies the position so that each watcher stays tied to its own row.
      private final int passengerPosition = position;

      @Override
      public void afterTextChanged(Editable s) {

        // Text can still change after onDestroy has set the presenter to null; the watcher then
        // does nothing.
        if (presenter == null) {
          return;
        }

        String firstName = firstNameEdit.getText().toString().trim();
        String lastName = lastNameEdit.getText().toString().trim();
        presenter.updatePassengerName(passengerPosition, firstName, lastName);
        // The delayed revalidation is scheduled only while a saved-card token selection is
        // visible, which is what isCardDetailsValid reports.
        if (isCardDetailsValid()) {
          //We need to consider that the user may be continuously typing into this field, so we delay
          //the validation until a pause in typing occurs.
          presenterHandler.removeMessages(0);
          // For example, three letters typed 100 ms apart each remove and repost message 0, so
          // onValidationTimeout runs once, 400 ms after the last letter.
          presenterHandler.sendEmptyMessageDelayed(0, 400);
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
                                int count) {

      }
    };
    firstNameEdit.addTextChangedListener(textWatcher);
    lastNameEdit.addTextChangedListener(textWatcher);
  }

  /**
   * Sets fonts on the fixed views and passes font sets to the card and address widgets. It also
   * attaches the email opt-in listener, so it must run after ButterKnife.bind.
   */
  private void applyTypefaces() {
    Typeface gothamLight = getGothamLightTypeface();
    Typeface gothamMedium = getGothamMediumTypeface();
    Typeface gothamBold = getGothamBoldTypeface();
    Typeface robotoMedium = getRobotoMediumTypeface();
    Typeface robotoBold = getRobotoBoldTypeface();
    Typeface robotoRegular = getRobotoRegularTypeface();
    paymentHeaderPassengerDetailsText.setTypeface(gothamMedium);
    headerPaymentDetailsText.setTypeface(gothamMedium);
    cardDetailsView.setRobotoBold(robotoBold);
    cardDetailsView.setRobotoMedium(robotoMedium);
    cardDetailsView.setRobotoLight(getRobotoLightTypeface());
    cardDetailsView.setGothamBold(gothamBold);
    cardDetailsView.setGothamMedium(gothamMedium);
    cardDetailsView.setGothamLight(gothamLight);

    headerAddressText.setTypeface(gothamMedium);
    addressWarningText.setTypeface(robotoMedium);
    addressDetailsText.setTypeface(robotoMedium);
    changeAddressText.setTypeface(robotoRegular);
    addressView.applyTypefaces(gothamBold, robotoBold);

    ticketOptionsError.setTypeface(robotoBold);
    paymentHeaderTicketOptionsText.setTypeface(gothamMedium);
    printAtHomeRadioButton.setTypeface(gothamMedium);
    eTicketRadioButton.setTypeface(gothamMedium);
    printAtHomeText.setTypeface(robotoMedium);
    eTicketText.setTypeface(robotoMedium);
    collectAtStationRadioButton.setTypeface(gothamMedium);
    collectAtStationText.setTypeface(robotoMedium);
    pickupPasswordEdit.setTypeface(gothamBold);
    confirmEmailText.setTypeface(robotoMedium);
    emailError.setTypeface(robotoBold);
    emailEdit.setTypeface(gothamBold);
    phoneError.setTypeface(robotoBold);
    phoneNumberEdit.setTypeface(gothamBold);
    optionEmailCheckbox.setTypeface(robotoMedium);
    // The opt-in listener is attached here, so checkbox changes made before this call do not reach
    // the model.
    optionEmailCheckbox.setOnCheckedChangeListener(optionEmailCheckedListener);

    errorMessageText.setTypeface(robotoBold);
    nextButton.setTypeface(gothamBold);
    requiredFieldsText.setTypeface(gothamBold);

    signInMsgText.setTypeface(gothamMedium);
    paymentHeaderPaymentOptionsText.setTypeface(gothamMedium);
    paymentHeaderContactDetailsText.setTypeface(gothamMedium);

    cCardRadioButton.setTypeface(gothamMedium);
    cashRadioButton.setTypeface(gothamMedium);
    cCardLabelText.setTypeface(robotoMedium);
    cashLabelText.setTypeface(robotoMedium);
    cashText.setTypeface(robotoMedium);

    paymentHeaderFindARetailerText.setTypeface(gothamMedium);
    findARetailerMessageText.setTypeface(robotoMedium);
    btFindARetailer.setTypeface(gothamBold);
  }

  /**
   * Opens this screen from another activity, with the AppParameters as an extra.
   * FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing instance of this screen in the
   * task instead of stacking them. returnCode goes only to Navigator.animateIn; the activity is
   * not started for a result.
   */
  public static void start(Activity activity, AppParameters appParameters, int returnCode) {
    Intent intent = new Intent(activity, PaymentDetailsActivity.class);
    intent.putExtra("AppParameters", appParameters);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    activity.startActivity(intent);
    Navigator.animateIn((AppCompatActivity) activity, returnCode);
  }

  /**
   * Keeps only the first focus and error pair reported since the last focusFirstError, so among
   * the errors of one validation pass the first one the presenter raises wins. Later calls are
   * ignored until focusFirstError clears both views.
   */
  private void recordErrorFocus(View focusView, View errorView) {
    if (pendingFocusView == null && pendingErrorView == null) {
      pendingFocusView = focusView;
      pendingErrorView = errorView;
    }
  }

  /**
   * Builds count rows of one passenger type, each taking the next fare model from the front of
   * passengerModels. remove(0) throws IndexOutOfBoundsException when fewer models are left than
   * rows requested.
   */
  private void addPassengerViews(LayoutInflater inflater, String type, int count) {

    passengerViews = new ArrayList<>();

    for (int i = 0; i < count; i++) {
      PassengerModel model = passengerModels.remove(0);
      // Incremented before use so that the first row overall gets index 0, because showPassengers
      // starts it at -1.
      passengerIndex++;
      //Make the first adult's name pre-populate from registration data.
      boolean prePopulate =
          getModel().getSessionData() != null
              && (passengerIndex == 0 || (getModel().getAdultCount() == 0 && i == 0))
              && !model.getType().contains("Child");
      // Names are prefilled from session data for the very first row, or, when no adults are
      // booked, for the first row of each group; child models are excluded. For example, 0 adults,
      // 1 child and 2 seniors prefill only the first senior.
      addPassengerView(inflater, prePopulate, type, model);
    }
  }

  /**
   * Inflates one passenger row, fills in its names and fare, sets up its special-need spinner and
   * adds it to the end of passengerList. The row's tag is the passenger type code that
   * isPassengerView and getPassengers read back.
   */
  private void addPassengerView(LayoutInflater inflater,
                                boolean shouldPrepopulate,
                                String type,
                                PassengerModel model) {

    // Inflated with attachToRoot set to false, so layout params come from passengerList while the
    // row is added explicitly at the end.
    passengerItemView = inflater.inflate(R.layout.payment_passenger_list_item, passengerList, false);
    passengerItemView.setTag(type);

    EditText firstNameEdit = (EditText) passengerItemView.findViewById(R.id.passengerFirstName);
    EditText lastNameEdit = (EditText) passengerItemView.findViewById(R.id.passengerLastName);
    TextView firstNameErrorText = (TextView) passengerItemView.findViewById(R.id.pax_first_name_error);
    TextView lastNameErrorText = (TextView) passengerItemView.findViewById(R.id.pax_last_name_error);
    TextView dollarIcon = (TextView) passengerItemView.findViewById(R.id.dollar_icon);
    TextView totalFare = (TextView) passengerItemView.findViewById(R.id.total_fare);
    TextView totalFareCents = (TextView) passengerItemView.findViewById(R.id.total_fare_decimal);
    wheelchairSpinnerError = (TextView) passengerItemView.findViewById(R.id.wheelchair_spinner_error);
    SpinnerDialogTextView spinnerDialogTextView = (SpinnerDialogTextView) passengerItemView.findViewById(R.id.specialNeed_spinner);
    // Each row starts on the first special-need entry, and the content description repeats the
    // selected item.
    spinnerDialogTextView.setSelection(0);
    spinnerDialogTextView.setContentDescription(String.format(getString(R.string.specialNeed_content_description),
        spinnerDialogTextView.getSelectedItem()));
    spinnerDialogTextView.setOnItemSelectedListener(new SpecialNeedSelectionListener());

    // Every row has the same view IDs, so automatic state saving is turned off. Otherwise, after
    // recreation, the framework could restore one saved text into every row with that ID and
    // override the names chosen below.
    firstNameEdit.setSaveEnabled(false);
    lastNameEdit.setSaveEnabled(false);

    // Names come from, in this order: a saved passenger at this index with a non-blank first name,
    // then session data when shouldPrepopulate is set, then empty fields.
    if (getModel().getSavedPassengers() != null && getModel().getSavedPassengers().get(passengerIndex) != null &&
        StringUtils.isNotBlank(getModel().getSavedPassengers().get(passengerIndex).getFirstName())) {
      Passenger savedPassenger = getModel().getSavedPassengers().get(passengerIndex);
      firstNameEdit.setText(savedPassenger.getFirstName());
      lastNameEdit.setText(savedPassenger.getLastName());

    } else if (shouldPrepopulate) {
      SessionData sessionData = getModel().getSessionData();

      firstNameEdit.setText(sessionData.getFirstName());
      lastNameEdit.setText(sessionData.getLastName());
    } else {
      firstNameEdit.setText("");
      lastNameEdit.setText("");
    }

    // While wheelchair slots remain, the spinner stays clickable. When the maximum equals the
    // number selected, the row is locked to entry 1, its arrow drawable is removed and the shared
    // info note is hidden. When more are selected than the maximum, neither branch runs.
    if (getModel().getWheelchairMax() > getModel().getWheelchairSelected()) {
      spinnerDialogTextView.setClickable(true);
    } else if (getModel().getWheelchairMax() == getModel().getWheelchairSelected()) {
      wheelchairSelectInfotxt.setVisibility(View.GONE);
      spinnerDialogTextView.setSelection(1);
      spinnerDialogTextView.setClickable(false);
      spinnerDialogTextView.setCompoundDrawables(null, null, null, null);
    }

    // The fare is split across a dollars view and a cents view; the cents are formatted through
    // the decimal_cents string.
    totalFare.setText(MoneyFormatter.formatDollars(model.getFare()));
    totalFareCents.setText(getString(R.string.decimal_cents,
        MoneyFormatter.formatCents(model.getFare())));

    firstNameEdit.setTypeface(getGothamBoldTypeface());
    lastNameEdit.setTypeface(getGothamBoldTypeface());
    firstNameErrorText.setTypeface(getRobotoBoldTypeface());
    lastNameErrorText.setTypeface(getRobotoBoldTypeface());
    dollarIcon.setTypeface(getRobotoBoldTypeface());
    totalFare.setTypeface(getRobotoBoldTypeface());
    totalFareCents.setTypeface(getRobotoBoldTypeface());
    passengerList.addView(passengerItemView);
  }

  /**
   * Adds a header with the pluralized count for a passenger group. The divider is hidden for the
   * first group, so it appears only between groups.
   */
  private void addPassengerSectionHeader(LayoutInflater inflater, String type, boolean first, int count) {

    View header = inflater.inflate(R.layout.payment_passenger_section_header, passengerList, false);
    View divider = header.findViewById(R.id.passenger_divider);
    divider.setVisibility(first ? View.GONE : View.VISIBLE);

    TextView sectionNameText = (TextView) header.findViewById(R.id.section_header);
    sectionNameText.setText(getPassengerCountLabel(type, count));
    sectionNameText.setTypeface(getRobotoBoldTypeface());
    passengerList.addView(header);
  }

  /**
   * The address widget calls this when the country changes. Countries with states get formatted
   * phone entry capped at 12 characters; other countries get unformatted entry capped at 15. The
   * label switches between the state and region prompts, and usesStates steers later state error
   * handling.
   */
  @Override
  public void onCountryHasStatesChanged(boolean hasStates) {
    usesStates = hasStates;
    presenter.setPhoneFormatEnabled(hasStates);
    presenter.setStatesAvailable(usesStates);
    phoneNumberEdit.setFormatField(hasStates);
    int maxLength = hasStates ? 12 : 15;
    // The phone field's filters are replaced by this single length filter.
    InputFilter[] editFilters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
    phoneNumberEdit.setFilters(editFilters);
    if (hasStates) {
      stateOrRegionText.setText(R.string.state_prompt);
    } else {
      stateOrRegionText.setText(R.string.region);
    }
  }

  @Override
  public void showErrorMessage(int messageResourceId) {
    ErrorViewUtils.showErrorText(messageResourceId, errorMessageText);
  }

  /**
   * The card is deleted only if the presenter is still attached when the positive button is
   * pressed; the negative button has no listener.
   */
  @Override
  public void confirmDeleteCard() {
    showTwoButtonAlert(null, getString(R.string.delete_card_warn_message),
        R.string.delete_card_warn_positive, R.string.delete_card_warn_negative,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (presenter == null) {
              return;
            }

            presenter.deleteCard();
            dialog.dismiss();
          }

        }, null);
  }

  @Override
  public boolean isPrintAtHomeSelected() {
    return printAtHomeRadioButton.isChecked();
  }

  @Override
  public void clearErrorMessage() {
    ErrorViewUtils.hideErrorView(errorMessageText);
  }

  /**
   * Dismisses the add-card dialog if it is showing; onCreditCardChanged calls this after a card is
   * entered.
   */
  public void showAddCardDialog() {
    dismissFragmentByTag(AddCardDialogFragment.class.getSimpleName());
  }

  @Override
  public int getCardholderCount() {
    return cardDetailsView.getCardholderListSize();
  }

  @Override
  public String getPhoneNumber() {
    return phoneNumberEdit.getText().toString().trim();
  }

  @Override
  public void showTicketOptionsError(int messageResourceId) {
    ErrorViewUtils.showErrorText(messageResourceId, ticketOptionsError);
  }

  /**
   * Shows the message beside the email field and offers the field to recordErrorFocus, which keeps
   * it only if no earlier error is pending.
   */
  @Override
  public void showEmailError(int messageResourceId) {
    ErrorViewUtils.showFieldError(messageResourceId, emailEdit, emailError);
    recordErrorFocus(emailEdit, emailError);
  }


  @Override
  public void showCardNumberError(int messageResourceId) {
    ErrorViewUtils.showFieldError(messageResourceId, cardDetailsView.getCardNumberView(),
        cardDetailsView.getCardNumberErrorView());
    recordErrorFocus(cardDetailsView.getCardNumberView(),
        cardDetailsView.getCardNumberErrorView());
  }

  @Override
  public void onCcvInfoClick() {
    if (presenter == null) {
      return;
    }

    presenter.showCcvInfo();
  }

  @Override
  public void showFirstNameError(int messageResourceId) {
    ErrorViewUtils.showFieldError(messageResourceId,
        cardDetailsView.getFirstNameView(), cardDetailsView.getFirstNameErrorView());
    recordErrorFocus(cardDetailsView.getFirstNameView(),
        cardDetailsView.getFirstNameErrorView());
  }


  @Override
  public void clearDeleteError() {
    TextView deleteErrorView = cardDetailsView.getDeleteErrorView();
    if (deleteErrorView != null) {
      ErrorViewUtils.hideErrorView(deleteErrorView);
    }
  }

  /**
   * Uses the state spinner or the region text field depending on usesStates; the error text view
   * is the same in both cases.
   */
  @Override
  public void showStateError(int messageResourceId) {
    if (usesStates) {
      ErrorViewUtils.showFieldError(messageResourceId, addressView.getStateSpinner(),
          addressView.getStateErrorView());
      recordErrorFocus(addressView.getStateSpinner(),
          addressView.getStateErrorView());
    } else {
      ErrorViewUtils.showFieldError(messageResourceId, addressView.getRegionEditText(),
          addressView.getStateErrorView());
      recordErrorFocus(addressView.getRegionEditText(),
          addressView.getStateErrorView());
    }
  }

  @Override
  public void showDeleteError(int messageResourceId) {
    ErrorViewUtils.showErrorText(messageResourceId, cardDetailsView.getDeleteErrorView());
  }

  @Override
  public int getCardholderPosition2() {
    return cardDetailsView.getCardholderPosition();
  }

  @Override
  public boolean isCollectAtStationSelected() {
    return collectAtStationRadioButton.isChecked();
  }

  /**
   * Opens the in-app web page screen, passing the URL and the analytics tag as the extras key_url
   * and ga_tag.
   */
  @Override
  public void openWebPage(String url, String gaTag) {
    Bundle extras = new Bundle();
    extras.putString("key_url", url);
    extras.putString("ga_tag", gaTag);
    Navigator.openScreen(this, "GeneralWebViewPage", 2, extras);
  }

  @Override
  public void clearCountryError() {
    ErrorViewUtils.clearFieldError(addressView.getCountrySpinner(),
        addressView.getCountryErrorView());
  }

  @Override
  public void setCardholderSelection2(int position) {
    cardDetailsView.setCardholderSelection(position);
  }

  public void showSelectCardDialog() {
    dismissFragmentByTag(SelectCardDialogFragment.class.getSimpleName());
  }

  @Override
  public void showExpireError(int messageResourceId) {
    ErrorViewUtils.showFieldError(messageResourceId,
        cardDetailsView.getExpireMonthYearView(), cardDetailsView.getExpireMonthYearErrorView());
    recordErrorFocus(cardDetailsView.getExpireMonthYearView(),
        cardDetailsView.getExpireMonthYearErrorView());
  }

  @Override
  public void showTokenListError() {
    ErrorViewUtils.clearFieldError(cardDetailsView.getTokenCardLayout(),
        cardDetailsView.getTokenListErrorView());
  }

  /**
   * Clears the last-name error of the passenger row at the given position; a position with no row
   * is ignored.
   */
  @Override
  public void showPassengerLastNameErrorAt(int passengerPosition) {
    View passengerView = findPassengerView(passengerPosition);
    if (passengerView == null) {
      return;
    }
    final EditText lastNameEdit =
            (EditText) passengerView.findViewById(R.id.passengerLastName);
    TextView lastNameErrorText =
            (TextView) passengerView.findViewById(R.id.pax_last_name_error);

    ErrorViewUtils.clearFieldError(lastNameEdit, lastNameErrorText);
  }

  @Override
  public void showReauthError(int messageResourceId) {
    ErrorViewUtils.showErrorText(messageResourceId, cardDetailsView.getReauthErrorView());
  }

  @Override
  public void setCardholderWarningVisible(boolean visible) {
    TextView cardholderWarningView = cardDetailsView.getCardholderWarningView();
    if (cardholderWarningView != null) {
      cardholderWarningView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Resets the ticket options: print-at-home is checked and the other two are unchecked. The
   * collect-at-station label and its descriptions depend on whether the current trip has a collect
   * fee. Layouts for options that should not be shown are hidden here, and nothing in this class
   * shows them again.
   */
  @Override
  public void updateTicketOptions(boolean shouldShowCollectAtStation, boolean shouldShowPrintAtHome) {
    // When this check changes the state, onTicketOptionsCheckedChange runs and writes PrintAtHome
    // to the model before the other two radios are unchecked.
    printAtHomeRadioButton.setChecked(true);
    if (getModel().getCurrentTrip().hasCollectFee()) {
      collectAtStationRadioText.setText(R.string.radio_collect_at_station_paid);
      collectAtStationRadioText.setContentDescription(getString(R.string.radio_collect_at_station_content_description_paid));
      collectAtStationRadioButton.setContentDescription(getString(R.string.radio_collect_at_station_paid));
    } else {
      collectAtStationRadioText.setText(R.string.radio_collect_at_station_free);
      collectAtStationRadioText.setContentDescription(getString(R.string.radio_collect_at_station_content_description_free));
      collectAtStationRadioButton.setContentDescription(getString(R.string.radio_collect_at_station_free));
    }
    eTicketRadioButton.setChecked(false);
    collectAtStationRadioButton.setChecked(false);

    if (!shouldShowCollectAtStation) {
      collectAtStationLayout.setVisibility(View.GONE);
    }

    if (!shouldShowPrintAtHome) {
      printAtHomeLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void setSaveCardVisible(boolean visible) {
    cardDetailsView.setSaveCardVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showLoading() {
    showLoadingViewWithCancel(loadingContainer, null);
  }

  /**
   * Disables the special-need spinner on every passenger row and hides the wheelchair error text.
   */
  @Override
  public void showWheelchairError() {
    showSpecialNeedEnabled(false);
    ErrorViewUtils.hideErrorView(wheelChairSelectError);
  }

  /**
   * Reads every passenger row back into a Passenger object, in row order, which matches the
   * positions findPassengerView uses. The row tag is parsed as the integer passenger type, so "1"
   * becomes 1, and an empty list is returned when there are no rows.
   */
  @Override
  public ArrayList<Passenger> getPassengers() {
    ArrayList<Passenger> passengers = new ArrayList<>();
    if (passengerList.getChildCount() <= 0) {
      return passengers;
    }
    for (int i = 0; i < passengerList.getChildCount(); i++) {
      View childView = passengerList.getChildAt(i);
      if (isPassengerView(childView)) {
        final EditText firstNameEdit =
                (EditText) childView.findViewById(R.id.passengerFirstName);
        final EditText lastNameEdit = (EditText) childView.findViewById(R.id.passengerLastName);
        final SpinnerDialogTextView specialNeedSpinnerDialogTextView = (SpinnerDialogTextView) childView.findViewById(R.id.specialNeed_spinner);
        Passenger passenger = new Passenger();
        passenger.setFirstName(firstNameEdit.getText().toString().trim());
        passenger.setLastName(lastNameEdit.getText().toString().trim());
        passenger.setPassengerType(Integer.parseInt((String) childView.getTag()));
        // A spinner with no selection maps to the literal "No Special Need" without a wheelchair.
        // Otherwise the wheelchair flag is set when the selected text equals "WHEELCHAIR",
        // ignoring case.
        if (specialNeedSpinnerDialogTextView.getSelectedItem() == null) {
          passenger.setSpecialNeed("No Special Need");
          passenger.setWheelchair(false);
        } else {
          passenger.setSpecialNeed(specialNeedSpinnerDialogTextView.getSelectedItem());
          if (specialNeedSpinnerDialogTextView.getSelectedItem().equalsIgnoreCase("WHEELCHAIR")) {
            passenger.setWheelchair(true);
          } else {
            passenger.setWheelchair(false);
          }
        }
        passengers.add(passenger);
      }
    }


    return passengers;
  }

  @Override
  public String getEmail() {
    return emailEdit.getText().toString().trim();
  }


  /**
   * The pickup password shares the ticket options error view, so this message replaces any ticket
   * option error that is showing.
   */
  @Override
  public void showPickupPasswordError(int messageResourceId) {
    ErrorViewUtils.showFieldError(messageResourceId, pickupPasswordEdit, ticketOptionsError);
    recordErrorFocus(pickupPasswordEdit, ticketOptionsError);
  }


  @Override
  public void showPhoneError(int messageResourceId) {
    ErrorViewUtils.showFieldError(messageResourceId, phoneNumberEdit, phoneError);
    recordErrorFocus(phoneNumberEdit, phoneError);
  }


  @Override
  public void showCcvError(int messageResourceId) {
    ErrorViewUtils.showFieldError(messageResourceId,
        cardDetailsView.getCcvView(), cardDetailsView.getCcvErrorView());
    recordErrorFocus(cardDetailsView.getCcvView(),
        cardDetailsView.getCcvErrorView());
  }

  @Override
  public void clearZipError() {
    ErrorViewUtils.clearFieldError(addressView.getZipCodeEditText(), addressView.getZipCodeErrorView());
  }

  @Override
  public String getExpireMonthYear2() {
    return cardDetailsView.getExpireMonthYear();
  }

  @Override
  public void showPassengerLastNameError(int messageResourceId, int passengerPosition) {
    View passengerView = findPassengerView(passengerPosition);
    if (passengerView == null) {
      return;
    }

    final EditText lastNameEdit =
            (EditText) passengerView.findViewById(R.id.passengerLastName);
    final TextView lastNameError =
            (TextView) passengerView.findViewById(R.id.pax_last_name_error);

    ErrorViewUtils.showFieldError(messageResourceId, lastNameEdit, lastNameError);
    recordErrorFocus(lastNameEdit, lastNameError);
  }


  @Override
  public void showCardNumberErrorOnly(int messageResourceId) {
    ErrorViewUtils.showFieldError(messageResourceId, cardDetailsView.getCardNumberView(),
        cardDetailsView.getCardNumberErrorView());
  }


  /**
   * Builds the card from the card widget together with the passengers that
   * getPassengersForCheckout keeps.
   */
  @Override
  public CreditCard buildPaymentInfo() {
    return cardDetailsView.buildCreditCard(getPassengersForCheckout());
  }

  @Override
  public void showCityError(int messageResourceId) {
    ErrorViewUtils.showFieldError(messageResourceId, addressView.getCityEditText(), addressView.getCityErrorView());
    recordErrorFocus(addressView.getCityEditText(), addressView.getCityErrorView());
  }

  @Override
  public String getFirstName2() {
    return cardDetailsView.getFirstName();
  }

  @Override
  public void onTokenListClick() {
    if (presenter == null) {
      return;
    }

    presenter.showTokenList();
  }

  @Override
  public void hideLoading() {
    hideLoading(loadingContainer);
  }

  @Override
  public void showCountryError(int messageResourceId) {
    ErrorViewUtils.showFieldError(messageResourceId, addressView.getCountrySpinner(),
        addressView.getCountryErrorView());
    recordErrorFocus(addressView.getCountrySpinner(), addressView.getCountryErrorView());
  }


  /**
   * Clears the first-name error of the passenger row at the given position; a position with no row
   * is ignored.
   */
  @Override
  public void showPassengerFirstNameErrorAt(int passengerPosition) {
    View passengerView = findPassengerView(passengerPosition);
    if (passengerView == null) {
      return;
    }
    final EditText nameEdit =
            (EditText) passengerView.findViewById(R.id.passengerFirstName);
    TextView nameError =
            (TextView) passengerView.findViewById(R.id.pax_first_name_error);

    ErrorViewUtils.clearFieldError(nameEdit, nameError);

  }

  /**
   * Builds the passenger section in adult, child, senior order; each non-empty group gets a header
   * and its rows, and the first header shown has no divider. Name watchers are bound only after
   * all rows exist, so their positions are final.
   */
  @Override
  public void showPassengers(int numAdults, int numChildren, int numSeniors) {
    passengerIndex = -1;
    LayoutInflater inflater = LayoutInflater.from(this);
    boolean first = true;
    if (numAdults > 0) {
      addPassengerSectionHeader(inflater, "Adult", first, numAdults);
      // Adult rows are tagged "1", child rows "3" and senior rows "2"; getPassengers reports these
      // tags as type codes and bindPassengerNameFields checks them.
      addPassengerViews(inflater, "1", numAdults);
      first = false;
    }
    if (numChildren > 0) {
      addPassengerSectionHeader(inflater, "Child", first, numChildren);
      addPassengerViews(inflater, "3", numChildren);
      first = false;
    }
    if (numSeniors > 0) {
      addPassengerSectionHeader(inflater, "Senior", first, numSeniors);
      addPassengerViews(inflater, "2", numSeniors);
    }

    bindPassengerNameFields();
    loadingContainer.clearFocus();
  }

  /**
   * Shows a saved address as read-only text and hides the editable address widget. The country
   * code is turned into a display name through the parallel country_codes and countries arrays,
   * which must stay in the same order.
   */
  @Override
  public void setAddressSummary(Address address) {
    address.setContext(this);
    addressDetailsText.setText(address.formatForDisplay(this));
    String[] countryCodes = getResources().getStringArray(R.array.country_codes);
    String countryCode = address.getCountryCode();
    int countryIndex = Address.findCountryPosition(countryCodes, countryCode);
    String countryName = getResources().getStringArray(R.array.countries)[countryIndex];

    // For EU countries the email opt-in is shown, checked when the session email is valid, and the
    // presenter is told it is on; elsewhere the checkbox is hidden and the presenter is told it is
    // off.
    if (EuCountryChecker.isEuCountry(this, countryName)) {
      optionEmailCheckbox.setVisibility(View.VISIBLE);
      optionEmailCheckbox.setChecked(SessionData.isValidEmail(getModel().getSessionData().getEmail()));
      presenter.setEmailOptionEnabled(true);
    } else {
      optionEmailCheckbox.setVisibility(View.GONE);
      presenter.setEmailOptionEnabled(false);
    }

    // Country formats 0, 1 and 2 use states and formatted phone numbers; any other format uses a
    // free-text region.
    if (address.getCountryFormat() == 0 || address.getCountryFormat() == 1 || address.getCountryFormat() == 2) {
      phoneNumberEdit.setFormatField(true);
      addressView.setCountryHasStates(true);
      presenter.setStatesAvailable(true);
    } else {
      phoneNumberEdit.setFormatField(false);
      addressView.setCountryHasStates(false);
      presenter.setStatesAvailable(false);
    }

    addressView.setVisibility(View.GONE);
    addressWarningText.setVisibility(View.VISIBLE);
    addressDetailsText.setVisibility(View.VISIBLE);
    changeAddressText.setVisibility(View.VISIBLE);
  }

  @Override
  public void clearCcvError() {
    ErrorViewUtils.clearFieldError(cardDetailsView.getCcvView(), cardDetailsView.getCcvErrorView());
  }

  @Override
  public void clearReauthError() {
    TextView reauthErrorView = cardDetailsView.getReauthErrorView();
    if (reauthErrorView != null) {
      ErrorViewUtils.hideErrorView(reauthErrorView);
    }
  }

  @Override
  public int getCountryPosition2() {
    return addressView.getCountryPosition();
  }

  /**
   * Collects the passenger rows in display order and skips headers, so an index into the result
   * matches the positions the presenter uses, for example in disableSpecialNeed.
   */
  public ArrayList<View> getPassengerViews() {
    ArrayList<View> views = new ArrayList<>();
    if (passengerList.getChildCount() <= 0) {
      return views;
    }
    for (int i = 0; i < passengerList.getChildCount(); i++) {
      View childView = passengerList.getChildAt(i);
      if (isPassengerView(childView)) {
        views.add(childView);
      }
    }
    return views;
  }

  @Override
  public void clearAddress1Error() {
    ErrorViewUtils.clearFieldError(addressView.getAddress1EditText(),
        addressView.getAddress1ErrorView());
  }


  @Override
  public void showPassengerFirstNameError(int messageResourceId, int passengerPosition) {
    View passengerView = findPassengerView(passengerPosition);
    if (passengerView == null) {
      return;
    }

    final EditText nameEdit =
            (EditText) passengerView.findViewById(R.id.passengerFirstName);
    TextView nameError =
            (TextView) passengerView.findViewById(R.id.pax_first_name_error);

    ErrorViewUtils.showFieldError(messageResourceId, nameEdit, nameError);
    recordErrorFocus(nameEdit, nameError);

  }

  /**
   * Skipped while the activity is finishing, so a closing screen opens nothing.
   */
  @Override
  public void navigateToPaymentSummary(int screenForResult) {
    if (!isFinishing()) {
      Navigator.openScreen(this, "PaymentSummary", screenForResult);
    }
  }

  @Override
  public boolean isEmailOptionChecked() {
    return optionEmailCheckbox.isChecked();
  }

  /**
   * Brings the first recorded error into view and gives its field focus with the soft keyboard.
   * requestChildFocus on the error's parent lets an enclosing scroll container scroll it into
   * view, and the focus request is posted so that it runs after the current layout pass. Both
   * pending views are then cleared so the next validation pass starts fresh; with nothing
   * recorded, nothing happens.
   */
  @Override
  public void focusFirstError() {
    if (pendingFocusView == null || pendingErrorView == null) {
      return;
    }

    final View focusView = pendingFocusView;
    pendingErrorView.getParent().requestChildFocus(pendingErrorView, pendingErrorView);
    focusView.post(new Runnable() {
      @Override
      public void run() {
        focusView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(focusView, 0);
      }
    });
    pendingFocusView = null;
    pendingErrorView = null;
  }

  @Override
  public void clearConfirmPasswordError() {
    ErrorViewUtils.clearFieldError(cardDetailsView.getConfirmPasswordView(),
        cardDetailsView.getConfirmPasswordErrorView());
  }


  @Override
  public void showZipError(int messageResourceId) {
    ErrorViewUtils.showFieldError(messageResourceId, addressView.getZipCodeEditText(), addressView.getZipCodeErrorView());
    recordErrorFocus(addressView.getZipCodeEditText(), addressView.getZipCodeErrorView());

  }

  /**
   * Checks the credit card option, then calls the click handler, which sets the model's method and
   * the default ticket, and the checked-change handler, which shows the card sections. Calling the
   * click handler directly is needed because setChecked does not trigger onClick.
   */
  @Override
  public void selectCreditCard() {
    cCardRadioButton.setChecked(true);
    onCreditCardClick();
    onPaymentOptionsCheckedChange();
  }

  @Override
  public void showDeleteSuccess(String cardholder) {
    showAlert(
        null,
        getString(R.string.delete_card_success_message, cardholder),
        null,
        true);
  }

  /**
   * True while the saved-card token selection is visible; name edits schedule revalidation only in
   * that state.
   */
  @Override
  public boolean isCardDetailsValid() {
    return cardDetailsView.isTokenSelectionVisible();
  }


  @Override
  public void onConfirmClick() {
    if (presenter == null) {
      return;
    }

    presenter.confirmPayment(cardDetailsView.getPassword());
  }

  @Override
  public void clearCityError() {
    ErrorViewUtils.clearFieldError(addressView.getCityEditText(), addressView.getCityErrorView());

  }

  @Override
  public String getCardNumber2() {
    return cardDetailsView.getCardNumber();
  }

  /**
   * Switches to the editable address widget and fills it in. An empty or null country code selects
   * index 0, while a code missing from country_codes leaves the country unchanged. A state index
   * of 0 or more selects that spinner entry; otherwise the region name is written unless it is
   * "NONE".
   */
  @Override
  public void setAddressFields(Address address) {
    addressView.setVisibility(View.VISIBLE);
    addressWarningText.setVisibility(View.GONE);
    addressDetailsText.setVisibility(View.GONE);
    changeAddressText.setVisibility(View.GONE);

    address.setContext(this);
    addressView.setAddress1(address.getAddress1().trim());
    addressView.setAddress2(address.getAddress2().trim());
    addressView.setCity(address.getCity().trim());
    if (address.getCountryCode() != null && address.getCountryCode().length() > 0) {
      String[] countryCodes = getResources().getStringArray(R.array.country_codes);
      int countryIndex = Address.findCountryIndex(countryCodes, address.getCountryCode());
      if (countryIndex >= 0) {
        addressView.setCountry(countryIndex);
        addressView.updateForCountry(countryIndex);
      }
    } else {
      addressView.setCountry(0);
      addressView.updateForCountry(0);
    }

    if (address.getStateIndex() >= 0) {
      addressView.setState(address.getStateIndex());
    } else if (!address.getRegionName().equals("NONE")) {
      addressView.getRegionEditText().setText(address.getRegionName());
    }
    addressView.setZipCode(address.getZipCode().trim());
  }

  /**
   * Offers to continue with the new fare or to change the search. Prices are inserted with
   * String.valueOf, so 12.5 shows as "12.5" with no currency formatting. Neither button does
   * anything once the activity is finishing.
   */
  @Override
  public void showFareConflict(double originalPrice, double newPrice) {
    String message =
        getString(R.string.fare_conflict_information,
            String.valueOf(originalPrice), String.valueOf(newPrice));
    DialogInterface.OnClickListener positiveClick = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (!isFinishing()) {
          dialog.dismiss();
          Navigator.openScreen(PaymentDetailsActivity.this, "PaymentSummaryFragment", 0);
        }
      }
    };

    DialogInterface.OnClickListener negativeClick = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (!isFinishing()) {
          dialog.dismiss();
          Navigator.openScreen(PaymentDetailsActivity.this, "ScheduleMain", 1);
        }
      }
    };

    showTwoButtonAlert(
        getString(R.string.information),
        message,
        R.string.continue_purchase,
        R.string.modift_search,
        positiveClick, negativeClick);


  }

  @Override
  public void clearLastNameError() {
    ErrorViewUtils.clearFieldError(cardDetailsView.getLastNameView(),
        cardDetailsView.getLastNameErrorView());
  }


  /**
   * Enables the special-need spinner on every row whose selection is not "Wheelchair" (a
   * case-sensitive match), then shows the wheelchair error; showWheelchairRequiredError enables
   * the opposite set of rows.
   */
  @Override
  public void showNonWheelchairSelectError(int messageResourceId) {
    for (View childView : getPassengerViews()) {
      final SpinnerDialogTextView specialNeedSpinnerDialogTextView =
              (SpinnerDialogTextView) childView.findViewById(R.id.specialNeed_spinner);
      if (!specialNeedSpinnerDialogTextView.getSelectedItem().equals("Wheelchair")) {
        ErrorViewUtils.setViewEnabled(true, specialNeedSpinnerDialogTextView);
      }
    }
    showWheelchairSelectError(messageResourceId);
  }

  /**
   * Fills in the email and phone. The full-number listener is installed before the phone text is
   * set, so it is already in place for that write; when the number is complete it performs a click
   * on the email field.
   */
  @Override
  public void populateContactDetails(String email, String phone) {
    emailEdit.setText(email);
    phoneNumberEdit.setOnFullPhoneNumberFieldListener(new PhoneNumberEditText.FullPhoneNumberListener() {
      @Override
      public void onFilled() {
        emailEdit.performClick();
      }
    });
    phoneNumberEdit.setText(MoneyFormatter.formatPhone(phone));
  }

  /**
   * Keeps the passengers from the rows that are not primary and whose type is neither 3 nor 6.
   */
  @Override
  public ArrayList<Passenger> getPassengersForCheckout() {
    ArrayList<Passenger> passengers = getPassengers();
    ArrayList<Passenger> passengersForCheckout = new ArrayList<>();
    for (Passenger passenger : passengers) {
      if (!passenger.isPrimary() &&
          (passenger.getType() != 3 &&
              passenger.getType() != 6)) {
        passengersForCheckout.add(passenger);
      }
    }
    return passengersForCheckout;
  }

  @Override
  public void setStowedWheelchairNoteVisible(boolean visible) {
    if (visible) {
      stowedWheelchairNote.setVisibility(View.VISIBLE);
    } else {
      stowedWheelchairNote.setVisibility(View.GONE);
    }
  }


  @Override
  public void onPaymentInfoReady(CreditCard paymentInfo) {

  }

  /**
   * Handles a card entered in the add-card dialog: the dialog is dismissed, the presenter receives
   * the card and the keyboard is hidden. Nothing happens after onDestroy has set the presenter to
   * null.
   */
  @Override
  public void onCreditCardChanged(CreditCard paymentInfo) {
    if (presenter == null) {
      return;
    }

    showAddCardDialog();
    presenter.selectPaymentInfo(paymentInfo);
    //Hide the soft-keyboard from the currently focused field.
    MoneyFormatter.dismissKeyboard(this);

  }

  @Override
  public void resetAddress() {
    addressView.selectUnitedStates();
  }

  /**
   * The only listener dismisses the dialog and returns to the schedule screen, unless the activity
   * is already finishing.
   */
  @Override
  public void showSessionTimeout() {

    DialogInterface.OnClickListener positiveClick = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (!isFinishing()) {
          dialog.dismiss();
          Navigator.openScreen(PaymentDetailsActivity.this, "ScheduleMain", 1);
        }
      }
    };

    showResourceAlert(0, R.string.session_time_out_msg, positiveClick, false);
  }

  @Override
  public void setCardholderEntries2(CharSequence[] entries) {
    cardDetailsView.setCardholderEntries(entries);
  }

  /**
   * Handles a saved card picked in the selection dialog: the dialog is dismissed, the presenter
   * selects the card by id and the keyboard is hidden.
   */
  @Override
  public void onCardSelected(String cardId) {

    if (presenter == null) {
      return;
    }

    showSelectCardDialog();
    presenter.selectCard(cardId);
    //Hide the soft-keyboard from the currently focused field.
    MoneyFormatter.dismissKeyboard(this);
  }

  @Override
  public String getCity2() {
    return addressView.getCity();
  }

  @Override
  public void setCardholderWarning2Visible(boolean visible) {
    TextView cardholderWarning2View = cardDetailsView.getCardholderWarningView2();
    if (cardholderWarning2View != null) {
      cardholderWarning2View.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Checking e-ticket unchecks the other two options. Passing false unchecks the e-ticket radio
   * and hides it and its label; onTicketOptionsCheckedChange makes the radio visible again
   * whenever it is checked.
   */
  @Override
  public void setETicketSelected(boolean selected) {
    eTicketRadioButton.setChecked(selected);
    if (selected) {
      printAtHomeRadioButton.setChecked(false);
      collectAtStationRadioButton.setChecked(false);
    }
    if (!selected) {
      eTicketRadioButton.setVisibility(View.GONE);
      eTicketLabelText.setVisibility(View.GONE);
    }
  }

  @Override
  public void clearPhoneError() {
    ErrorViewUtils.clearFieldError(phoneNumberEdit, phoneError);
  }

  @Override
  public void clearTicketOptionsError() {
    ErrorViewUtils.hideErrorView(ticketOptionsError);
  }


  @Override
  public void showDialogError(int titleResourceId, int messageResourceId) {
    showResourceAlert(titleResourceId, messageResourceId, null, true);
  }


  @Override
  public boolean isCardInfoComplete() {
    return cardDetailsView.isCardInputVisible();
  }

  @Override
  public void showTokenCardError(int messageResourceId) {
    ErrorViewUtils.showFieldError(messageResourceId, cardDetailsView.getTokenCardLayout(),
        cardDetailsView.getTokenListErrorView());
  }


  @Override
  public Address getAddress2() {
    return addressView.getAddress();
  }


  @Override
  public void showAddress1Error(int messageResourceId) {
    ErrorViewUtils.showFieldError(messageResourceId,
        addressView.getAddress1EditText(), addressView.getAddress1ErrorView());
    recordErrorFocus(addressView.getAddress1EditText(),
        addressView.getAddress1ErrorView());
  }

  @Override
  public String getPickupPassword() {
    return pickupPasswordEdit.getText().toString().trim();
  }

  /**
   * Disables the given view and hides the shared wheelchair error text.
   */
  public void hideErrorForWheelchair(View errorView) {
    ErrorViewUtils.setViewEnabled(false, errorView);
    ErrorViewUtils.hideErrorView(wheelChairSelectError);
  }

  @Override
  public void onSomeoneElseSelected(boolean isSomeoneElse) {
    presenter.setSomeoneElse(isSomeoneElse);
  }

  /**
   * Shows the chosen saved card: token selection becomes visible, and manual card input and the
   * session warning are hidden. showSessionWarning and showCardInputLayout switch these three
   * layouts in the other combinations.
   */
  @Override
  public void onCardItemSelected(SavedCard card) {
    cardDetailsView.setTokenSelectionLayoutVisibility(View.VISIBLE);
    cardDetailsView.setCardInputLayoutVisibility(View.GONE);
    cardDetailsView.setSessionWarningLayoutVisibility(View.GONE);
    cardDetailsView.setCardItem(card);
  }


  @Override
  public void onNameChanged() {

  }

  /**
   * Notifies the presenter when a delayed message arrives, holding the presenter weakly.
   */
  private static class PresenterHandler extends Handler {

    /**
     * Held weakly, so a delayed message still in the queue does not keep the presenter reachable
     * after the activity has dropped it.
     */
    private final WeakReference<PaymentDetailsPresenter> presenterRef;

    public PresenterHandler(PaymentDetailsPresenter presenter) {
      presenterRef = new WeakReference<>(presenter);
    }

    /**
     * Every message that arrives triggers onValidationTimeout; the message's what value is not
     * checked.
     */
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      PaymentDetailsPresenter presenter = presenterRef.get();
      if (presenter != null) {
        presenter.onValidationTimeout();
      }
    }
  }

  @Override
  public void clearPickupPasswordError() {
    // Clears the error through the shared ticket options error view, which also hides any ticket
    // option error shown there.
    ErrorViewUtils.clearFieldError(pickupPasswordEdit, ticketOptionsError);
  }


  @Override
  public void showSessionWarning() {
    cardDetailsView.setSessionWarningLayoutVisibility(View.VISIBLE);
    cardDetailsView.setTokenSelectionLayoutVisibility(View.GONE);
    cardDetailsView.setCardInputLayoutVisibility(View.VISIBLE);
  }

  @Override
  public void resetCardDetails() {
    cardDetailsView.refreshCardholderList();
  }

  /**
   * Hides the info note and shows the error text; passengerNameWarning is recorded as the focus
   * target, not a spinner.
   */
  public void showWheelchairSelectError(int messageResourceId) {
    wheelchairSelectInfotxt.setVisibility(View.GONE);
    ErrorViewUtils.showErrorText(messageResourceId, wheelChairSelectError);
    recordErrorFocus(passengerNameWarning, wheelChairSelectError);

  }

  @Override
  public boolean isAddressVisible() {
    return addressView.getVisibility() == View.VISIBLE;
  }

  @Override
  public void showLastNameError(int messageResourceId) {
    ErrorViewUtils.showFieldError(messageResourceId, cardDetailsView.getLastNameView(),
        cardDetailsView.getLastNameErrorView());
    recordErrorFocus(cardDetailsView.getLastNameView(),
        cardDetailsView.getLastNameErrorView());
  }

  @Override
  public boolean isDeleteAllowed() {
    return false; //Is not allowed on the payment screen.
  }

  /**
   * Back opens the itinerary screen through Navigator and does not call the default
   * implementation, so the activity is not finished here.
   */
  @Override
  public void onBackPressed() {
    Navigator.openScreen(this, "ConfirmItineraryPageBack", 1);
  }

  /**
   * Attaches name watchers to every passenger row except those tagged "3".
   */
  public void bindPassengerNameFields() {
    // Rows tagged "3", which showPassengers builds for children, get no watchers but still count
    // toward positions, so the position passed along matches findPassengerView.
    int passengerPosition = 0;
    for (int i = 0; i < passengerList.getChildCount(); i++) {
      View childView = passengerList.getChildAt(i);
      if (isPassengerView(childView)) {
        if (!"3".equals(childView.getTag())) {
          bindPassengerNameWatchers(passengerPosition, childView);
        }
        passengerPosition++;
      }
    }
  }

  @Override
  public void openSignIn() {
    Bundle extras = new Bundle();
    extras.putBoolean("isFromPaymentDetail", true);
    Navigator.openScreen(this, "SignInPage", 0, extras);
  }

  /**
   * The builder is rebuilt on every call, but only the first build becomes errorDialog, and later
   * calls show that same dialog again. The positive button dismisses it; the negative button
   * returns to the schedule screen.
   */
  @Override
  public void showWheelchairErrorDialog() {
    final AlertDialog.Builder dialogBuilder =
            new AlertDialog.Builder(this, R.style.SplashDialogStyle);
    dialogBuilder.setMessage(R.string.wheelchair_select_error)
            .setPositiveButton(R.string.oky_button, new DialogInterface
                    .OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                errorDialog.dismiss();
              }
            }).setNegativeButton(R.string.back_book_trip_button, new DialogInterface
            .OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        Navigator.openScreen(PaymentDetailsActivity.this, "ScheduleMain", 1);
      }
    });

    if (errorDialog == null) {
      errorDialog = dialogBuilder.create();
    }
    errorDialog.show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment_details);

    getComponentProvider().inject(this);

    // Binds the annotated views and click handlers; every view access below depends on this call.
    ButterKnife.bind(this);

    // The itinerary's passenger list is cloned first, so consuming models from passengerModels
    // leaves that list untouched; clone copies the list, not the Passenger objects.
    passengerModels = PassengerModelFactory.createPassengerModels(getModel(),
            (ArrayList) getModel().getItinerary().getPassengerList().clone());

    initToolbar();
    applyTypefaces();

    // Sets the wheelchair note from the model before the presenter initializes.
    showWheelchairInfoFromModel();

    cardDetailsView.setOnCardDetailsListener(this);

    // The presenter is attached before initialize, so its first callbacks reach this view; the
    // handler is built from it to debounce name edits.
    presenter = new PaymentDetailsPresenter(getApplicationContext(),
            getModel());

    presenter.attachView(this);
    presenterHandler = new PresenterHandler(presenter);

    addressView.setListener(this);

    // A non-null savedInstanceState means the activity is being recreated, and the presenter is
    // told so.
    boolean isConfigChange = savedInstanceState != null;
    presenter.initialize(isConfigChange);

    // The span calls the presenter, but setMovementMethod(null) below stops the text view from
    // dispatching span clicks, so taps reach the @OnClick handler onFindOutMoreLinkClick, which
    // makes the same call.
    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View textView) {
        presenter.showFindOutMore();
      }
    };

    SpannableTextHelper.addLink(getContext(), findOutMoreLink,
        getString(R.string.find_out_more_link), getString(R.string.find_out_more), true, clickableSpan);
    findOutMoreLink.setFocusable(true);
    findOutMoreLink.setMovementMethod(null);

    analytics.trackScreen("Payment Billing");
    analytics.flush();

    setHeading(paymentHeaderPassengerDetailsText);
    setHeading(paymentHeaderPaymentOptionsText);
    setHeading(paymentHeaderFindARetailerText);
    setHeading(headerPaymentDetailsText);
    setHeading(headerAddressText);
    setHeading(paymentHeaderTicketOptionsText);
    setHeading(paymentHeaderContactDetailsText);

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_booking, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The presenter is detached and set to null, so callbacks that check for null afterwards
    // return without acting.
    presenter.detachView();
    presenter = null;
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Dismisses any dialog fragment that was restored with the activity, so none is left over
    // after recreation.
    DialogFragment dialog = Navigator.findCurrentDialog(this);
    if (dialog != null && dialog.isAdded()) {
      dialog.dismiss();
    }
  }

  @OnClick(R.id.continue_to_checkout)
  public void onContinueClick() {
    if (presenter == null) {
      return;
    }

    // Hides the keyboard, then lets the presenter validate the form and continue to the summary.
    MoneyFormatter.dismissKeyboard(this);
    presenter.continueToSummary();
  }

  @OnClick(R.id.change_address)
  public void onChangeAddressClick() {
    if (presenter == null) {
      return;
    }

    presenter.changeAddress();
  }

  @OnClick(R.id.bt_find_a_retailer)
  public void onFindARetailerClick() {
    Navigator.openFindRetailer(this);
  }

  @OnClick(R.id.find_out_more_link)
  public void onFindOutMoreLinkClick() {
    presenter.showFindOutMore();
  }

  /**
   * Handles Up and the edit-trip item here; every other item goes to the superclass.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    if (item.getItemId() == R.id.action_edit_trip) {
      Navigator.openScreen(PaymentDetailsActivity.this, "ScheduleMain", 1);
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Runs whenever one of the three ticket radios changes state. Each checked option shows its
   * description and writes its ticket type to the model, in e-ticket, print-at-home, collect
   * order, so if several are checked the last one wins. When collect-at-station is not checked,
   * the pickup password is hidden and emptied.
   */
  @OnCheckedChanged({R.id.e_ticket, R.id.print_at_home,
      R.id.collect_at_station})
  public void onTicketOptionsCheckedChange() {

    if (eTicketRadioButton.isChecked()) {
      eTicketRadioButton.setVisibility(View.VISIBLE);
      eTicketText.setVisibility(View.VISIBLE);
      getModel().setTicketType("ETicket");
    } else {
      eTicketText.setVisibility(View.GONE);
    }

    if (printAtHomeRadioButton.isChecked()) {
      printAtHomeText.setVisibility(View.VISIBLE);
      getModel().setTicketType("PrintAtHome");
    } else {
      printAtHomeText.setVisibility(View.GONE);
    }


    if (collectAtStationRadioButton.isChecked()) {
      collectAtStationText.setVisibility(View.VISIBLE);
      etPickupPasswordEdit.setVisibility(View.VISIBLE);
      getModel().setTicketType("WillCall");
    } else {
      collectAtStationText.setVisibility(View.GONE);
      etPickupPasswordEdit.setVisibility(View.GONE);
      pickupPasswordEdit.setText("");
    }
  }

  /**
   * Credit card shows the card and ticket-option sections and tells the presenter; cash hides
   * those and the address views, shows the retailer section and clears any ticket option error. If
   * neither radio is checked, nothing changes.
   */
  @OnCheckedChanged({R.id.cash, R.id.c_card})
  public void onPaymentOptionsCheckedChange() {

    if (cCardRadioButton.isChecked()) {
      cashText.setVisibility(View.GONE);

      headerPaymentDetailsText.setVisibility(View.VISIBLE);
      cardDetailsView.setVisibility(View.VISIBLE);
      presenter.onCreditCardSelected();

      paymentHeaderTicketOptionsText.setVisibility(View.VISIBLE);
      ticketOptionsRadioGroup.setVisibility(View.VISIBLE);

      layoutFindARetailer.setVisibility(View.GONE);
    }

    if (cashRadioButton.isChecked()) {
      cashText.setVisibility(View.VISIBLE);

      headerPaymentDetailsText.setVisibility(View.GONE);
      cardDetailsView.setVisibility(View.GONE);
      headerAddressText.setVisibility(View.GONE);
      addressView.setVisibility(View.GONE);
      addressDetailsText.setVisibility(View.GONE);
      changeAddressText.setVisibility(View.GONE);
      addressWarningText.setVisibility(View.GONE);
      paymentHeaderTicketOptionsText.setVisibility(View.GONE);
      ticketOptionsRadioGroup.setVisibility(View.GONE);

      layoutFindARetailer.setVisibility(View.VISIBLE);
      this.clearTicketOptionsError();
    }
  }


  /**
   * Each ticket radio's click unchecks the other two, which keeps the three options exclusive by
   * hand.
   */
  @OnClick(R.id.collect_at_station)
  public void onWillCollectClick() {
    eTicketRadioButton.setChecked(false);
    printAtHomeRadioButton.setChecked(false);
  }

  @OnClick(R.id.print_at_home)
  public void onPrintAtHomeClick() {
    eTicketRadioButton.setChecked(false);
    collectAtStationRadioButton.setChecked(false);
  }

  @OnClick(R.id.e_ticket)
  public void onETicketClick() {
    printAtHomeRadioButton.setChecked(false);
    collectAtStationRadioButton.setChecked(false);
  }

  @OnClick(R.id.member_signin)
  public void signInTap() {
    if (presenter != null) {
      presenter.signIn();
    }
  }

  /**
   * Choosing card unchecks cash, stores CreditCard and unchecks collect-at-station. The default
   * ticket is e-ticket when payment settings are enabled or the trip offers e-tickets, and
   * print-at-home otherwise.
   */
  @OnClick(R.id.c_card)
  public void onCreditCardClick() {
    cashRadioButton.setChecked(false);
    getModel().setPaymentMethod("CreditCard");

    collectAtStationRadioButton.setChecked(false);

    if (getModel().getPaymentSettings().isEnabled() || getModel().getCurrentTrip().isETicketAvailable()) {
      eTicketRadioButton.setChecked(true);
      printAtHomeRadioButton.setChecked(false);
    } else {
      eTicketRadioButton.setChecked(false);
      printAtHomeRadioButton.setChecked(true);
    }
  }

  /**
   * Choosing cash unchecks card, stores PayNearMe and checks print-at-home as the only ticket
   * option.
   */
  @OnClick(R.id.cash)
  public void onCashClick() {
    cCardRadioButton.setChecked(false);
    getModel().setPaymentMethod("PayNearMe");

    collectAtStationRadioButton.setChecked(false);
    eTicketRadioButton.setChecked(false);
    printAtHomeRadioButton.setChecked(true);
  }

  @Override
  public void onAddNewCardClick() {
    if (presenter == null) {
      return;
    }

    presenter.addNewCard();
  }

  @Override
  public void onDeleteCardClick() {
    if (presenter == null) {
      return;
    }

    presenter.deleteSelectedCard();
  }

  /**
   * Opening is skipped while a dialog is already showing, so repeated taps do not stack selectors.
   */
  @Override
  public void openCardSelection(ArrayList<SavedCard> cards, String selectedTokenId) {
    if (!Navigator.isDialogShowing(this)) {
      Navigator.openCardSelector(this, cards, selectedTokenId);
    }
  }

  /**
   * Opening is skipped while a dialog is showing, which keeps the summary from opening twice.
   */
  @Override
  public void openPaymentSummaryFor(ArrayList<Passenger> passengers,
                                    CreditCard paymentInfo,
                                    boolean cvvOnly) {
    if (!Navigator.isDialogShowing(this)) {
      Navigator.openPaymentSummary(this, passengers, paymentInfo, cvvOnly, getModel());
    }
  }

  /**
   * Only the phone formatting follows this flag; the length filter is set in
   * onCountryHasStatesChanged.
   */
  @Override
  public void onStatesAvailable(boolean statesAvailable) {
    phoneNumberEdit.setFormatField(statesAvailable);
  }

  /**
   * When a country is selected, the opt-in checkbox is shown unchecked; unlike setAddressSummary,
   * it is not prefilled from the session email.
   */
  @Override
  public void onCountrySelected(boolean selected) {
    if (selected) {
      optionEmailCheckbox.setVisibility(View.VISIBLE);
      optionEmailCheckbox.setChecked(false);
      presenter.setEmailOptionEnabled(true);
    } else {
      optionEmailCheckbox.setVisibility(View.GONE);
      presenter.setEmailOptionEnabled(false);
    }
  }

  /**
   * Shows the payment options and checks the radio that matches the method stored in the model;
   * any other stored method changes neither radio. The cash subtext comes from remote config.
   */
  @Override
  public void setPaymentOptionsVisible(boolean visible) {
    if (visible) {
      paymentHeaderPaymentOptionsText.setVisibility(View.VISIBLE);
      paymentOptionRadioGroup.setVisibility(View.VISIBLE);

      if (getModel().getPaymentMethod().equals("PayNearMe")) {
        cashRadioButton.setChecked(true);
        layoutFindARetailer.setVisibility(View.VISIBLE);
      } else if (getModel().getPaymentMethod().equals("CreditCard")) {
        cCardRadioButton.setChecked(true);
        layoutFindARetailer.setVisibility(View.GONE);
      }
      String cashOptionSubText = FirebaseRemoteConfig.getInstance()
          .getString("PNM_Cash_Payment_Option_Subtext");

      // For example, a config value of "Pay within <PLACEHOLDER_REMAINED_TIME>" with
      // getRemainingTimeText returning "2 hrs" becomes "Pay within 2 hrs". A blank value empties
      // and hides the cash text.
      if (StringUtils.isNotBlank(cashOptionSubText)) {
        String displayCashSubtext = cashOptionSubText.replace("<PLACEHOLDER_REMAINED_TIME>", getRemainingTimeText());
        cashText.setText(displayCashSubtext);
      } else {
        cashText.setText("");
        cashText.setVisibility(View.GONE);
      }
    } else {
      paymentHeaderPaymentOptionsText.setVisibility(View.GONE);
      paymentOptionRadioGroup.setVisibility(View.GONE);
      layoutFindARetailer.setVisibility(View.GONE);
    }
  }

  /**
   * Reacts to a special-need choice in any row: it gathers the current selection of every
   * passenger row, in order, and passes that list and the changed row's selection to the
   * presenter, then updates that row's content description.
   */
  private class SpecialNeedSelectionListener implements SpinnerDialogTextView.OnItemSelectedListener {

    @Override
    public void onItemSelected(View view, final int position) {

      final ArrayList<String> specialNeeds = new ArrayList<>();

      for (View childView : getPassengerViews()) {
        final SpinnerDialogTextView specialNeedSpinnerDialogTextView =
                (SpinnerDialogTextView) childView.findViewById(R.id.specialNeed_spinner);
        specialNeeds.add(specialNeedSpinnerDialogTextView.getSelectedItem());
      }
      // The spinner is looked up in the view passed in; findViewById returns the view itself when
      // its ID matches.
      SpinnerDialogTextView childSpecialNeedSpinnerDialogTextView =
              (SpinnerDialogTextView) view.findViewById(R.id.specialNeed_spinner);
      presenter.onSpecialNeedsChanged(
              specialNeeds, childSpecialNeedSpinnerDialogTextView.getSelectedItem());

      childSpecialNeedSpinnerDialogTextView.setContentDescription(String.format(
              getString(R.string.specialNeed_content_description),
              childSpecialNeedSpinnerDialogTextView.getSelectedItem()));
    }
  }

  /**
   * The position indexes getPassengerViews, which skips headers; an index past the last row throws
   * IndexOutOfBoundsException.
   */
  @Override
  public void disableSpecialNeed(int passengerPosition) {
    ArrayList<View> passengerViews = getPassengerViews();
    View view = passengerViews.get(passengerPosition);
    final SpinnerDialogTextView childSpecialNeedSpinnerDialogTextView =
            (SpinnerDialogTextView) view.findViewById(R.id.specialNeed_spinner);
    boolean isEnabled = false;
    ErrorViewUtils.setViewEnabled(isEnabled, childSpecialNeedSpinnerDialogTextView);
  }

  /**
   * A count of exactly 1 uses the single-wheelchair text; any other count uses the two-wheelchair
   * text.
   */
  @Override
  public void updateWheelchairInfoVisibility(boolean visible) {
    if (visible) {
      ErrorViewUtils.hideErrorView(wheelChairSelectError);
      int string = (getModel().getWheelchairCount() == 1)
              ? R.string.one_wheelChair_select_info : R.string.two_wheelChairs_select_info;
      wheelchairSelectInfotxt.setText(string);
      wheelchairSelectInfotxt.setVisibility(View.VISIBLE);
    } else {
      wheelchairSelectInfotxt.setVisibility(View.GONE);
    }
  }


  /**
   * Follows the same steps as showSessionTimeout, but with a title and message supplied by the
   * caller.
   */
  @Override
  public void showSessionError(int title, int message) {

    DialogInterface.OnClickListener positiveClick = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (!isFinishing()) {
          dialog.dismiss();
          Navigator.openScreen(PaymentDetailsActivity.this, "ScheduleMain", 1);
        }
      }
    };
    showResourceAlert(title, message, positiveClick, false);

  }

  /**
   * Enables or disables the special-need spinner on every passenger row; despite the parameter
   * name, it sets the enabled state, not visibility.
   */
  public void showSpecialNeedEnabled(boolean visible) {
    for (View childView : getPassengerViews()) {
      final SpinnerDialogTextView specialNeedSpinnerDialogTextView =
              (SpinnerDialogTextView) childView.findViewById(R.id.specialNeed_spinner);
      ErrorViewUtils.setViewEnabled(visible, specialNeedSpinnerDialogTextView);
    }
  }

  @Override
  public int getStatePosition() {
    return addressView.getStatePosition();
  }

  @Override
  public void clearConfirmPassword() {
    EditText confirmPasswordView = cardDetailsView.getConfirmPasswordView();
    if (confirmPasswordView != null) {
      confirmPasswordView.setText("");
    }
  }

  @Override
  public void recordTokenListErrorFocus() {
    recordErrorFocus(cardDetailsView.getTokenCardLayout(), cardDetailsView.getTokenListErrorView());
  }

  @Override
  public boolean isETicketSelected() {
    return eTicketRadioButton.isChecked();
  }

  @Override
  public String getZipCode() {
    return addressView.getZipCode();
  }

  /**
   * Editable rows get the normal field background and no click listener. Locked rows get a gray
   * background, cannot take focus, and on a tap show the change-name warning. Focusable and
   * clickable are set as opposites, so a locked field responds to taps without opening the
   * keyboard.
   */
  @Override
  public void setPassengerNameEditable(int passengerPosition, Boolean editable) {
    View passengerView = findPassengerView(passengerPosition);
    if (passengerView == null) {
      return;
    }
    EditText firstNameEdit = (EditText) passengerView.findViewById(R.id.passengerFirstName);
    EditText lastNameEdit = (EditText) passengerView.findViewById(R.id.passengerLastName);
    View.OnClickListener nameClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        onPassengerNameClick(clickedView);
      }
    };
    if (editable) {
      firstNameEdit.setBackgroundResource(R.drawable.text_field);
      lastNameEdit.setBackgroundResource(R.drawable.text_field);
      firstNameEdit.setOnClickListener(null);
      lastNameEdit.setOnClickListener(null);
    } else {
      firstNameEdit.setBackgroundResource(R.drawable.light_gray_box_w_gray_border);
      lastNameEdit.setBackgroundResource(R.drawable.light_gray_box_w_gray_border);
      firstNameEdit.setOnClickListener(nameClickListener);
      lastNameEdit.setOnClickListener(nameClickListener);
    }
    firstNameEdit.setFocusable(editable);
    firstNameEdit.setFocusableInTouchMode(editable);
    firstNameEdit.setClickable(!editable);
    lastNameEdit.setFocusable(editable);
    lastNameEdit.setFocusableInTouchMode(editable);
    lastNameEdit.setClickable(!editable);
  }

  @Override
  public String getCcv2() {
    return cardDetailsView.getCcv();
  }

  @Override
  public void showConfirmPasswordError(int messageResourceId) {
    ErrorViewUtils.showFieldError(messageResourceId, cardDetailsView.getConfirmPasswordView(),
        cardDetailsView.getConfirmPasswordErrorView());
    recordErrorFocus(cardDetailsView.getConfirmPasswordView(),
        cardDetailsView.getConfirmPasswordErrorView());
  }

  @Override
  public void clearExpireError() {
    ErrorViewUtils.clearFieldError(cardDetailsView.getExpireMonthYearView(),
        cardDetailsView.getExpireMonthYearErrorView());
  }


  @Override
  public void markCardNumberValid() {
    ErrorViewUtils.clearFieldError(cardDetailsView.getCardNumberView(),
        cardDetailsView.getCardNumberErrorView());
  }

  @Override
  public void clearCardNumberError() {
    ErrorViewUtils.clearFieldError(cardDetailsView.getCardNumberView(),
        cardDetailsView.getCardNumberErrorView());
  }

  @Override
  public void clearFirstNameError() {
    ErrorViewUtils.clearFieldError(cardDetailsView.getFirstNameView(),
        cardDetailsView.getFirstNameErrorView());
  }


  @Override
  public String getAddress12() {
    return addressView.getAddress1();
  }

  @Override
  public String getLastName2() {
    return cardDetailsView.getLastName();
  }

  @Override
  public void hideSignIn() {
    signInLayout.setVisibility(View.GONE);
  }

  /**
   * Called from onCreate before any passenger rows exist. A count of 0 hides the note, 1 picks the
   * single-wheelchair text and any other count picks the two-wheelchair text.
   */
  void showWheelchairInfoFromModel() {
    if (getModel().getWheelchairCount() != 0) {
      ErrorViewUtils.hideErrorView(wheelChairSelectError);
      int string = (getModel().getWheelchairCount() == 1) ?
              R.string.one_wheelChair_select_info : R.string.two_wheelChairs_select_info;
      wheelchairSelectInfotxt.setText(string);
      wheelchairSelectInfotxt.setVisibility(View.VISIBLE);
    } else {
      wheelchairSelectInfotxt.setVisibility(View.GONE);
    }
  }

  @Override
  public void showCardInputLayout() {
    cardDetailsView.setCardInputLayoutVisibility(View.VISIBLE);
    cardDetailsView.setTokenSelectionLayoutVisibility(View.GONE);
    cardDetailsView.setSessionWarningLayoutVisibility(View.GONE);
  }

  @Override
  public void clearEmailError() {
    ErrorViewUtils.clearFieldError(emailEdit, emailError);
  }

  /**
   * Enables the special-need spinner on rows currently set to "Wheelchair", then shows the
   * wheelchair error.
   */
  @Override
  public void showWheelchairRequiredError(int messageResourceId) {
    for (View childView : getPassengerViews()) {
      final SpinnerDialogTextView specialNeedSpinnerDialogTextView =
          (SpinnerDialogTextView) childView.findViewById(R.id.specialNeed_spinner);
      if (specialNeedSpinnerDialogTextView.getSelectedItem().equals("Wheelchair")) {
        ErrorViewUtils.setViewEnabled(true, specialNeedSpinnerDialogTextView);
      }

    }
    showWheelchairSelectError(messageResourceId);
  }

  /**
   * Clears the error on the state spinner or the region field, chosen by usesStates as in
   * showStateError.
   */
  @Override
  public void showStateErrorOrClear() {
    if (usesStates) {
      ErrorViewUtils.clearFieldError(addressView.getStateSpinner(), addressView.getStateErrorView());
    } else {
      ErrorViewUtils.clearFieldError(addressView.getRegionEditText(), addressView.getStateErrorView());
    }
  }
}
