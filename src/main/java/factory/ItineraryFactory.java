/*
 * Turns booking data into an Itinerary in two ways. buildFromParameters starts from the app's
 * in-progress parameters and adds the confirmation number when a purchase response has a booking.
 * buildFromResponse copies the booking the backend stored, using two private helpers to turn its
 * stations into CalendarEvent objects and its legs into Schedule objects. In both, a second trip
 * is optional and becomes the return.
 */
package factory;

import java.util.ArrayList;

import location.CalendarEvent;
import location.Itinerary;
import location.Passenger;
import model.AppParameters;
import model.Schedule;
import response.PurchaseResponse;

/**
 * Builds a trip's itinerary from the booking being made, or from the booking the backend answered
 * a purchase with.
 */
public final class ItineraryFactory {

    private ItineraryFactory() {
    }

    /**
     * The trip being booked: its stations, chosen schedules, price and passengers (entered ones, or
     * one unnamed per counted traveller: adults, children, seniors); with the purchase's numbers
     * when a response is given.
     */
    public static Itinerary buildFromParameters(AppParameters parameters, PurchaseResponse response) {
        ArrayList<Passenger> passengers = parameters.getPassengers();
        // A null or empty list is replaced by placeholder passengers built from the counts. A
        // non-empty list is passed on as it is.
        if (passengers == null || passengers.isEmpty()) {
            passengers = new ArrayList<>();
            // Each pair is {count, type}, taken in the order adults, children, seniors. For
            // example, 2 adults, 1 child and 0 seniors give ADULT, ADULT, CHILD, all without
            // names. A count of zero or less adds none.
            int[][] counts = {{parameters.getAdultCount(), Passenger.ADULT}, {parameters.getChildCount(), Passenger.CHILD},
                    {parameters.getSeniorCount(), Passenger.SENIOR}};
            for (int[] count : counts) {
                for (int i = 0; i < count[0]; i++) {
                    Passenger passenger = new Passenger();
                    passenger.setPassengerType(count[1]);
                    passengers.add(passenger);
                }
            }
        }
        Itinerary itinerary = new Itinerary(parameters.getOrigin(), parameters.getDestination(), parameters.getDepartTrip(),
                parameters.getReturnTrip(), passengers);
        if (parameters.getTripPrice() != null) {
            itinerary.setPrice(parameters.getTripPrice().getSubtotal(), parameters.getTripPrice().getTotal());
        }
        // A PayNearMe payment replaces the ticket type as the delivery method. The constant is
        // compared first, so a null payment type falls through to the ticket type.
        itinerary.setDeliveryMethod("PayNearMe".equals(parameters.getPaymentType()) ? "PayNearMe" : parameters.getTicketType());
        // The confirmation number exists only after a purchase, so a null response or one without
        // a booking leaves it unset.
        if (response != null && response.getBooking() != null) {
            itinerary.setConfirmationNumber(response.getBooking().confirmationNumber);
        }
        return itinerary;
    }

    /** The booking as the backend stored it. */
    public static Itinerary buildFromResponse(PurchaseResponse response) {
        // Requires a non-null booking with at least one leg: legs.get(0) below throws on an empty
        // list.
        PurchaseResponse.Booking booking = response.getBooking();
        ArrayList<Passenger> passengers = new ArrayList<>();
        for (PurchaseResponse.Traveller traveller : booking.passengers) {
            Passenger passenger = new Passenger();
            passenger.setFirstName(traveller.firstName);
            passenger.setLastName(traveller.lastName);
            passenger.setPassengerType(traveller.type);
            passenger.setSpecialNeed(traveller.specialNeed);
            passenger.setWheelchair(traveller.wheelchair);
            passengers.add(passenger);
        }
        // Leg 0 becomes the outbound schedule. Leg 1 becomes the return when there is more than
        // one leg, and the return is null otherwise. Legs after the second are not read.
        Itinerary itinerary = new Itinerary(station(booking.origin), station(booking.destination),
                schedule(booking.legs.get(0)), booking.legs.size() > 1 ? schedule(booking.legs.get(1)) : null,
                passengers);
        // The stop lists follow the same rule, so the return stops are null for a single-leg
        // booking.
        itinerary.setSegments(booking.legs.get(0).stops, booking.legs.size() > 1 ? booking.legs.get(1).stops : null);
        itinerary.setConfirmationNumber(booking.confirmationNumber);
        itinerary.setDeliveryMethod(booking.deliveryMethod);
        itinerary.setPaymentDeadline(booking.paymentDeadline);
        itinerary.setPrintSlipUrl(booking.printSlipUrl);
        itinerary.setPickupCode(booking.pickupCode);
        itinerary.setPrice(booking.subtotal, booking.total);
        return itinerary;
    }

    /**
     * Copies a booked station into the CalendarEvent form the itinerary uses for its origin and
     * destination, with the street address stored as the subtitle.
     */
    private static CalendarEvent station(PurchaseResponse.Station station) {
        CalendarEvent event = new CalendarEvent();
        event.setId(station.id);
        event.setName(station.name);
        event.setSubtitle(station.address);
        event.setCity(station.city);
        event.setState(station.state);
        event.setZipCode(station.zipCode);
        return event;
    }

    /** A booked leg as a schedule: its number and times. */
    private static Schedule schedule(PurchaseResponse.Leg leg) {
        return Schedule.booked(leg.scheduleId, leg.scheduleNumber, leg.departureTime, leg.arrivalTime);
    }
}
