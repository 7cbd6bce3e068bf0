package model;

import java.io.Serializable;
import java.util.List;

import schedule.ScheduleDetail;

/**
 * One departure of a searched day, as the backend answers it: times (ISO 8601 with offset),
 * duration, transfers, seats and the fares for the searched passengers. The screens keep the
 * fetched stops and the chosen fare on it.
 */
public class Schedule implements Serializable {

    /** Fares at or above this are not offered. */
    public static final double FARE_LIMIT = 9999;
    public static final double MAX_FARE_PRICE = FARE_LIMIT;

    /** Fare types for getFare: the lowest fare, or the lowest refundable one. */
    public static final int FARE_LOWEST = 0;
    public static final int FARE_REFUNDABLE = 1;

    private String scheduleId;
    private String scheduleNumber;
    private String departureTime;
    private String arrivalTime;
    private int duration;
    private int transfers;
    private String transferDescription;
    private String connectionType;
    private boolean express;
    private Integer seatsLeft;
    private boolean soldOut;
    private boolean eTicketOnly;
    private boolean stationOnly;
    private boolean collectFee;
    private List<Fare> fares;

    private List<ScheduleDetail> details;
    private String detailsError;
    private Fare selectedFare;

    /** A schedule as a booking holds it: its id, number and times. */
    public static Schedule booked(String scheduleId, String scheduleNumber, String departureTime, String arrivalTime) {
        Schedule schedule = new Schedule();
        schedule.scheduleId = scheduleId;
        schedule.scheduleNumber = scheduleNumber;
        schedule.departureTime = departureTime;
        schedule.arrivalTime = arrivalTime;
        return schedule;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getScheduleKey() {
        return scheduleId;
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

    public String getDepartureDate() {
        return departureTime;
    }

    public String getArrivalDate() {
        return arrivalTime;
    }

    /** Minutes from departure to arrival. */
    public int getDuration() {
        return duration;
    }

    public int getDurationDays() {
        return duration / (24 * 60);
    }

    public int getDurationHours() {
        return duration % (24 * 60) / 60;
    }

    public int getDurationMinutes() {
        return duration % 60;
    }

    public int getTripDays() {
        return getDurationDays();
    }

    public int getTripHours() {
        return getDurationHours();
    }

    public int getTripMinutes() {
        return getDurationMinutes();
    }

    public String getTransferCount() {
        return String.valueOf(transfers);
    }

    public String getTransfers() {
        return getTransferCount();
    }

    public String getTransferDescription() {
        return transferDescription;
    }

    public String getTransferLabel() {
        return transferDescription;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public boolean isExpress() {
        return express;
    }

    public Integer getSeatsLeft() {
        return seatsLeft;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public boolean isETicketOnly() {
        return eTicketOnly;
    }

    public boolean isStationOnly() {
        return stationOnly;
    }

    public boolean isStationPurchaseOnly() {
        return stationOnly;
    }

    public boolean isETicketAvailable() {
        return !stationOnly;
    }

    /** Whether collecting the tickets at the station costs a fee. */
    public boolean hasCollectFee() {
        return collectFee;
    }

    /** Minutes from now to the departure (negative once it has left). */
    public int getRemainingMinutes() {
        return (int) ((ui.DateUtils.parseDateTime(departureTime).getTime() - System.currentTimeMillis()) / 60000);
    }

    public List<Fare> getFares() {
        return fares;
    }

    /** The lowest fare (FARE_LOWEST) or the lowest refundable one (FARE_REFUNDABLE); null if none. */
    public Fare getFare(int fareType) {
        Fare lowest = null;
        if (fares != null) {
            for (Fare fare : fares) {
                if ((fareType != FARE_REFUNDABLE || fare.isRefundable())
                        && (lowest == null || fare.getAmount() < lowest.getAmount())) {
                    lowest = fare;
                }
            }
        }
        return lowest;
    }

    public Fare getFareForType(int fareType) {
        return getFare(fareType);
    }

    public FareOptions getFareOptions() {
        return new FareOptions(fares);
    }

    public Fare getSelectedFare() {
        return selectedFare;
    }

    public void setSelectedFare(Fare selectedFare) {
        this.selectedFare = selectedFare;
    }

    public List<ScheduleDetail> getDetails() {
        return details;
    }

    public void setDetails(List<ScheduleDetail> details) {
        this.details = details;
    }

    public String getDetailsError() {
        return detailsError;
    }

    public void setDetailsError(String detailsError) {
        this.detailsError = detailsError;
    }

    public String getDetailError() {
        return detailsError;
    }

    public void setDetailError(String detailError) {
        this.detailsError = detailError;
    }

    public boolean isSameAs(Schedule other) {
        return other != null && scheduleId != null && scheduleId.equals(other.scheduleId);
    }

    public boolean isSameSchedule(Schedule other) {
        return isSameAs(other);
    }
}
