/*
 * Declares everything a presenter needs from the add-card dialog. Each input field has a
 * show-error method paired with a clear-error method, and there are getters for the field texts.
 * Cardholder choices are built from Passenger entries, and a CreditCard can be built from the
 * inputs or loaded into them.
 */
package com.bravatro.mobile.consumer.widgets.addcard;

import java.util.ArrayList;

import location.Passenger;
import payment.CreditCard;

/**
 * What CardPresenter shows and reads on the add-card dialog.
 */
public interface CardView {

    void applyTypefaces();

    void showFirstNameError(int messageId);

    void showLastNameError(int messageId);

    void showCardNumberError(int messageId);

    void showExpireError(int messageId);

    void showCcvError(int messageId);

    void showDialog(int title, int message);

    void clearFirstNameError();

    void clearLastNameError();

    void clearCardNumberError();

    void clearExpireError();

    void clearCardNumberFocusError();

    void clearCcvError();

    int getCardholderPosition();

    CreditCard buildCreditCard();

    void setCreditCard(CreditCard creditCard);

    int getCardholderCount();

    void setCardholderSelection(int position);

    void setSaveCardVisible(boolean visible);

    void setCardholderWarningVisible(boolean visible);

    /**
     * Reads back the passenger list that setCardholders fills; getCardholderCount and
     * getCardholderPosition describe the same choices.
     */
    ArrayList<Passenger> getPassengers();

    String getFirstName();

    String getLastName();

    String getCardNumber();

    String getExpireMonthYear();

    String getCcv();

    String getFirstNameValue();

    String getLastNameValue();

    void setCardholders(ArrayList<Passenger> passengers);

    void showCardNumberErrorNoFocus(int messageId);

    void notifyCreditCardSelected(CreditCard creditCard);
}
