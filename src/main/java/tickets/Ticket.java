package tickets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import location.CalendarEvent;
import location.Passenger;
import segments.Leg;
import segments.OutboundSegment;
import segments.ReturnSegment;
import segments.Segment;

/**
 * One booking as the server answers it: its confirmation number, booking and payment state,
 * passengers, and the outbound and (for a round trip) return direction.
 */
public class Ticket implements Serializable {

    private String id;
    private String confirmationNumber;
    private String referenceNumber;
    private String lastName;
    private String email;
    private BookingInfo bookingInfo;
    private ArrayList<Passenger> passengers;
    private OutboundSegment outbound;
    @SerializedName("return")
    private ReturnSegment returnSegment;

    public String getId() {
        return id;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public BookingInfo getBookingInfo() {
        return bookingInfo;
    }

    public String getStatus() {
        return bookingInfo.getStatus();
    }

    public String getPaymentStatus() {
        return bookingInfo.getPaymentStatus();
    }

    public String getPaymentDeadline() {
        return bookingInfo.getPaymentDeadline();
    }

    public String getPayslipUrl() {
        return bookingInfo.getPayslipUrl();
    }

    public ArrayList<Passenger> getPassengers() {
        return passengers;
    }

    public OutboundSegment getOutbound() {
        return outbound;
    }

    public ReturnSegment getReturn() {
        return returnSegment;
    }

    public boolean hasReturn() {
        return returnSegment != null;
    }

    /** The direction asked for; the outbound one when the trip has no return. */
    public Segment getSegment(boolean isReturn) {
        return isReturn && hasReturn() ? returnSegment : outbound;
    }

    public CalendarEvent getOrigin() {
        return outbound.getOrigin();
    }

    public CalendarEvent getDestination() {
        return outbound.getDestination();
    }

    /** The first leg's schedule. */
    public Leg getSchedule() {
        return outbound.getLegs().get(0);
    }

    public String getDepartureTime(boolean isReturn) {
        return getSegment(isReturn).getDepartureTime();
    }

    public String getArrivalTime() {
        return outbound.getArrivalTime();
    }

    /** True when every passenger is checked in on the outbound direction. */
    public boolean isCheckedIn() {
        for (Passenger passenger : passengers) {
            if (!outbound.isCheckedIn(passenger.getId())) {
                return false;
            }
        }
        return true;
    }
}
