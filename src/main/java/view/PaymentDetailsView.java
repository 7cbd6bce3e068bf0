/*
 * The presenter drives the payment details screen entirely through these methods. Getters return
 * what the form currently holds. Show and clear pairs set or remove per-field errors, where an int
 * message argument is an Android string resource id rather than text. Other methods open sign-in,
 * card selection, web pages or the payment summary, handing the passengers and card data on. The
 * interface declares only signatures. Which field each method touches, and when the presenter
 * calls it, depends on the implementing screen.
 */
package view;

import java.util.ArrayList;

import cards.SavedCard;
import location.Passenger;
import payment.Address;
import payment.CreditCard;

/**
 * What PaymentDetailsPresenter shows and reads on the payment details screen: passengers, card,
 * billing address, ticket options, contact details and their errors.
 */
public interface PaymentDetailsView {

    /**
     * Receives a string resource id, which the implementation resolves to text.
     */
    void showErrorMessage(int messageResourceId);

    void confirmDeleteCard();

    boolean isPrintAtHomeSelected();

    void clearErrorMessage();

    int getCardholderCount();

    String getPhoneNumber();

    void showTicketOptionsError(int messageResourceId);

    void showEmailError(int messageResourceId);

    void showCardNumberError(int messageResourceId);

    void showFirstNameError(int messageResourceId);

    void clearDeleteError();

    void showStateError(int messageResourceId);

    void showDeleteError(int messageResourceId);

    int getCardholderPosition2();

    boolean isCollectAtStationSelected();

    void openWebPage(String url, String gaTag);

    void clearCountryError();

    void setCardholderSelection2(int position);

    void showExpireError(int messageResourceId);

    void showTokenListError();

    /**
     * Passes only the passenger's position. The overload further down also takes a message
     * resource id.
     */
    void showPassengerLastNameErrorAt(int passengerPosition);

    void showReauthError(int messageResourceId);

    void setCardholderWarningVisible(boolean visible);

    void updateTicketOptions(boolean shouldShowCollectAtStation, boolean shouldShowPrintAtHome);

    void setSaveCardVisible(boolean visible);

    void showLoading();

    void showWheelchairError();

    ArrayList<Passenger> getPassengers();

    String getEmail();

    void showPickupPasswordError(int messageResourceId);

    void showPhoneError(int messageResourceId);

    void showCcvError(int messageResourceId);

    void clearZipError();

    String getExpireMonthYear2();

    void showPassengerLastNameError(int messageResourceId, int passengerPosition);

    void showCardNumberErrorOnly(int messageResourceId);

    CreditCard buildPaymentInfo();

    void showCityError(int messageResourceId);

    String getFirstName2();

    void hideLoading();

    void showCountryError(int messageResourceId);

    void showPassengerFirstNameErrorAt(int passengerPosition);

    /**
     * Three separate counts are given, one for each passenger type.
     */
    void showPassengers(int numAdults, int numChildren, int numSeniors);

    void setAddressSummary(Address address);

    void clearCcvError();

    void clearReauthError();

    int getCountryPosition2();

    void clearAddress1Error();

    void showPassengerFirstNameError(int messageResourceId, int passengerPosition);

    /**
     * Passes an int on to the navigation. Its meaning depends on the implementation.
     */
    void navigateToPaymentSummary(int screenForResult);

    boolean isEmailOptionChecked();

    void focusFirstError();

    void clearConfirmPasswordError();

    void showZipError(int messageResourceId);

    void selectCreditCard();

    /**
     * Takes the deleted card's cardholder as text, not as a resource id.
     */
    void showDeleteSuccess(String cardholder);

    boolean isCardDetailsValid();

    void clearCityError();

    String getCardNumber2();

    void setAddressFields(Address address);

    /**
     * Receives both the earlier price and the new price, so the screen can show the two side by
     * side.
     */
    void showFareConflict(double originalPrice, double newPrice);

    void clearLastNameError();

    void showNonWheelchairSelectError(int messageResourceId);

    void populateContactDetails(String email, String phone);

    /**
     * Returns a list separate from getPassengers. How the two differ depends on the
     * implementation.
     */
    ArrayList<Passenger> getPassengersForCheckout();

    void setStowedWheelchairNoteVisible(boolean visible);

    void resetAddress();

    void showSessionTimeout();

    void setCardholderEntries2(CharSequence[] entries);

    String getCity2();

    void setCardholderWarning2Visible(boolean visible);

    void setETicketSelected(boolean selected);

    void clearPhoneError();

    void clearTicketOptionsError();

    void showDialogError(int titleResourceId, int messageResourceId);

    boolean isCardInfoComplete();

    void showTokenCardError(int messageResourceId);

    Address getAddress2();

    void showAddress1Error(int messageResourceId);

    String getPickupPassword();

    /**
     * Receives the whole SavedCard that was picked, not an index.
     */
    void onCardItemSelected(SavedCard card);

    void clearPickupPasswordError();

    void showSessionWarning();

    void resetCardDetails();

    boolean isAddressVisible();

    void showLastNameError(int messageResourceId);

    boolean isDeleteAllowed();

    void openSignIn();

    void showWheelchairErrorDialog();

    /**
     * Takes the saved cards together with the token id of the currently chosen card.
     */
    void openCardSelection(ArrayList<SavedCard> cards, String selectedTokenId);

    /**
     * The boolean asks the summary to collect only the security code.
     */
    void openPaymentSummaryFor(ArrayList<Passenger> passengers, CreditCard paymentInfo, boolean cvvOnly);

    void setPaymentOptionsVisible(boolean visible);

    void disableSpecialNeed(int passengerPosition);

    void updateWheelchairInfoVisibility(boolean visible);

    /**
     * Unlike the other error methods, this takes both a title and a message as resource ids.
     */
    void showSessionError(int title, int message);

    int getStatePosition();

    void clearConfirmPassword();

    void recordTokenListErrorFocus();

    boolean isETicketSelected();

    String getZipCode();

    /**
     * The Boolean is boxed, so a caller may pass null. How null is handled depends on the
     * implementation.
     */
    void setPassengerNameEditable(int passengerPosition, Boolean editable);

    String getCcv2();

    void showConfirmPasswordError(int messageResourceId);

    void clearExpireError();

    void markCardNumberValid();

    void clearCardNumberError();

    void clearFirstNameError();

    String getAddress12();

    String getLastName2();

    void hideSignIn();

    void showCardInputLayout();

    void clearEmailError();

    void showWheelchairRequiredError(int messageResourceId);

    /**
     * Takes no message, so the implementation decides whether a state error shows or the existing
     * one is cleared.
     */
    void showStateErrorOrClear();
}
