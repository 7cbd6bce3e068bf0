/*
 * Lists everything BookATripPresenter can ask of the search form: text and visibility setters,
 * readers for typed values, pickers and searches to open, per-field errors and dialogs. The
 * presenter drives it entirely, and the view holds the form's input state until the presenter
 * reads it.
 */
package com.bravatro.mobile.consumer.bookatrip.bookatrip;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;

import java.util.ArrayList;

import location.CalendarEvent;
import model.CalendarDate;

/**
 * What BookATripPresenter shows and reads on the search form.
 */
public interface BookATripView {

    Context getHostContext();

    void setOriginText(String originDescription);

    void setDestinationText(String destinationDescription);

    void setDepartureDayText(String departureDay);

    void setReturnDayText(String returnDay);

    void setReturnDateVisible(boolean show);

    void setReturnTripButtonVisible(boolean show);

    /**
     * Receives the trip's total passenger count and, separately, how many of them use a
     * wheelchair.
     */
    void setPassengerCounts(int passengerCount, int wheelchairPassengerCount);

    void setWelcomeMessage(String memberName);

    /**
     * BookATripPresenter passes the trip's current departure and return dates here. It also passes
     * the same "departure" or "return" string as both the date type and the author.
     */
    void showDatePicker(String dateType, boolean isReturnTripEnabled, CalendarDate minDepartureDate,
                        CalendarDate maxReturnDate, String author);

    /**
     * The first argument names the search to open: "OriginSearchFragment" or
     * "ReturnSearchFragment".
     */
    void openStationSearch(String origin, CalendarEvent originLocation, CalendarEvent destLocation);

    void openPassengerPicker(int adultCount, int childCount, int seniorCount, int wheelchairCount);

    void openSignIn();

    void setupDiscountSpinner();

    void setDiscountVisible(boolean show);

    void setDiscountSelection(int index);

    /**
     * May return -1 when nothing is selected. The presenter guards that case before indexing the
     * code array.
     */
    int getDiscountSelection();

    void showDiscountCard();

    void hideDiscountCard();

    void setDiscountCardEnabled(boolean enabled);

    /**
     * Returns the raw text. The presenter trims it and treats blank as missing.
     */
    String getDiscountCardNumber();

    void setDiscountCardNumber(String discountCardNumber);

    String getDiscountCardExpire();

    void setDiscountCardExpire(String expire);

    void setClaimRewardsEntries(ArrayList<String> labels);

    void setClaimRewardsVisible(boolean show);

    void setClaimRewardsSelection(int index);

    int getClaimRewardsSelection();

    void clearClaimRewardsError();

    void showPromoCode();

    void hidePromoCode();

    boolean isPromoCodeVisible();

    String getPromoCode();

    void setPromoCodeErrorState(boolean hasError);

    void showPromotionalBanner(String title, String message);

    void clearAllErrors();

    /**
     * The flag is true when the destination is missing as well, and the message then covers both
     * stations.
     */
    void showOriginError(int errorMessage, boolean hasDestinationError);

    void showDestinationError(int errorMessage);

    void showDatesError(int errorMessage);

    void showDiscountError(int errorMessage);

    void showCardNumberError(int errorMessage);

    void showCardExpireError(int errorMessage);

    void showClaimRewardsError(int errorMessage);

    void showBottomError(int errorMessage);

    void hideBottomError();

    String getBottomErrorText();

    void showStationAlert(Spanned message, DialogInterface.OnClickListener listener);

    void showInfoDialog(String title, String message, String proceedTo, String url, String yes);

    void showAlert(String title, String message);

    void showMessage(String message, int duration);

    void showRetryDialog(String error);

    void showCancelableDialog();

    void showCancelableMessage(String title, String message);

    void dismissDialog();

    void logEvent(String name);
}
