/*
 * Immutable holder for the origin and destination cities of a connection, read from JSON keys
 * from_city and to_city. Either city may be null: equals compares both with null-tolerant checks
 * and hashCode maps a null city to 0. copy returns a new instance and leaves this one unchanged.
 */
package de.braberio.network.entity.connectiondetails;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;
import java.util.Objects;

@JsonClass(generateAdapter = true)
public final class ConnectionDetailsResponse {
    public final RemoteConnectionCity fromCity;

    public final RemoteConnectionCity toCity;

    /**
     * Stores both references as given; no check is made, so null is accepted for either city.
     */
    public ConnectionDetailsResponse(@Json(name = "from_city") RemoteConnectionCity remoteConnectionCity, @Json(name = "to_city") RemoteConnectionCity remoteConnectionCity2) {
        this.fromCity = remoteConnectionCity;
        this.toCity = remoteConnectionCity2;
    }

    // Holders for the JSON name annotations of the properties.
    @Json(name = "from_city")
    public static void getFromCity$annotations() {}

    @Json(name = "to_city")
    public static void getToCity$annotations() {}

    /**
     * Java has no default arguments, so a caller who wants to keep a field must pass its current
     * value back in.
     */
    public final ConnectionDetailsResponse copy(@Json(name = "from_city") RemoteConnectionCity remoteConnectionCity, @Json(name = "to_city") RemoteConnectionCity remoteConnectionCity2) {
        return new ConnectionDetailsResponse(remoteConnectionCity, remoteConnectionCity2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof ConnectionDetailsResponse)) {
            ConnectionDetailsResponse connectionDetailsResponse = (ConnectionDetailsResponse) obj;
            return Objects.equals(this.fromCity, connectionDetailsResponse.fromCity) && Objects.equals(this.toCity, connectionDetailsResponse.toCity);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        RemoteConnectionCity remoteConnectionCity = this.fromCity;
        // Uses the usual 31-multiplier scheme with 0 for a null city; with both cities null the
        // result is 31 * 0 + 0 = 0.
        int hashCode = (remoteConnectionCity == null ? 0 : remoteConnectionCity.hashCode()) * 31;
        RemoteConnectionCity remoteConnectionCity2 = this.toCity;
        return hashCode + (remoteConnectionCity2 != null ? remoteConnectionCity2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ConnectionDetailsResponse(fromCity=" + this.fromCity + ", toCity=" + this.toCity + ")";
    }
}
