/*
 * Holds one booked trip: its confirmation number and last name, the two places, the outbound and
 * return schedules with their legs, the passengers, and the delivery, payment and price details of
 * the purchase. A trip is built either by the static factory from just a number and a name, or by
 * the five-argument constructor from a search; the other fields are filled in later through the
 * setters. The confirmation number and the reservation id are kept in step by one setter, and
 * several getters are second names that read the same field.
 */
package location;

import java.io.Serializable;
import java.util.ArrayList;
import model.Schedule;

/**
 * The stops and legs of one booked trip.
 */
public class Itinerary implements Serializable {

    // A trip found by its confirmation number and last name and saved on this device; location is
    // where the server answers it.
    private String confirmationNumber;
    private String lastName;

    /**
     * A trip made here has only these two fields set, so its schedules, places, segments and price
     * stay null, and its passenger list stays empty.
     */
    public static Itinerary of(String confirmationNumber, String lastName) {
        Itinerary itinerary = new Itinerary();
        itinerary.confirmationNumber = confirmationNumber;
        itinerary.lastName = lastName;
        return itinerary;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * The values are joined as they are, so number "ABC123" and name "Smith" give
     * "itinerary?confirmationNumber=ABC123&lastName=Smith", and a null field appears as the text
     * "null".
     */
    public String getLocation() {
        return "itinerary?confirmationNumber=" + confirmationNumber + "&lastName=" + lastName;
    }

    private String reservationId;
    private CalendarEvent origin;
    private CalendarEvent destination;
    private Schedule departSchedule;
    private Schedule returnSchedule;
    private ArrayList<ScheduleSegment> departSegments;
    private ArrayList<ScheduleSegment> returnSegments;
    /**
     * Starts empty so that trips from the factory or the no-argument constructor return an empty
     * list; the five-argument constructor replaces it with whatever list it is given, null
     * included.
     */
    private ArrayList<Passenger> passengers = new ArrayList<>();
    private String deliveryMethod;
    private String paymentDeadline;
    private String pickupCode;
    private String printSlipUrl;
    /**
     * A fare that was never set reads as 0, while the boxed total stays null until setPrice runs,
     * so a null total tells an unpriced trip apart from one that costs nothing.
     */
    private double fare;
    private Double total;
    private boolean purchased;
    private boolean firstTrip;

    public Itinerary() {
    }

    /**
     * Sets only the places, the schedules and the passengers; the segments, reservation id and
     * price still have to be set afterwards.
     */
    public Itinerary(CalendarEvent origin, CalendarEvent destination, Schedule departSchedule, Schedule returnSchedule,
                     ArrayList<Passenger> passengers) {
        this.origin = origin;
        this.destination = destination;
        this.departSchedule = departSchedule;
        this.returnSchedule = returnSchedule;
        this.passengers = passengers;
    }

    public String getReservationId() {
        return reservationId;
    }

    /**
     * Reads the same field as getReservationId.
     */
    public String getReservationCode() {
        return reservationId;
    }

    /** The booking's number as the backend gave it; it is also the reservation id. */
    public void setConfirmationNumber(String confirmationNumber) {
        // Only this setter fills reservationId, so both getters return the same value as
        // getConfirmationNumber once it has run.
        this.confirmationNumber = confirmationNumber;
        this.reservationId = confirmationNumber;
    }

    public CalendarEvent getOrigin() {
        return origin;
    }

    public CalendarEvent getDestination() {
        return destination;
    }

    public Schedule getDepartSchedule() {
        return departSchedule;
    }

    public Schedule getReturnSchedule() {
        return returnSchedule;
    }

    public ArrayList<ScheduleSegment> getDepartSegments() {
        return departSegments;
    }

    public ArrayList<ScheduleSegment> getReturnSegments() {
        return returnSegments;
    }

    public void setSegments(ArrayList<ScheduleSegment> depart, ArrayList<ScheduleSegment> ret) {
        departSegments = depart;
        returnSegments = ret;
    }

    public ArrayList<Passenger> getPassengers() {
        return passengers;
    }

    /**
     * Returns the same list object as getPassengers, so any change a caller makes to it also
     * changes this trip.
     */
    public ArrayList<Passenger> getPassengerList() {
        return passengers;
    }

    /** "ETicket", "PrintAtHome", "WillCall" or "PayNearMe". */
    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    /** The time by which a cash booking must be paid (ISO 8601). */
    public String getPaymentDeadline() {
        return paymentDeadline;
    }

    public void setPaymentDeadline(String paymentDeadline) {
        this.paymentDeadline = paymentDeadline;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public String getPrintSlipUrl() {
        return printSlipUrl;
    }

    public void setPrintSlipUrl(String printSlipUrl) {
        this.printSlipUrl = printSlipUrl;
    }

    /** The fares of the trip, without fees and taxes. */
    public double getFare() {
        return fare;
    }

    public Double getTotal() {
        return total;
    }

    /**
     * Boxes the total, so getTotal is no longer null after this call.
     */
    public void setPrice(double fare, double total) {
        this.fare = fare;
        this.total = total;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean isFirstTrip() {
        return firstTrip;
    }

    public void setFirstTrip(boolean firstTrip) {
        this.firstTrip = firstTrip;
    }

    /** The booked schedule; null for a trip saved on this device by its number only. */
    public Schedule getDetails() {
        // Returns the same field as getDepartSchedule.
        return departSchedule;
    }
}
