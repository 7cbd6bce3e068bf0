/*
 * Mediates between the search form and the AppParameters trip the host passes in. It writes each
 * user choice into that object and re-renders the matching part of the form. attachView and then
 * setBookingFlow must run before any handler, because every handler dereferences both the view and
 * the booking. The tap handlers open pickers or searches. Their results return through
 * onLocationsSelected, onPassengerCountsChanged and onDatesChanged. onFindFaresTapped validates
 * everything, saves the typed fields and navigates to the departures screen.
 */
package com.bravatro.mobile.consumer.bookatrip.bookatrip;

import android.app.Activity;
import android.content.Context;

import com.bravatro.mobile.consumer.R;

import java.util.Arrays;

import location.CalendarEvent;
import model.AppParameters;
import model.CalendarDate;
import navigation.Navigator;
import passenger.DiscountPassenger;
import session.AccountSession;
import session.SessionData;
import ui.DateUtils;
import ui.FindFaresMode;
import ui.StringUtils;

/**
 * The search form: shows the trip being booked (the host's AppParameters), takes the user's
 * choices into it, checks it and opens the departures.
 */
public class BookATripPresenter {

    private final Context context;
    private BookATripView view;
    /**
     * Changes are made in place on the host's object, so the host sees every edit without a copy
     * being handed back.
     */
    private AppParameters booking;

    public BookATripPresenter(Context context) {
        this.context = context;
    }

    public void attachView(BookATripView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /** Takes the trip to book and shows it. */
    public void setBookingFlow(AppParameters booking) {
        // Besides storing the trip, this also performs the first full render: spinner, welcome
        // text, any saved discount, then every section.
        this.booking = booking;
        view.setupDiscountSpinner();
        view.setClaimRewardsVisible(false);
        SessionData member = AccountSession.from(context).getAccount();
        if (member != null) {
            view.setWelcomeMessage(member.getFirstName());
        }
        // A null discount fails instanceof, so a trip without a saved discount leaves the spinner
        // at its default.
        if (booking.getDiscount() instanceof DiscountPassenger) {
            DiscountPassenger discount = (DiscountPassenger) booking.getDiscount();
            // The index is the code's position in the discount_type_codes array. An unknown code
            // yields -1.
            view.setDiscountSelection(Arrays.asList(discountCodes()).indexOf(discount.getTypeCode()));
            view.showDiscountCard();
            view.setDiscountCardNumber(discount.getCardNumber());
            view.setDiscountCardExpire(discount.getCardExpire());
        }
        showLocations();
        showTripType();
        showDates();
        showPassengers();
    }

    public void setRewardCode(String rewardCode) {
        // A null reward code keeps whatever code the trip already had.
        if (rewardCode != null) {
            booking.setRewardCode(rewardCode);
        }
    }

    /** Keeps what was typed into the form with the trip. */
    public void onViewPaused() {
        booking.setPromoCode(view.getPromoCode());
        // readDiscount returns null when no discount type is chosen. Pausing then clears a
        // previously saved discount.
        booking.setDiscount(readDiscount());
    }

    public void onOriginTapped() {
        view.openStationSearch("OriginSearchFragment", booking.getOrigin(), booking.getDestination());
    }

    /** The destination search, which hands back both ends; without an origin, the origin search first. */
    public void onDestinationTapped() {
        // With origin A set, the return-station search opens with A and the current destination.
        // With no origin, the user starts from the origin search.
        view.openStationSearch(booking.getOrigin() == null ? "OriginSearchFragment" : "ReturnSearchFragment",
                booking.getOrigin(), booking.getDestination());
    }

    public void onLocationsSelected(CalendarEvent origin, CalendarEvent destination) {
        booking.setOrigin(origin);
        booking.setDestination(destination);
        showLocations();
    }

    public void onEditPassengersTapped() {
        view.openPassengerPicker(booking.getAdultCount(), booking.getChildCount(), booking.getSeniorCount(),
                booking.getWheelchairCount());
    }

    public void onPassengerCountsChanged(int adults, int children, int seniors, int wheelchairs) {
        booking.setPassengerCounts(adults, children, seniors, wheelchairs);
        showPassengers();
    }

    public void onDepartureDateTapped() {
        view.showDatePicker("departure", booking.isRoundTrip(), booking.getDepartureDate(), booking.getReturnDate(), "departure");
    }

    public void onReturnDateTapped() {
        view.showDatePicker("return", booking.isRoundTrip(), booking.getDepartureDate(), booking.getReturnDate(), "return");
    }

    public void onDatesChanged(CalendarDate departureDate, CalendarDate returnDate) {
        booking.setDepartureDate(departureDate);
        // A one-way trip never keeps a return date, even if the picker returned one.
        booking.setReturnDate(booking.isRoundTrip() ? returnDate : null);
        showDates();
    }

    public void onAddReturnTripTapped() {
        booking.setTripType("roundtrip");
        showTripType();
    }

    public void onRemoveRoundTrip() {
        booking.setTripType("oneway");
        // The return date is dropped so that validation and the dates row no longer consider it.
        booking.setReturnDate(null);
        showTripType();
        showDates();
    }

    public void onSignInTapped() {
        if (!AccountSession.from(context).isSignedIn()) {
            view.openSignIn();
        }
    }

    public void onDiscountTypeSelected(int index) {
        // The index selects from the same code array. An empty code marks the no-discount entry,
        // which needs no card details.
        if (StringUtils.isEmpty(discountCodes()[index])) {
            view.hideDiscountCard();
        } else {
            view.showDiscountCard();
        }
    }

    public void onClaimRewardSelected(int index) {
        view.clearClaimRewardsError();
    }

    public void onDialogCancelled() {
        view.dismissDialog();
    }

    /** Checks the form; a complete trip opens its departures, else each missing part shows its error. */
    public void onFindFaresTapped() {
        // Errors from a previous attempt are cleared first, so only the current problems remain on
        // screen.
        view.clearAllErrors();
        view.hideBottomError();
        boolean valid = true;
        CalendarEvent origin = booking.getOrigin();
        CalendarEvent destination = booking.getDestination();
        if (origin == null) {
            // With both stations missing, one combined message goes to the origin field and the
            // flag is true. The destination check is then skipped.
            view.showOriginError(destination == null ? R.string.origin_destination_required : R.string.origin_required,
                    destination == null);
            valid = false;
        } else if (destination == null) {
            view.showDestinationError(R.string.destination_required);
            valid = false;
        } else if (origin.getId() == destination.getId()) {
            view.showDestinationError(R.string.same_origin_destination);
            valid = false;
        }
        CalendarDate departure = booking.getDepartureDate();
        if (departure == null) {
            view.showDatesError(R.string.departure_date_required);
            valid = false;
        } else if (booking.isRoundTrip() && booking.getReturnDate() == null) {
            view.showDatesError(R.string.return_date_required);
            valid = false;
        } else if (booking.isRoundTrip() && booking.getReturnDate().isBefore(departure)) {
            view.showDatesError(R.string.date_return_error_msg);
            valid = false;
        }
        // Math.max turns a selection of -1 into index 0, so an unset spinner reads the first code
        // instead of indexing out of range.
        if (!StringUtils.isEmpty(discountCodes()[Math.max(view.getDiscountSelection(), 0)])) {
            if (StringUtils.isBlank(view.getDiscountCardNumber())) {
                view.showCardNumberError(R.string.discount_nbr_required);
                valid = false;
            }
            if (StringUtils.isBlank(view.getDiscountCardExpire())) {
                view.showCardExpireError(R.string.discount_expire_required);
                valid = false;
            }
        }
        // Every check above runs before this point. All missing parts are therefore flagged in one
        // pass, and the summary error appears under them.
        if (!valid) {
            view.showBottomError(R.string.missing_information);
            return;
        }
        // Saves the promo code and discount into the trip before leaving the form.
        onViewPaused();
        String next = booking.getFindFaresMode() == FindFaresMode.PRIMARY ? "SelectOwpDeparture" : "SelectOwpDeparture2";
        booking.setCurrentScreen(next);
        view.logEvent("Find Fares");
        // The host context is cast to Activity, so the view must be hosted by one.
        Navigator.navigateTo((Activity) view.getHostContext(), next, 2);
    }

    private String[] discountCodes() {
        return context.getResources().getStringArray(R.array.discount_type_codes);
    }

    private DiscountPassenger readDiscount() {
        int selection = view.getDiscountSelection();
        // Index 0 and an empty code both mean no discount. Otherwise a DiscountPassenger is built
        // with the card fields trimmed.
        if (selection <= 0 || StringUtils.isEmpty(discountCodes()[selection])) {
            return null;
        }
        return new DiscountPassenger(discountCodes()[selection], view.getDiscountCardNumber().trim(),
                view.getDiscountCardExpire().trim());
    }

    private void showLocations() {
        // Unset stations show as empty text rather than a placeholder.
        view.setOriginText(booking.getOrigin() == null ? "" : booking.getOrigin().getDisplayName());
        view.setDestinationText(booking.getDestination() == null ? "" : booking.getDestination().getDisplayName());
    }

    private void showTripType() {
        view.setReturnDateVisible(booking.isRoundTrip());
        view.setReturnTripButtonVisible(!booking.isRoundTrip());
    }

    private void showDates() {
        view.setDepartureDayText(booking.getDepartureDate() == null ? "" : DateUtils.formatTravelDay(booking.getDepartureDate()));
        view.setReturnDayText(booking.getReturnDate() == null ? "" : DateUtils.formatTravelDay(booking.getReturnDate()));
    }

    private void showPassengers() {
        view.setPassengerCounts(booking.getPassengerCount(), booking.getWheelchairCount());
    }
}
