package schedule;

import com.bravatro.mobile.consumer.services.model.esb.IStop;

import java.io.Serializable;
import java.util.Date;

/**
 * One stop of a schedule, as the backend's schedule details list it: arrival and departure
 * (none at the first and last stop), the layover ("HH:mm"), the schedule number and the carrier.
 */
public class ScheduleDetail implements IStop, Serializable {

    private String stopName;
    private String stopCode;
    private String address;
    private String stopType;
    private String city;
    private boolean partnerStation;
    private boolean greyhoundStation;
    private Date arrivalTime;
    private Date departureTime;

    /** The layover at the stop, "HH:mm". */
    @Override
    public String getStopCode() {
        return stopCode;
    }

    @Override
    public String getStopName() {
        return stopName;
    }

    /** The schedule number the stop is served by. */
    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public boolean isPartnerStation() {
        return partnerStation;
    }

    @Override
    public boolean isGreyhoundStation() {
        return greyhoundStation;
    }

    @Override
    public String getStopType() {
        return stopType;
    }

    @Override
    public Date getArrivalTime() {
        return arrivalTime;
    }

    @Override
    public Date getDepartureTime() {
        return departureTime;
    }

    /** The carrier's code. */
    @Override
    public String getCity() {
        return city;
    }
}
