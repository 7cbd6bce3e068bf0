/*
 * Holds one stop of a ride as read from JSON: its sequence number, a required station under the
 * "stop" key, and optional arrival and departure calls. The constructor and copy reject a null
 * station, while arrival and departure may be null. equals, hashCode and toString all handle the
 * four fields in the same order.
 */
package de.braberio.network.entity.ride;

import unnamed.Equality;
import unnamed.JsonField;
import unnamed.JsonModel;

@JsonModel(generateAdapter = true)
public final class RemoteRideStop {
    public final int sequence;
    public final RemoteRideStation station;
    public final RemoteRideCall arrival;
    public final RemoteRideCall departure;

    public RemoteRideStop(
            @JsonField(name = "sequence") int sequence,
            @JsonField(name = "stop") RemoteRideStation station,
            @JsonField(name = "arrival") RemoteRideCall arrival,
            @JsonField(name = "departure") RemoteRideCall departure) {
        // Dereferencing station makes a null station fail here with a NullPointerException, so
        // equals and hashCode can call station methods without a null check.
        station.getClass();
        this.sequence = sequence;
        this.station = station;
        this.arrival = arrival;
        this.departure = departure;
    }

    /**
     * Empty static methods whose only role is to carry the JSON key annotation for each property.
     */
    @JsonField(name = "arrival")
    public static void getArrival$annotations() {}

    @JsonField(name = "departure")
    public static void getDeparture$annotations() {}

    @JsonField(name = "sequence")
    public static void getSequence$annotations() {}

    @JsonField(name = "stop")
    public static void getStation$annotations() {}

    public final RemoteRideStop copy(
            @JsonField(name = "sequence") int sequence,
            @JsonField(name = "stop") RemoteRideStation station,
            @JsonField(name = "arrival") RemoteRideCall arrival,
            @JsonField(name = "departure") RemoteRideCall departure) {
        station.getClass();
        return new RemoteRideStop(sequence, station, arrival, departure);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteRideStop)) {
            return false;
        }
        RemoteRideStop other = (RemoteRideStop) o;
        // Arrival and departure may be null, so they are compared with Equality.areEqual instead
        // of equals; station is known to be non-null.
        return sequence == other.sequence
                && station.equals(other.station)
                && Equality.areEqual(arrival, other.arrival)
                && Equality.areEqual(departure, other.departure);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 between each, and a null call
        // adds 0. For sequence 2 the running value starts at 62 and then becomes (station hash +
        // 62) * 31.
        int result = sequence * 31;
        result = (station.hashCode() + result) * 31;
        result = (result + (arrival == null ? 0 : arrival.hashCode())) * 31;
        return result + (departure != null ? departure.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RemoteRideStop(sequence=" + sequence + ", station=" + station + ", arrival=" + arrival
                + ", departure=" + departure + ")";
    }
}
