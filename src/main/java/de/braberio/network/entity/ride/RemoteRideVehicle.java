package de.braberio.network.entity.ride;

import unnamed.Equality;
import unnamed.JsonField;
import unnamed.JsonModel;
import unnamed.TextJoin;

/**
 * licensePlate is optional; type is required.
 */
@JsonModel(generateAdapter = true)
public final class RemoteRideVehicle {
    public final String licensePlate;
    public final String type;

    public RemoteRideVehicle(@JsonField(name = "license_plate") String licensePlate, @JsonField(name = "type") String type) {
        // getClass throws NullPointerException on a null type, so type is never null in an
        // instance. licensePlate may be null.
        type.getClass();
        this.licensePlate = licensePlate;
        this.type = type;
    }

    @JsonField(name = "license_plate")
    public static void getLicensePlate$annotations() {}

    @JsonField(name = "type")
    public static void getType$annotations() {}

    public final RemoteRideVehicle copy(@JsonField(name = "license_plate") String licensePlate, @JsonField(name = "type") String type) {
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
        // Only licensePlate needs the null-tolerant comparison.
        return Equality.areEqual(licensePlate, other.licensePlate) && type.equals(other.type);
    }

    @Override
    public final int hashCode() {
        // A null licensePlate hashes as 0, so the result is then just type.hashCode().
        int result = (licensePlate == null ? 0 : licensePlate.hashCode()) * 31;
        return type.hashCode() + result;
    }

    @Override
    public final String toString() {
        return TextJoin.concat("RemoteRideVehicle(licensePlate=", licensePlate, ", type=", type, ")");
    }
}
