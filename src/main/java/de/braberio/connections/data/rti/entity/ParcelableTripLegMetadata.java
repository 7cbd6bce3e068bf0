/*
 * Immutable value holding three string identifiers for one trip leg, which can be read from and
 * written to JSON through Moshi under snake_case keys and passed between Android components as a
 * Parcelable. ParcelableTripLegMetadataJsonAdapter builds instances from JSON. writeToParcel
 * writes the three strings in field order, so reading them back must use that same order.
 */
package de.braberio.connections.data.rti.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import unnamed.CreatorFactory;

@JsonClass(generateAdapter = true)
public final class ParcelableTripLegMetadata implements Parcelable {
  /**
   * This is the Parcelable factory that Android looks up by the name CREATOR when it rebuilds
   * instances from a Parcel.
   */
  public static final Creator<ParcelableTripLegMetadata> CREATOR = new CreatorFactory(25);

  public final String rideUuid;
  public final String fromStationUuid;
  public final String toStationUuid;

  /**
   * No null checks are made here; hashCode and equals dereference every field, so a null value
   * makes them throw NullPointerException.
   */
  public ParcelableTripLegMetadata(@Json(name = "ride_uuid") final String rideUuid,
      @Json(name = "from_station_uuid") final String fromStationUuid,
      @Json(name = "to_station_uuid") final String toStationUuid) {
    super();
    this.rideUuid = rideUuid;
    this.fromStationUuid = fromStationUuid;
    this.toStationUuid = toStationUuid;
  }

  @Json(name = "from_station_uuid")
  public static void getFromStationUuid$annotations() {
  }

  @Json(name = "ride_uuid")
  public static void getRideUuid$annotations() {
  }

  @Json(name = "to_station_uuid")
  public static void getToStationUuid$annotations() {
  }

  /**
   * Every value must be passed, because nothing is taken from the current instance.
   */
  public final ParcelableTripLegMetadata copy(@Json(name = "ride_uuid") final String rideUuid,
      @Json(name = "from_station_uuid") final String fromStationUuid,
      @Json(name = "to_station_uuid") final String toStationUuid) {
    return new ParcelableTripLegMetadata(rideUuid, fromStationUuid, toStationUuid);
  }

  @Override
  public final String toString() {
    return "ParcelableTripLegMetadata(rideUuid=" + rideUuid + ", fromStationUuid=" + fromStationUuid + ", toStationUuid=" + toStationUuid + ")";
  }

  @Override
  public final int hashCode() {
    int result = rideUuid.hashCode();
    // The result is ((h(ride) * 31) + h(from)) * 31 + h(to), with int overflow wrapping silently.
    result = (result * 31 + fromStationUuid.hashCode()) * 31 + toStationUuid.hashCode();
    return result;
  }

  @Override
  public final boolean equals(final Object other) {
    if(this != other) {
      if(other instanceof ParcelableTripLegMetadata) {
        final ParcelableTripLegMetadata metadata = (ParcelableTripLegMetadata)other;
        // Two legs are equal when all three strings are equal by value.
        if(this.rideUuid.equals(metadata.rideUuid) && this.fromStationUuid.equals(metadata.fromStationUuid) && this.toStationUuid.equals(metadata.toStationUuid)) {
          return true;
        }

        return false;
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeString(this.rideUuid);
    parcel.writeString(this.fromStationUuid);
    parcel.writeString(this.toStationUuid);
  }

  @Override
  public final int describeContents() {
    // 0 declares that the parcel holds no file descriptors.
    return 0;
  }
}
