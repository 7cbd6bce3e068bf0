/*
 * Models a purchase answer as plain fields: the request id, one item per ticket token, and a
 * booking. The booking holds its ticket, confirmation and pickup details, amounts, stations, legs
 * and travellers. The top-level class and Ticket keep private fields behind getters, while
 * Booking, Station, Leg and Traveller expose public fields. Ticket is the only type with a setter.
 */
package response;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's answer to a purchase: the request's id, its ticket tokens and the booking it made.
 */
public class PurchaseResponse {

    private String requestId;
    private List<ResponseItem> items;
    private Booking booking;

    public String getRequestId() {
        return requestId;
    }

    public List<ResponseItem> getItems() {
        return items;
    }

    public Booking getBooking() {
        return booking;
    }

    /** The booking as the backend stores it. */
    public static class Booking {
        /**
         * The same object that getTicket returns.
         */
        public Ticket ticket;
        public String confirmationNumber;
        public String deliveryMethod;
        /**
         * Kept as text with no parsing.
         */
        public String paymentDeadline;
        public String printSlipUrl;
        public String pickupCode;
        /**
         * subtotal and total are primitive doubles, so they are 0 when nothing set them.
         */
        public double subtotal;
        public double total;
        public Station origin;
        public Station destination;
        /**
         * One entry per leg of the booking. The list is null when nothing set it.
         */
        public ArrayList<Leg> legs;
        public ArrayList<Traveller> passengers;

        public Ticket getTicket() {
            return ticket;
        }
    }

    public static class Ticket {
        private long ticketNumber;
        private String confirmation;

        public long getTicketNumber() {
            return ticketNumber;
        }

        /**
         * The only setter in the response, so a ticket's confirmation can be changed after the
         * response is built.
         */
        public void setConfirmation(String confirmation) {
            this.confirmation = confirmation;
        }

        public String getConfirmation() {
            return confirmation;
        }
    }

    public static class Station {
        /**
         * An int id, so 0 when nothing set it.
         */
        public int id;
        public String name;
        public String address;
        public String city;
        public String state;
        public String zipCode;
    }

    public static class Leg {
        public String direction;
        public String scheduleId;
        public String scheduleNumber;
        /**
         * Departure and arrival times are kept as unparsed text.
         */
        public String departureTime;
        public String arrivalTime;
        public String fareType;
        /**
         * The leg's fare as a primitive double.
         */
        public double fare;
        /**
         * The leg's stops, as location.ScheduleSegment entries.
         */
        public ArrayList<location.ScheduleSegment> stops;
    }

    public static class Traveller {
        public String firstName;
        public String lastName;
        /**
         * An int, so 0 when nothing set it.
         */
        public int type;
        public String specialNeed;
        public boolean wheelchair;
    }
}
