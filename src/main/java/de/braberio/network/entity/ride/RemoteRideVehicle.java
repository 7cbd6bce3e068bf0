/*
 * Holds a ride vehicle read from JSON, with an optional license plate and a required type string.
 * The constructor and copy reject a null type, and equals and hashCode accept a null plate.
 */
package de.braberio.network.entity.ride;

import java.util.Objects;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RemoteRideVehicle {
    public final String licensePlate;
    public final String type;

    public RemoteRideVehicle(@Json(name = "license_plate") String licensePlate, @Json(name = "type") String type) {
        type.getClass();
        this.licensePlate = licensePlate;
        this.type = type;
    }

    @Json(name = "license_plate")
    public static void getLicensePlate$annotations() {}

    @Json(name = "type")
    public static void getType$annotations() {}

    public final RemoteRideVehicle copy(@Json(name = "license_plate") String licensePlate, @Json(name = "type") String type) {
        type.getClass();
        return new RemoteRideVehicle(licensePlate, type);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteRideVehicle)) {
            return false;
        }
        RemoteRideVehicle other = (RemoteRideVehicle) o;
        // Objects.equals lets two null plates compare as equal.
        return Objects.equals(licensePlate, other.licensePlate) && type.equals(other.type);
    }

    @Override
    public final int hashCode() {
        // A null plate contributes 0, so a vehicle without a plate hashes to type.hashCode()
        // alone; a plate with hash h gives h * 31 + type.hashCode().
        int result = (licensePlate == null ? 0 : licensePlate.hashCode()) * 31;
        return type.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RemoteRideVehicle(licensePlate=" + licensePlate + ", type=" + type + ")";
    }
}
