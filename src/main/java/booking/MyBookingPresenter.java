/*
 * Fills the booking tab from one ticket. After attachView and setTicket, start pushes the
 * confirmation number, fare rules, passengers, delivery method, total and the visibility of the
 * cash instructions and trip changes to the view in one pass. detachView clears the view, so a
 * later start would find no view.
 */
package booking;

import android.app.Application;

import com.bravatro.mobile.consumer.R;

import di.AppComponent;
import fare.FareInfo;
import tickets.BookingInfo;
import tickets.Ticket;

/**
 * The my-booking tab: confirmation number, fare rules, passengers, how the tickets are delivered,
 * the total, and for an unpaid cash booking how to pay.
 */
public class MyBookingPresenter {

    private final Application application;
    private MyBookingView view;
    private Ticket ticket;

    public MyBookingPresenter(AppComponent component) {
        // The application is kept only so that FareInfo.of can build the fare rule text.
        application = component.get(Application.class);
    }

    public void attachView(MyBookingView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    /**
     * Requires attachView and setTicket first; neither the view nor the ticket is null-checked.
     */
    public void start() {
        BookingInfo info = ticket.getBookingInfo();
        view.setConfirmationNumber(ticket.getConfirmationNumber());
        // A missing or empty fare type hides the fare block instead of looking up rules.
        if (info.getFareType() == null || info.getFareType().isEmpty()) {
            view.hideFareLayout();
        } else {
            view.setFareInfo(FareInfo.of(application, info.getFareType(), ticket.hasReturn()));
        }
        view.setPassengerNames(ticket.getPassengers());
        // A pickup code shows only for "will_call". Any other delivery value, null included, hides
        // the whole delivery section.
        if ("eticket".equals(info.getDelivery())) {
            view.setDeliveryMethodTitle(R.string.delivery_eticket);
            view.setDeliveryMethodMessage(R.string.delivery_eticket_message);
            view.hidePickupCode();
        } else if ("will_call".equals(info.getDelivery())) {
            view.setDeliveryMethodTitle(R.string.delivery_will_call);
            view.setDeliveryMethodMessage(R.string.delivery_will_call_message);
            view.setPickupCode(info.getPickupCode());
        } else {
            view.hideDeliveryMethod();
        }
        view.setTotalAmount(info.getTotal());
        view.updateSubTotal(false, null);
        // The status check is case-sensitive, so only "Cancelled" exactly hides these.
        view.setCashBookingInstructionsVisible(info.isUnpaidCash() && !"Cancelled".equals(info.getStatus()));
        view.setModifyTripVisible(!"Cancelled".equals(info.getStatus()));
    }
}
