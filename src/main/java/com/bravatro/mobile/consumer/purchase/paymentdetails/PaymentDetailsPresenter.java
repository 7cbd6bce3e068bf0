/*
 * Validates the payment form through the view and then stores it in the model. initialize fills
 * the form from the session and AppParameters, updatePassengerName clears errors as the user
 * types, and continueToSummary checks every field before copying the values into the model. Every
 * check runs even after an earlier one fails, and each shows or clears its own error, so the user
 * sees all problems at once. With the PayNearMe payment method, the card, billing address and
 * pickup password are neither read nor checked. Flags set from outside change which checks apply.
 */
package com.bravatro.mobile.consumer.purchase.paymentdetails;

import android.content.Context;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;
import java.util.Calendar;

import cards.SavedCard;
import location.Passenger;
import model.AppParameters;
import payment.Address;
import payment.CreditCard;
import session.AccountSession;
import session.SessionData;
import ui.CardNumberNormalizer;
import ui.StringUtils;
import view.PaymentDetailsView;

/**
 * The payment details of the trip being booked: the passengers' names, the card (or cash at a
 * retailer), the billing address, the ticket option and the contact details. Continue checks them
 * all, shows each error and, when everything is right, opens the payment summary.
 */
public class PaymentDetailsPresenter {

    private final Context context;
    private final AppParameters model;
    private PaymentDetailsView view;
    /**
     * When false, no state has to be picked and the state error is cleared instead of shown.
     */
    private boolean statesAvailable = true;
    /**
     * When true, the phone needs exactly 10 digits. When false, any count of at least 7 digits is
     * accepted.
     */
    private boolean phoneFormatEnabled = true;
    /**
     * Off by default, so the email option box is ignored until this is enabled. Turning it off
     * also sets the model's option to false.
     */
    private boolean emailOptionEnabled;
    /**
     * On by default. The cardholder's first and last names are required only while this is set.
     */
    private boolean someoneElse = true;

    public PaymentDetailsPresenter(Context context, AppParameters model) {
        this.context = context;
        this.model = model;
    }

    public void attachView(PaymentDetailsView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /** Shows the passengers, the payment options (card first) and, for a member, their details. */
    public void initialize(boolean configChange) {
        SessionData member = AccountSession.from(context).getAccount();
        // The session account, or null when signed out, is copied into the model before anything
        // is shown.
        model.setSessionData(member);
        view.showPassengers(model.getAdultCount(), model.getChildCount(), model.getSeniorCount());
        if (member != null) {
            view.hideSignIn();
            view.populateContactDetails(member.getEmail(), model.getPhone());
        } else if (model.getEmail() != null) {
            view.populateContactDetails(model.getEmail(), model.getPhone());
        }
        view.resetAddress();
        view.updateTicketOptions(true, true);
        view.setPaymentOptionsVisible(true);
        // The card is preselected unless the model already holds PayNearMe, which keeps a cash
        // choice across initialize calls.
        if (!"PayNearMe".equals(model.getPaymentMethod())) {
            view.selectCreditCard();
        }
        // The stowed wheelchair note shows only when the search allows at least one wheelchair
        // place.
        view.setStowedWheelchairNoteVisible(model.getWheelchairMax() > 0);
    }

    /** The card form, with the cardholder to be typed in. */
    public void onCreditCardSelected() {
        view.showCardInputLayout();
        // Only one cardholder choice is offered, someone else, and the save-card option is hidden.
        view.setCardholderEntries2(new CharSequence[] {context.getString(R.string.someone_else)});
        view.setSaveCardVisible(false);
    }

    public void setSomeoneElse(boolean someoneElse) {
        this.someoneElse = someoneElse;
        view.setCardholderWarningVisible(someoneElse);
    }

    public void setPhoneFormatEnabled(boolean enabled) {
        phoneFormatEnabled = enabled;
    }

    public void setStatesAvailable(boolean available) {
        statesAvailable = available;
    }

    public void setEmailOptionEnabled(boolean enabled) {
        emailOptionEnabled = enabled;
        if (!enabled) {
            model.setOptionEmail(false);
        }
    }

    /** Checks the whole form; errors are shown field by field, else the summary opens. */
    public void continueToSummary() {
        view.clearErrorMessage();
        boolean valid = true;
        ArrayList<Passenger> passengers = view.getPassengers();
        // Each passenger row has its error shown or cleared by index, so a row fixed since the
        // last attempt loses its old errors.
        for (int i = 0; i < passengers.size(); i++) {
            if (StringUtils.isBlank(passengers.get(i).getFirstName())) {
                view.showPassengerFirstNameError(R.string.field_required_first_name, i);
                valid = false;
            } else {
                view.showPassengerFirstNameErrorAt(i);
            }
            if (StringUtils.isBlank(passengers.get(i).getLastName())) {
                view.showPassengerLastNameError(R.string.field_required_last_name, i);
                valid = false;
            } else {
                view.showPassengerLastNameErrorAt(i);
            }
        }
        // This check uses the wheelchair count last stored by onSpecialNeedsChanged.
        if (model.getWheelchairSelected() > model.getWheelchairMax()) {
            view.showNonWheelchairSelectError(R.string.wheelchair_select_error);
            valid = false;
        }
        boolean cash = "PayNearMe".equals(model.getPaymentMethod());
        CreditCard card = null;
        Address address = null;
        if (!cash) {
            card = view.buildPaymentInfo();
            // The &= operator still calls checkCard and checkAddress when valid is already false,
            // so their field errors always show.
            valid &= checkCard(card);
            address = view.getAddress2();
            valid &= checkAddress(address);
            if (view.isCollectAtStationSelected() && StringUtils.isBlank(view.getPickupPassword())) {
                view.showPickupPasswordError(R.string.field_required_pickup_password);
                valid = false;
            } else {
                view.clearPickupPasswordError();
            }
        }
        String email = view.getEmail();
        if (!SessionData.isValidEmail(email)) {
            view.showEmailError(R.string.invalid_email);
            valid = false;
        } else {
            view.clearEmailError();
        }
        // Only digits count. (555) 123-4567 strips to 5551234567, ten digits, which passes with
        // formatting on. 555-1234 gives seven digits, which passes only with formatting off.
        String phone = view.getPhoneNumber().replaceAll("[^0-9]", "");
        if (phoneFormatEnabled ? phone.length() != 10 : phone.length() < 7) {
            view.showPhoneError(R.string.invalid_phone);
            valid = false;
        } else {
            view.clearPhoneError();
        }
        if (!valid) {
            // On failure, a summary message shows and focus moves to the first bad field. Nothing
            // is copied into the model.
            view.showErrorMessage(R.string.payment_form_errors);
            view.focusFirstError();
            return;
        }
        model.setPassengers(passengers);
        // The phone is stored as typed, with its formatting, not as the stripped digits.
        model.setContact(email, view.getPhoneNumber());
        model.setBillingAddress(address);
        // For cash, the card, address and pickup password were never read. The address and
        // password go in as null, and the summary receives a null card.
        model.setPickupPassword(cash ? null : view.getPickupPassword());
        if (emailOptionEnabled) {
            // The option box is read only while the option is enabled. Otherwise the model keeps
            // the false set by setEmailOptionEnabled, or its earlier value.
            model.setOptionEmail(view.isEmailOptionChecked());
        }
        view.openPaymentSummaryFor(passengers, card, false);
    }

    /** The cardholder (when typed in), the number's checksum, an expiry month not past and a 3-4 digit CVV. */
    private boolean checkCard(CreditCard card) {
        boolean valid = true;
        // When the cardholder is not someone else, the name checks are skipped and any old name
        // error is cleared.
        if (someoneElse && StringUtils.isBlank(card.getFirstName())) {
            view.showFirstNameError(R.string.field_required_first_name);
            valid = false;
        } else {
            view.clearFirstNameError();
        }
        if (someoneElse && StringUtils.isBlank(card.getLastName())) {
            view.showLastNameError(R.string.field_required_last_name);
            valid = false;
        } else {
            view.clearLastNameError();
        }
        if (!CardNumberNormalizer.passesChecksum(card.getCardNumber())) {
            view.showCardNumberError(R.string.invalid_card_number);
            valid = false;
        } else {
            view.clearCardNumberError();
        }
        // expiryError returns a string resource id, so 0 means no error.
        int expiry = expiryError(card.getExpireMonthYear());
        if (expiry != 0) {
            view.showExpireError(expiry);
            valid = false;
        } else {
            view.clearExpireError();
        }
        // The CVV must be exactly three or four digits: 123 and 1234 pass, while 12, 12345 and 12a
        // fail.
        if (card.getCcv() == null || !card.getCcv().matches("\\d{3,4}")) {
            view.showCcvError(R.string.invalid_ccv);
            valid = false;
        } else {
            view.clearCcvError();
        }
        return valid;
    }

    /** The message for an expiry that is no "MM/YY" or whose month has passed; 0 when it is fine. */
    static int expiryError(String monthYear) {
        // Only a two-digit month from 01 to 12, a slash and two digits match, so 1/25, 13/25 and
        // 01/2025 are rejected.
        if (monthYear == null || !monthYear.matches("(0[1-9]|1[0-2])/\\d{2}")) {
            return R.string.invalid_expiry;
        }
        int month = Integer.parseInt(monthYear.substring(0, 2));
        // The two-digit year is read as 2000 plus its value. Calendar.MONTH counts from 0, which
        // is why the code adds 1.
        int year = 2000 + Integer.parseInt(monthYear.substring(3));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        // A card stays valid through its whole expiry month. Month 06 of the current year passes
        // during June and counts as expired from July.
        return year < thisYear || (year == thisYear && month < thisMonth) ? R.string.card_expired : 0;
    }

    private boolean checkAddress(Address address) {
        boolean valid = true;
        if (StringUtils.isBlank(address.getAddress1())) {
            view.showAddress1Error(R.string.field_required_address);
            valid = false;
        } else {
            view.clearAddress1Error();
        }
        if (StringUtils.isBlank(address.getCity())) {
            view.showCityError(R.string.field_required_city);
            valid = false;
        } else {
            view.clearCityError();
        }
        // A negative position means no state is picked. The check applies only while states are
        // offered.
        if (statesAvailable && view.getStatePosition() < 0) {
            view.showStateError(R.string.field_required_state);
            valid = false;
        } else {
            view.showStateErrorOrClear();
        }
        if (StringUtils.isBlank(address.getZipCode())
                || (view.getCountryPosition2() == 0 && !CardNumberNormalizer.isValidZipCode(address.getZipCode()))) {
            view.showZipError(R.string.invalid_zip);
            valid = false;
        } else {
            view.clearZipError();
        }
        return valid;
    }

    public void changeAddress() {
        Address address = model.getBillingAddress();
        // With no billing address stored yet, the fields are filled from a new empty Address.
        view.setAddressFields(address != null ? address : new Address());
    }

    /** The card chosen in the add-card dialog. */
    public void selectPaymentInfo(CreditCard card) {
        model.setCreditCard(card);
        view.showCardInputLayout();
    }

    /** The saved card chosen in the card list. */
    public void selectCard(String cardId) {
        // Every saved card with a matching id is passed to the view. An unknown id does nothing.
        for (SavedCard card : model.getPaymentCards()) {
            if (card.getId().equals(cardId)) {
                view.onCardItemSelected(card);
            }
        }
    }

    public void showTokenList() {
        view.openCardSelection(model.getPaymentCards(), null);
    }

    public void addNewCard() {
        view.showCardInputLayout();
    }

    public void deleteSelectedCard() {
        // The view decides whether the card may be deleted. A refusal shows an error instead of
        // the confirmation.
        if (view.isDeleteAllowed()) {
            view.confirmDeleteCard();
        } else {
            view.showDeleteError(R.string.delete_card_not_allowed);
        }
    }

    public void deleteCard() {
        view.clearDeleteError();
        view.showCardInputLayout();
    }

    /** A member confirms who they are (their password) before a saved card is used. */
    public void confirmPayment(String password) {
        // An empty password only shows the error. Any non-empty password clears it and shows the
        // card form, and the value itself is not checked here.
        if (StringUtils.isEmpty(password)) {
            view.showConfirmPasswordError(R.string.field_required_password);
        } else {
            view.clearConfirmPasswordError();
            view.showCardInputLayout();
        }
    }

    public void showCcvInfo() {
        view.showDialogError(R.string.ccv_info_title, R.string.ccv_info_message);
    }

    public void showFindOutMore() {
        view.openWebPage(context.getString(R.string.wheelchair_info_url), "Web - Wheelchair Information");
    }

    public void signIn() {
        view.openSignIn();
    }

    /** Names entered so far are dropped (a new search starts). */
    public void resetPassengers() {
        model.setPassengers(null);
    }

    /** Counts the passengers travelling in their wheelchair against the places the search asked for. */
    public void onSpecialNeedsChanged(ArrayList<String> specialNeeds, String selected) {
        int wheelchairs = 0;
        // Entries equal to Wheelchair, ignoring case, are counted.
        for (String need : specialNeeds) {
            if ("Wheelchair".equalsIgnoreCase(need)) {
                wheelchairs++;
            }
        }
        model.setWheelchairSelected(wheelchairs);
        // Going over the maximum shows a dialog but still stores the count, and continueToSummary
        // then rejects the form.
        if (wheelchairs > model.getWheelchairMax()) {
            view.showWheelchairErrorDialog();
        }
        // The info stays visible only while places are left. With a maximum of 2, it shows for 0
        // or 1 wheelchairs and hides at 2.
        view.updateWheelchairInfoVisibility(wheelchairs < model.getWheelchairMax());
    }

    /** A passenger's name was typed: an error of that row goes once the name is there. */
    public void updatePassengerName(int position, String firstName, String lastName) {
        // Typing only clears errors. A blank name leaves the row's current error state alone until
        // the next continue.
        if (StringUtils.hasText(firstName)) {
            view.showPassengerFirstNameErrorAt(position);
        }
        if (StringUtils.hasText(lastName)) {
            view.showPassengerLastNameErrorAt(position);
        }
    }

    /** A validation that took too long: the loading overlay goes. */
    public void onValidationTimeout() {
        view.hideLoading();
    }
}
