/*
 * A plain data holder: one private field per ticket attribute and a getter for each, with no
 * setters or constructor code. The class never writes its own fields, so they hold whatever a
 * deserializer sets or Java's defaults (null, 0). Being Serializable lets an ETicket's item list
 * travel inside a Bundle, as TicketOpener does.
 */
package ticketdata;

import java.io.Serializable;

/**
 * One passenger's e-ticket for one leg: the barcode text, boarding group and gate.
 */
public class ETicketItem implements Serializable {

    /**
     * Joined with the e-ticket's confirmation number by a hyphen to form the caption shown under
     * the barcode.
     */
    private String passengerId;
    private String passengerName;
    private String assistanceType;
    /**
     * An int, so a missing value reads as 0 rather than null.
     */
    private int legNumber;
    private String scheduleNumber;
    /**
     * ETicketPresenter parses this with DateUtils.parseApi, so it must arrive in the API date
     * format.
     */
    private String departureTime;
    private String arrivalTime;
    private String origin;
    private String destination;
    private String gate;
    private String boardingGroup;
    /**
     * Also an int; ETicketPresenter shows it as text, so a missing value appears as 0.
     */
    private int boardingNumber;
    /**
     * A null or empty value makes ETicketPresenter show the check-in button instead of drawing a
     * code.
     */
    private String barcode;
    private String fareType;

    public String getPassengerId() {
        return passengerId;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getAssistanceType() {
        return assistanceType;
    }

    public int getLegNumber() {
        return legNumber;
    }

    public String getScheduleNumber() {
        return scheduleNumber;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getGate() {
        return gate;
    }

    public String getBoardingGroup() {
        return boardingGroup;
    }

    public int getBoardingNumber() {
        return boardingNumber;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getFareType() {
        return fareType;
    }
}
