/*
 * Immutable wrapper around the ordered list of trip legs, read from the JSON key trip_legs through
 * its generated adapter and passed between Android components as a Parcelable. equals and hashCode
 * delegate to the list, so two trips are equal when they hold equal legs in the same order. The
 * parcel form is a count followed by each leg's own parcel form.
 */
package de.braberio.connections.data.rti.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import unnamed.CreatorFactory;

@JsonClass(generateAdapter = true)
public final class ParcelableTripMetadata implements Parcelable {
  public static final Creator<ParcelableTripMetadata> CREATOR = new CreatorFactory(26);

  public final List<ParcelableTripLegMetadata> legs;

  public ParcelableTripMetadata(@Json(name = "trip_legs") final List<ParcelableTripLegMetadata> legs) {
    super();
    this.legs = legs;
  }

  @Json(name = "trip_legs")
  public static void getLegs$annotations() {
  }

  public final ParcelableTripMetadata copy(@Json(name = "trip_legs") final List<ParcelableTripLegMetadata> legs) {
    return new ParcelableTripMetadata(legs);
  }

  @Override
  public final String toString() {
    return "ParcelableTripMetadata(legs=" + legs + ")";
  }

  @Override
  public final int hashCode() {
    // A null legs list makes hashCode and equals throw NullPointerException.
    return legs.hashCode();
  }

  @Override
  public final boolean equals(final Object other) {
    if(this != other) {
      if(other instanceof ParcelableTripMetadata) {
        final ParcelableTripMetadata metadata = (ParcelableTripMetadata)other;
        if(this.legs.equals(metadata.legs)) {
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
    // Writes the leg count, then each leg in order.
    parcel.writeInt(this.legs.size());
    Iterator iterator = this.legs.iterator();
    // For example, two legs write the int 2 followed by six strings, three per leg in field order,
    // and every leg gets the same flags.
    while (iterator.hasNext()) {
      ((ParcelableTripLegMetadata) iterator.next()).writeToParcel(parcel, flags);
    }
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}
