package tickets;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import location.CalendarEvent;
import location.Itinerary;
import location.Passenger;
import segments.Leg;
import segments.OutboundSegment;
import segments.ReturnSegment;
import segments.Segment;
import model.DeliveryMethods;
import model.Schedule;
import ui.DateUtils;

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

    /** Check-in opens a day before a direction departs and closes 15 minutes before, as the backend sets it. */
    private static final long CHECK_IN_OPENS = 24 * 60 * 60 * 1000L;
    private static final long CHECK_IN_CLOSES = 15 * 60 * 1000L;

    private boolean remindedReturn;

    public Ticket() {
    }

    /**
     * A booking made on this device (the purchase's itinerary) in the form the server answers one,
     * for the reminder of one direction: the outbound one when outbound is true.
     */
    public Ticket(Itinerary itinerary, boolean outbound) {
        Gson gson = new Gson();
        id = itinerary.getConfirmationNumber();
        confirmationNumber = id;
        referenceNumber = id;
        passengers = itinerary.getPassengers();
        lastName = itinerary.getLastName() != null || passengers.isEmpty() ? itinerary.getLastName() : passengers.get(0).getLastName();
        JsonObject info = new JsonObject();
        info.addProperty("status", itinerary.isPurchased() ? "Confirmed" : null);
        info.addProperty("delivery", DeliveryMethods.isETicket(itinerary.getDeliveryMethod()) ? "eticket" : itinerary.getDeliveryMethod());
        bookingInfo = gson.fromJson(info, BookingInfo.class);
        this.outbound = gson.fromJson(segment(gson, "outbound", itinerary.getOrigin(), itinerary.getDestination(),
                itinerary.getDepartSchedule()), OutboundSegment.class);
        if (itinerary.getReturnSchedule() != null) {
            returnSegment = gson.fromJson(segment(gson, "return", itinerary.getDestination(), itinerary.getOrigin(),
                    itinerary.getReturnSchedule()), ReturnSegment.class);
        }
        remindedReturn = !outbound;
    }

    /** One direction as one bus, with its check-in window now. */
    private static JsonObject segment(Gson gson, String direction, CalendarEvent origin, CalendarEvent destination, Schedule schedule) {
        Date departure = DateUtils.parseDate(schedule.getDepartureTime());
        JsonObject leg = new JsonObject();
        leg.addProperty("legNumber", 1);
        leg.addProperty("scheduleNumber", schedule.getScheduleNumber());
        leg.add("origin", gson.toJsonTree(origin));
        leg.add("destination", gson.toJsonTree(destination));
        leg.addProperty("departureTime", DateUtils.formatApi(departure));
        leg.addProperty("arrivalTime", DateUtils.formatApi(DateUtils.parseDate(schedule.getArrivalTime())));
        leg.add("stops", new JsonArray());
        JsonObject segment = leg.deepCopy();
        segment.addProperty("direction", direction);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        segment.add("legs", legs);
        long now = System.currentTimeMillis();
        JsonObject window = new JsonObject();
        window.addProperty("status", now >= departure.getTime() - CHECK_IN_CLOSES ? "closed"
                : now < departure.getTime() - CHECK_IN_OPENS ? "notYetOpen" : "open");
        segment.add("checkIn", window);
        return segment;
    }

    public BookingInfo getBooking() {
        return bookingInfo;
    }

    public OutboundSegment getOutgoing() {
        return outbound;
    }

    /** Whether the reminded direction, sent as e-tickets, is open for check-in now. */
    public boolean isCheckInAvailable() {
        return "eticket".equals(bookingInfo.getDelivery()) && getSegment(remindedReturn).isCheckInOpen();
    }
}
