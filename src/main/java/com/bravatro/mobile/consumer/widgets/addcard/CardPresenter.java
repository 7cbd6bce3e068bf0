/*
 * Runs the add-card form held by a CardView. initialize fills the form and decides from the
 * selected cardholder whether the "someone else" names are required. onConfirmClicked validates
 * every field, shows each error, and only then hands the built card back through
 * notifyCreditCardSelected. attachView must come first, and after release only onDelayedUpdate
 * tolerates the missing view.
 */
package com.bravatro.mobile.consumer.widgets.addcard;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;
import java.util.Calendar;

import payment.CreditCard;
import ui.CardNumberNormalizer;
import ui.StringUtils;

/**
 * The add-card dialog: a cardholder (a passenger or someone else), number, expiry and CVV; a
 * complete card is handed to the screen that opened the dialog.
 */
public class CardPresenter {

    private CardView view;
    /**
     * True when the cardholder is not a passenger; only then are first and last names required.
     */
    private boolean someoneElse;
    private boolean chargeGtoFee;

    public void attachView(CardView view) {
        this.view = view;
    }

    public void release() {
        view = null;
    }

    /** Fills the form: cardholders, the card entered before (if any), the save option. */
    public void initialize(CreditCard creditCard, boolean displaySaveOption, ArrayList<?> paymentCards, Boolean chargeGtoFee) {
        view.setCardholders(view.getPassengers());
        view.setCreditCard(creditCard);
        view.setSaveCardVisible(displaySaveOption);
        // The last cardholder position is read as "someone else": with 3 cardholders, position 2
        // means someone else.
        someoneElse = view.getCardholderPosition() == view.getCardholderCount() - 1;
        // Boolean.TRUE.equals turns a null argument into false.
        this.chargeGtoFee = Boolean.TRUE.equals(chargeGtoFee);
        view.setCardholderWarningVisible(someoneElse && this.chargeGtoFee);
    }

    public void onSomeoneElseSelected(boolean someoneElse) {
        this.someoneElse = someoneElse;
        view.setCardholderWarningVisible(someoneElse && chargeGtoFee);
    }

    /** The names typed in settle: their errors are checked again. */
    public void onDelayedUpdate() {
        if (view == null) {
            return;
        }
        if (StringUtils.hasText(view.getFirstNameValue())) {
            view.clearFirstNameError();
        }
        if (StringUtils.hasText(view.getLastNameValue())) {
            view.clearLastNameError();
        }
    }

    public void onCcvInfoClicked() {
        view.showDialog(R.string.ccv_info_title, R.string.ccv_info_message);
    }

    /** Checks the card; a complete one goes to the screen. */
    public void onConfirmClicked() {
        // Every check runs even after one fails, so all field errors show at once; the card is
        // built only when none failed.
        boolean valid = true;
        if (someoneElse && StringUtils.isBlank(view.getFirstName())) {
            view.showFirstNameError(R.string.field_required_first_name);
            valid = false;
        }
        if (someoneElse && StringUtils.isBlank(view.getLastName())) {
            view.showLastNameError(R.string.field_required_last_name);
            valid = false;
        }
        if (!CardNumberNormalizer.passesChecksum(view.getCardNumber())) {
            view.showCardNumberError(R.string.invalid_card_number);
            valid = false;
        } else {
            view.clearCardNumberError();
        }
        String expiry = view.getExpireMonthYear();
        // Accepts a two-digit month from 01 to 12, a slash and two digits; a one-digit month or a
        // four-digit year fails.
        if (expiry == null || !expiry.matches("(0[1-9]|1[0-2])/\\d{2}")) {
            view.showExpireError(R.string.invalid_expiry);
            valid = false;
        } else if (isPast(expiry)) {
            view.showExpireError(R.string.card_expired);
            valid = false;
        } else {
            view.clearExpireError();
        }
        if (view.getCcv() == null || !view.getCcv().matches("\\d{3,4}")) {
            view.showCcvError(R.string.invalid_ccv);
            valid = false;
        } else {
            view.clearCcvError();
        }
        if (valid) {
            view.notifyCreditCardSelected(view.buildCreditCard());
        }
    }

    /**
     * Calendar months count from 0, hence the +1, and the two digits after the slash are added to
     * 2000. A card expiring this month is not past: with expiry month 6 in the current year and
     * the current month June, 6 < 6 is false.
     */
    private static boolean isPast(String monthYear) {
        int month = Integer.parseInt(monthYear.substring(0, 2));
        int year = 2000 + Integer.parseInt(monthYear.substring(3));
        Calendar now = Calendar.getInstance();
        return year < now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1);
    }
}
