/*
 * The screen side of the booking tab. MyBookingPresenter.start calls these methods in one pass,
 * using a hide method where the booking has no fare type or no known delivery method.
 */
package booking;

import java.util.ArrayList;

import fare.FareInfo;
import location.Passenger;
import pricing.PriceBreakdown;

/**
 * The my-booking tab as its presenter drives it.
 */
public interface MyBookingView {

    void setConfirmationNumber(String confirmationNumber);

    void setFareInfo(FareInfo fareInfo);

    void hideFareLayout();

    void setPassengerNames(ArrayList<Passenger> passengers);

    void setDeliveryMethodTitle(int deliveryMethodStringRes);

    void setDeliveryMethodMessage(int deliveryMethodMessageStringRes);

    void setPickupCode(String pickupCode);

    void hidePickupCode();

    void hideDeliveryMethod();

    void setTotalAmount(Double totalAmount);

    /**
     * The booking presenter calls this with false and a null breakdown.
     */
    void updateSubTotal(boolean callStatus, PriceBreakdown priceBreakdown);

    void setCashBookingInstructionsVisible(boolean visible);

    void setModifyTripVisible(boolean visible);
}
